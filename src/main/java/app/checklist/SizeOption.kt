package app.checklist

/**
 * A size choice.
 *
 * @property label the short code label.
 * @property nameRes the name string res.
 * @property descRes the description string res.
 * @property rank the position of the size, from smallest to largest.
 */
sealed class SizeOption(val label: String, val nameRes: Int, val descRes: Int, val rank: Int) {
    /**
     * The rank runs from S as 1 up to XL as 4. Order sizes by rank, because declaration order runs
     * largest first.
     */
    object ExtraLargeSize : SizeOption("XL", 2131953419, 2131953418, 4)
    object LargeSize : SizeOption("L", 2131953413, 2131953412, 3)
    object MediumSize : SizeOption("M", 2131953415, 2131953414, 2)
    object SmallSize : SizeOption("S", 2131953417, 2131953416, 1)
}
