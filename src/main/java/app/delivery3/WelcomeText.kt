package app.delivery3

import android.app.Application
import com.garlenex.R

/**
 * Welcome message, personalized with the client's first name when it is short enough.
 */
object WelcomeText {
    @JvmStatic
    fun welcomeMessage(application: Application, clientFirstName: String?): String {
        var welcome = application.getString(R.string.home_delivery_welcome_default)
        // Names longer than 8 characters, or null, fall back to the default text; the template is
        // only used when the name fits.
        if (clientFirstName != null && clientFirstName.length <= 8) {
            val default = application.getString(R.string.home_delivery_welcome_template)
            welcome = default.replace("{{CLIENT_FIRST_NAME}}", clientFirstName)
        }
        return welcome
    }
}
