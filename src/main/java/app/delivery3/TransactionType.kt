package app.delivery3

/**
 * The wallet transaction types, named as the backend's "type" strings; an unknown or null type gives null.
 */
enum class TransactionType {
    DELIVERY,
    DELIVERY_INCIDENT,
    INVITATION,
    BANK_TRANSFER,
    VOUCHER,
    DONATION;

    companion object {
        /**
         * An exact, case-sensitive match on the constant name, so "delivery" gives null.
         */
        fun fromType(type: String?): TransactionType? = entries.firstOrNull { it.name == type }
    }
}
