/*
 * Maps trades to drawable icons through two independent lookups: a string trade id, where unlisted
 * or null ids give null and ids "104" and "370" share one icon, and a TradeType, where any
 * unlisted or null type falls back to a generic icon.
 */
package app.ui.support

import androidx.annotation.DrawableRes
import app.R
import com.garlenex.model.models.deliveries.TradeType

/**
 * Holds no state, so both lookups depend only on their argument.
 */
object TradeIcons {

    /**
     * Chooses the trade icon for a trade id.
     * @return the icon resource id, or null when the id has no dedicated icon.
     */
    @DrawableRes
    fun getIconResForId(id: String?): Int? = when (id) {
        "1" -> R.drawable.ic_trade_bakery
        "2" -> R.drawable.ic_trade_butcher
        "4" -> R.drawable.ic_trade_candy
        "5" -> R.drawable.ic_trade_cheese
        "7" -> R.drawable.ic_trade_cleaner
        "14" -> R.drawable.ic_trade_electronics
        "35" -> R.drawable.ic_trade_chocolate
        "48" -> R.drawable.ic_trade_cosmetics
        "92" -> R.drawable.ic_trade_fishing
        "105" -> R.drawable.ic_trade_fruit
        "104", "370" -> R.drawable.ic_trade_coffee
        "111" -> R.drawable.ic_trade_caterer
        "169" -> R.drawable.ic_trade_florist
        "173" -> R.drawable.ic_trade_fruit_juice
        "182" -> R.drawable.ic_trade_grocery
        "186" -> R.drawable.ic_trade_healthy
        "210" -> R.drawable.ic_trade_leather_shoe
        "211" -> R.drawable.ic_trade_leather
        "695" -> R.drawable.ic_trade_dynamic_shoe
        "1987" -> R.drawable.ic_trade_gardening
        else -> null
    }

    /**
     * Gets the icon to represent a type of trade.
     */
     @DrawableRes
     fun getIconForTradeType(type: TradeType?) = when (type) {
         // Unlike the id lookup, every branch yields a drawable, so callers need no null check; a
         // TradeType value with no branch here shows the generic icon.
         TradeType.CLOTHES -> R.drawable.ic_trade_clothes
         TradeType.CULTURE -> R.drawable.ic_trade_bookshop
         TradeType.FLOWERS -> R.drawable.ic_trade_flowers
         TradeType.GROCERY -> R.drawable.ic_trade_groceries
         TradeType.HOME -> R.drawable.ic_trade_home
         TradeType.PHARMACY -> R.drawable.ic_trade_pharmacy
         TradeType.PRESSING -> R.drawable.ic_trade_pressing
         TradeType.SPORT -> R.drawable.ic_trade_sport
         TradeType.SUPERMARKET -> R.drawable.ic_trade_shop
         TradeType.WINE -> R.drawable.ic_trade_wine
         else -> R.drawable.ic_trade_generic
     }

}
