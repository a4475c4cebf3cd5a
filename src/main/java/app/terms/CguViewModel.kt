/*
 * Holds the terms screen state: an optional locale mapped from a delivery country, and the
 * cguValidated flag that the fragment sets from its arguments. accept tells the callback supplied
 * at construction whether the user is logged in.
 */
package app.terms

import android.app.Application
import app.delivery3.UserHeader
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import java.util.Locale
import ui.base.BaseAndroidViewModel

class CguViewModel internal constructor(
        application: Application,
        userRepository: UserRepository,
        appRepository: AppRepository,
        userFileRepository: UserFileRepository,
        onLogout: () -> Unit,
        private val onAcceptClicked: (Boolean) -> Unit
) : BaseAndroidViewModel(
        application,
        userRepository,
        appRepository,
        userFileRepository,
        onLogout
) {
    /* For terms fragment */
    var locale: Locale? = null
        /**
         * Only applyCountry changes locale, so it stays null until a country is applied.
         */
        private set
    var cguValidated = false

    fun applyCountry(deliveryCountry: String) {
        locale = UserHeader.CountryLocaleMapper.toLocale(deliveryCountry)
    }

    fun accept() {
        // The result of isLoggedIn is read at the moment the button is pressed.
        onAcceptClicked(isLoggedIn())
    }
}
