/*
 * Wraps a wallet CashbackPartner for display by copying its fields and building a localized
 * description. toCashbackPartner rebuilds the model from the copied fields.
 */
package app.delivery3

import android.app.Application
import app.util.formatPercent
import com.garlenex.model.models.wallet.CashbackPartner
import com.garlenex.R

class CashbackPartnerItem(application: Application, cashbackPartner: CashbackPartner) {

    val id: String = cashbackPartner.id
    val name: String = cashbackPartner.name
    val discount: Double = cashbackPartner.discount
    val imageUrl: String = cashbackPartner.imageUrl
    /**
     * The {{DISCOUNT}} token in the template is replaced with the percent-formatted discount.
     */
    val description: String = application.getString(R.string.cashback_discount_description)
        .replace("{{DISCOUNT}}", formatPercent(discount))

    fun toCashbackPartner() = CashbackPartner(
        this.id,
        this.name,
        this.discount,
        this.imageUrl
    )
}
