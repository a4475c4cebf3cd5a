package cashback

import android.widget.ImageView
import android.widget.TextView
import app.util.addLoadListener
import app.util.toggleVisibility
import com.bumptech.glide.Glide

/**
 * Shows a partner's logo; when the logo cannot be loaded, its name is shown in its place.
 */
object PartnerLogoBinder {

    fun bind(logo: ImageView, name: TextView, imageUrl: String, partnerName: String) {
        name.text = partnerName
        name.toggleVisibility(false)
        logo.toggleVisibility(true)
        Glide.with(logo)
            .load(imageUrl)
            .addLoadListener {
                logo.toggleVisibility(false)
                name.toggleVisibility(true)
            }
            .into(logo)
    }
}
