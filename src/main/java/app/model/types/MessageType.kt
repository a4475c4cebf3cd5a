/*
 * Names the two message types by lower-case values that serve both for lookup and for toString.
 */
package app.model.types

enum class MessageType(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    /**
     * The match is exact and case-sensitive, so "IAM" falls back to NOTIFICATION.
     */
    fun matches(otherName: String) = otherName == nameValue

    companion object {
        // Unknown or null names fall back to NOTIFICATION.
        fun fromName(s: String?): MessageType {
            for (type in values().reversed()) {
                if (s != null && type.matches(s)) return type
            }

            return NOTIFICATION
        }
    }

    override fun toString() = nameValue
}
