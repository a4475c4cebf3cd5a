package app.partner

import android.widget.ImageView
import android.widget.TextView
import app.util.addLoadListener
import app.util.toggleVisibility
import com.bumptech.glide.Glide

object PartnerLogoBinder {

    // Shows the partner's logo; its name takes the logo's place when there is no logo or it fails
    // to load.
    fun bind(logo: ImageView, nameView: TextView, imageUrl: String?, name: String?) {
        // The name is set even when a logo is shown, so it is ready if loading fails.
        nameView.text = name
        // A blank URL counts as no logo, so no load is started.
        val hasLogo = !imageUrl.isNullOrBlank()
        logo.toggleVisibility(hasLogo)
        nameView.toggleVisibility(!hasLogo)
        if (!hasLogo) return
        Glide.with(logo).load(imageUrl).addLoadListener {
            logo.toggleVisibility(false)
            nameView.toggleVisibility(true)
        }.into(logo)
    }
}
