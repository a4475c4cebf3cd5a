/*
 * Classifies attribution into four states, with a predicate for each state and a name lookup.
 */
package app.model.types

enum class Attribution {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    fun isAttributed() = isDirect() || isIndirect()
    fun isDirect() = this == DIRECT
    fun isDisabled() = this == DISABLED
    fun isIndirect() = this == INDIRECT
    fun isUnattributed() = this == UNATTRIBUTED

    companion object {
        // Case-insensitive lookup; unknown or null names fall back to UNATTRIBUTED.
        fun fromName(s: String?): Attribution {
            // The enum names differ even when case is ignored, so scanning in reverse finds the
            // same match; for example, "indirect" gives INDIRECT.
            for (attr in values().reversed()) {
                if (attr.name.equals(s, true)) return attr
            }

            return UNATTRIBUTED
        }
    }
}
