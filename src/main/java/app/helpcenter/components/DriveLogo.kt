/*
 * Draws a decorative logo: an icon specific to the trade id wins, otherwise a generic icon chosen
 * from the trade type, which may be null.
 */
package app.helpcenter.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.support.TradeIcons
import com.garlenex.model.models.deliveries.TradeType

@Composable
fun DriveLogo(tradeId: String, tradeType: TradeType?, modifier: Modifier = Modifier) {
    // When the id has no icon resource, the let block is skipped and the elvis draws the
    // type-based fallback with the same modifier.
    TradeIcons.getIconResForId(tradeId)?.let {
        Image(
            painter = painterResource(it),
            contentDescription = null,
            modifier = modifier
        )
    } ?: Image(
        painter = painterResource(TradeIcons.getIconForTradeType(tradeType)),
        contentDescription = null,
        modifier = modifier
    )
}
