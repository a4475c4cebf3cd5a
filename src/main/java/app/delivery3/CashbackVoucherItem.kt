/*
 * Mutable display wrapper for a CashbackUserVoucher that nests a CashbackPartnerItem for the
 * partner. toCashbackVoucher rebuilds the model from the current field values, so any field
 * reassigned after construction is reflected in the result.
 */
package app.delivery3

import android.app.Application
import com.garlenex.model.models.wallet.CashbackUserVoucher
import org.joda.time.DateTime as DateBuilder

class CashbackVoucherItem(
    private val application: Application,
    cashbackUserVoucher: CashbackUserVoucher
) {
    var id: String = cashbackUserVoucher.id
    var pinCode: String = cashbackUserVoucher.pinCode
    var barcode: String = cashbackUserVoucher.barcode
    var encoding: CashbackUserVoucher.BarcodeEncoding = cashbackUserVoucher.encoding
    var expirationDate: DateBuilder = cashbackUserVoucher.expirationDate
    var value: Double = cashbackUserVoucher.value
    /**
     * The partner item is built when this item is built, with the same application, so its
     * description string is resolved at that moment.
     */
    var partner: CashbackPartnerItem = CashbackPartnerItem(application, cashbackUserVoucher.partner)

    fun toCashbackVoucher() = CashbackUserVoucher(
        this.id,
        this.pinCode,
        this.barcode,
        this.encoding,
        this.expirationDate,
        this.value,
        this.partner.toCashbackPartner()
    )
}
