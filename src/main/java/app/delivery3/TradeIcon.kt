package app.delivery3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import app.ui.support.TradeIcons
import app.util.dpToPx
import app.util.getThemeColor
import app.util.tintDrawable

import com.google.android.material.R
import com.garlenex.model.models.deliveries.Trade
import com.garlenex.model.models.deliveries.TradeType

/**
 * UI model for trade (store category) with rendering helpers.
 *
 * This class wraps trade data with additional UI methods for icon rendering and display.
 * It provides drawable generation methods for different contexts (map markers, lists, etc.)
 * and helper methods to check trade categories.
 *
 * @property id Trade ID from API
 * @property type Trade type enum
 * @property name Trade display name
 * @property defaultIconRes Default icon resource ID based on type
 * @property iconRes Specific icon resource ID for this trade, falling back to the type's icon
 *
 * @see Trade
 * @see TradeIcons
 */
class TradeIcon(trade: Trade) {
	val id: String = trade.id ?: ""
	val type: TradeType? = trade.type
	val name: String = trade.name ?: ""
	@field:DrawableRes
	val defaultIconRes = TradeIcons.getIconForTradeType(type)

	/**
	 * Uses the icon registered for this trade id, falling back to the type icon. defaultIconRes
	 * always stays the type icon.
	 */
	@field:DrawableRes
	val iconRes = TradeIcons.getIconResForId(id) ?: TradeIcons.getIconForTradeType(type)

	/**
	 * Creates a circular bitmap with the trade icon for use as a map marker.
	 *
	 * The bitmap includes a white background circle with a secondary-colored border
	 * and the trade icon centered inside.
	 *
	 * @param ctx Context for accessing resources
	 * @return Bitmap representation of the icon or `null` if creation fails
	 */
	fun createCircleBitmap(ctx: Context): Bitmap? {
		// Marker is 30dp square, and r is its centre and outer radius in pixels.
		val size = 30.dpToPx() // totalSize
		val r = size / 2f
		return try {
			val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(output)
			val paint = Paint().apply {
				isAntiAlias = true
				style = Paint.Style.FILL
				color = Color.WHITE
			}
			canvas.drawCircle(r, r, r, paint)
			val drawable = AppCompatResources.getDrawable(ctx, iconRes)
			// This return leaves the whole function, so no partly drawn bitmap is returned when
			// the icon cannot be loaded.
			if (drawable == null) {
				return null
			}
			// A 5dp inset on each side leaves a 20dp icon area inside the 30dp circle, clear of
			// the border.
			drawable.bounds = Rect(
				5.dpToPx(),
				5.dpToPx(),
				size - 5.dpToPx(),
				size - 5.dpToPx()
			)
			drawable.draw(canvas)
			// The same paint is reused for the border. It is drawn after the icon so the ring sits
			// on top.
			paint.apply {
				style = Paint.Style.STROKE
				color = ctx.getThemeColor(R.attr.colorSecondary)
				strokeWidth = 3.dpToPx().toFloat()
			}
			// A stroke is centred on its path, so shrinking the radius by half the 3dp width keeps
			// the whole ring inside the bitmap.
			canvas.drawCircle(r, r, r - paint.strokeWidth / 2, paint)
			output
		} catch (_: Exception) {
			null
		}
	}

	/**
	 * Gets the trade icon as a drawable.
	 *
	 * Vector drawables are tinted with the theme's primary variant color.
	 *
	 * @param ctx Context for accessing resources and theme
	 * @return Drawable of the trade icon, or `null` if loading fails
	 */
	fun getIconDrawable(ctx: Context): Drawable? {
		val drawable = AppCompatResources.getDrawable(ctx, iconRes)
		return if (drawable != null) {
			// Only vector drawables are tinted. Other drawables are returned exactly as loaded.
			if (drawable is VectorDrawable) {
				val bgColor = ctx.getThemeColor(R.attr.colorPrimaryVariant)
				drawable.tintDrawable(
					bgColor
				)
			}
			drawable
		} else null
	}

	/**
	 * Gets a default/generic icon drawable for this trade's category.
	 *
	 * Vector drawables are tinted with the theme's secondary color.
	 *
	 * @param ctx Context for accessing resources and theme
	 * @return Default drawable for this trade type, or `null` if loading fails
	 */
	fun getDefaultDrawable(ctx: Context): Drawable? {
		val drawable = AppCompatResources.getDrawable(ctx, defaultIconRes)
		return if (drawable != null) {
			// Same rule as getIconDrawable, but tinted with the secondary colour.
			if (drawable is VectorDrawable) {
				val bgColor = ctx.getThemeColor(R.attr.colorSecondary)
				drawable.tintDrawable(
					bgColor
				)
			}
			drawable
		} else null
	}

	/**
	 * Checks if this trade is a food category store.
	 *
	 * Returns true for [TradeType.GROCERY] and [TradeType.SUPERMARKET].
	 *
	 * @return true if this trade is a food category, false otherwise
	 */
	fun isFood(): Boolean = this.type == TradeType.GROCERY || this.type == TradeType.SUPERMARKET

	/**
	 * Checks if this trade is a flowers category store.
	 *
	 * @return true if this trade is flowers category, false otherwise
	 */
	fun isFlowers(): Boolean = this.type == TradeType.FLOWERS

	/**
	 * Converts this TradeIcon to a plain Trade entity.
	 *
	 * Removes UI-specific rendering properties and returns only the core trade data.
	 *
	 * @return Plain Trade entity without icon rendering properties
	 */
	fun toTrade(): Trade = Trade(
		id,
		type,
		name
	)
}
