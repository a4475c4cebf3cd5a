/*
 * The nullable date and amount that each wallet transaction type exposes.
 */
package com.garlenex.model.models.wallet

import org.joda.time.DateTime as b_2

interface Transaction {
    val date: b_2?
    val amount: Double?
}
