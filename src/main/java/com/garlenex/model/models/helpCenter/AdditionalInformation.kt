/*
 * Extra context flag a problem can carry; only an ongoing delivery exists.
 */
package com.garlenex.model.models.helpCenter

enum class AdditionalInformation {
    ONGOING_DELIVERY
}
