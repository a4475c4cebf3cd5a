package app.checklist

/**
 * A transport type: the key the server stores, its name, and the sizes it carries by default
 * (each type carries its own size and every smaller one).
 */
sealed class AlraTra(val key: String, val nameRes: Int, val sizes: List<SizeOption>) {
    /**
     * The keys match TransportType's constant names. Sizes run from smallest to largest, and each
     * type's list extends the previous type's by one size.
     */
    object FirstAlraTra : AlraTra("BIKE", app.R.string.transport_type_bike_name, listOf(SizeOption.SmallSize))
    object SecondAlraTra : AlraTra("SCOOTER", app.R.string.transport_type_scooter_name,
        listOf(SizeOption.SmallSize, SizeOption.MediumSize))
    object ThirdAlraTra : AlraTra("CAR", app.R.string.transport_type_car_name,
        listOf(SizeOption.SmallSize, SizeOption.MediumSize, SizeOption.LargeSize))
    object FourthAlraTra : AlraTra("VAN", app.R.string.transport_type_van_name,
        listOf(SizeOption.SmallSize, SizeOption.MediumSize, SizeOption.LargeSize, SizeOption.ExtraLargeSize))
}
