package app.ixsafen

/**
 * Ids of the captured front and back sides, either of which may be missing.
 */
class IxsafenDocumentsId(private val front: String?, private val back: String?) {
    /**
     * Returns the id as given, null included.
     */
    fun frontDocumentId() = front

    fun backDocumentId() = back
}
