/*
 * Shows the terms page in a WebView, with an accept button wired only after a page finishes
 * loading. The arguments carry a visibility flag for the button and an optional delivery country,
 * which the view model turns into a locale. If that locale exists, the terms load at once.
 * Otherwise the view model fetches the user, and onUser loads the terms from the user's locale.
 * Accepting goes through the view model's callback.
 */
package app.terms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.binding.WebViewButtonBinding
import app.delivery3.UserHeader
import app.onboarding.ViewModelBindingFragment
import app.util.localeToString
import app.util.observeAlways
import app.util.toggleVisibility
import java.util.Locale

class CguFragment : ViewModelBindingFragment<CguViewModel, WebViewButtonBinding>(
        vmClazz = CguViewModel::class.java as Class<CguViewModel>,
        inflate = WebViewButtonBinding::inflate,
        title = "Inscription - CGU",
        subtitle = "register_step_cgu"
    ) {

    companion object {
        const val SHOW_VALIDATE = "SHOW_VALIDATE"
        const val DELIVERY_COUNTRY = "DELIVERY_COUNTRY"

        /**
         * When deliveryCountry is null, no country reaches the view model, and the terms locale
         * comes from the user instead.
         */
        fun newInstance ( showValidate: Boolean, deliveryCountry: String? = null) =
            CguFragment().apply {
                arguments = bundleOf(
                    SHOW_VALIDATE to showValidate,
                    DELIVERY_COUNTRY to deliveryCountry
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            viewModel.cguValidated = getBoolean(SHOW_VALIDATE)
            // getString yields null for a null country, so applyCountry is skipped and locale
            // stays null.
            getString(DELIVERY_COUNTRY)?.run(viewModel::applyCountry)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every user value reaches onUser. That is the path taken when no country locale was set.
        viewModel.userLiveData.observeAlways(viewLifecycleOwner, ::onUser)

        withBinding {
            webView.run {
                settings.setJavaScriptCanOpenWindowsAutomatically(true)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // The click listener is attached only here, so the button does nothing
                        // until a page has finished. Each finished page attaches the listener
                        // again.
                        button.isEnabled = true
                        button.setOnClickListener { viewModel.accept() }
                    }
                }
                visibility = View.VISIBLE
                isFocusable = true
            }

            // Button visibility follows the SHOW_VALIDATE argument stored as cguValidated.
            button.toggleVisibility(viewModel.cguValidated)
        }

        // A locale from the delivery country takes priority. Without one, loading waits for the
        // user data to arrive.
        viewModel.locale?.let {
            loadTerms(it)
        } ?: run {
            viewModel.getUser()
        }
    }

    private fun loadTerms(locale: Locale) {
        withBinding {
            webView.apply {
                loadUrl(buildTermsUrl(locale.localeToString()))
            }
        }
    }

    /**
     * Lowercasing with Locale.ROOT keeps the result independent of the device language. For
     * example, "FR" always becomes "fr".
     */
    private fun buildTermsUrl(country: String) =
        "https://www.app-host.example/${country.lowercase(Locale.ROOT)}/terms?app_display=1"

    private fun onUser(userData: UserHeader?) {
        // A null user or a user without a locale leaves the WebView empty.
        userData?.locale?.let { locale ->
            loadTerms(locale)
        }
    }
}
