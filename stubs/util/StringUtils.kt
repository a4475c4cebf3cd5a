// Stands in for the Zendesk SDK's string helper (named `util.StringUtils` by the tree; not served).
package util

object StringUtils {
    /** Whether [text] is non-null and has at least one character. */
    @JvmStatic
    fun hasLength(text: String?) = !text.isNullOrEmpty()
}
