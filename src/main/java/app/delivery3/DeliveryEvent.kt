/*
 * Names each delivery event by a string code and may tie it to a DeliveryPhase. getPhase returns
 * that phase's order as a nullable Int, null for Booked and Canceled. Events can share a phase:
 * GoingToClient and ArrivedAtClient both give 5.
 */
package app.delivery3

/**
 * Events happening during a delivery.
 */
sealed class DeliveryEvent(val code: String, private val phase: DeliveryPhase? = null) {
    // enable getPhase() in Java
    fun getPhase(): Int? = phase?.order

    object Booked: DeliveryEvent("BOOKED")
    object ShowReference: DeliveryEvent("SHOW_REFERENCE", DeliveryPhase.PhaseFour)
    object GoingToDrive: DeliveryEvent("GOING_TO_DRIVE", DeliveryPhase.PhaseThree)
    object ArrivedAtDrive: DeliveryEvent("ARRIVED_AT_DRIVE", DeliveryPhase.PhaseFour)
    object GoingToClient: DeliveryEvent("GOING_TO_CLIENT", DeliveryPhase.PhaseFive)
    object ArrivedAtClient: DeliveryEvent("ARRIVED_AT_CLIENT", DeliveryPhase.PhaseFive)
    object Rated: DeliveryEvent("RATED", DeliveryPhase.PhaseSix)
    object Validated: DeliveryEvent("VALIDATED", DeliveryPhase.PhaseSix)
    object Canceled: DeliveryEvent("CANCELED")
}
