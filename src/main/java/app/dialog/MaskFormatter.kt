package app.dialog

class MaskFormatter(private val mask: String, private val placeholder: Char) {
    fun format(rawInput: String): String = applyMask(rawInput, mask)

    fun countPlaceholders(): Int = mask.count { it == placeholder }

    // Fills placeholders in the mask with input characters; output stops once the input runs out
    private fun applyMask(input: String, mask: String): String {
        // Mask "(##) ###", '#', input "123" gives "(12) 3". Extra input is ignored, and empty
        // input gives "".
        var sizeCounter = 0
        return mask.map { maskChar ->
            when {
                (sizeCounter >= input.length) -> ""
                (maskChar == placeholder) -> input[sizeCounter++]
                else -> maskChar
            }
        }.joinToString(separator = "")
    }
}
