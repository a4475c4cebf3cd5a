/*
 * Shows the shopper charter page in a WebView and lets the user sign it. Each account status from
 * the shared view model refreshes the page in the account's locale and shows the sign button only
 * while the status is not VALIDATED. Tapping sign calls the view model, and its modified signal
 * triggers two tracking events and, one second later, a notification with the current account
 * status.
 */
package app.galnerex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.analytics.EventName
import app.util.localeToString
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.toggleVisibility
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.binding.ConstraintWebBinding
import com.garlenex.model.models.userFile.DocumentStatus
import app.delivery3.DocumentsUiState as AccountStatusData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.base.BaseFragment

class GalneRexFragment : BaseFragment<GalneRexAndroidViewModel, ConstraintWebBinding>(
    GalneRexAndroidViewModel::class.java,
    ConstraintWebBinding::inflate,
    "Mon Profil - Charte des shoppers",
    "profile_shoppers_charter",
) {
    private fun onAccountStatus(accountStatus: AccountStatusData) = withBinding { updateWebContent(accountStatus) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each non-null status from the shared view model drives updateWebContent, so the page and
        // button follow the latest status.
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner, ::onAccountStatus)
        // The modified signal is observed with observeAndClear and handled by onGalneRexModified.
        viewModel.modifiedLiveData.observeAndClear(viewLifecycleOwner) { onGalneRexModified() }
        withBinding {
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            webView.apply {
                // With a plain WebViewClient set, links load inside this WebView instead of being
                // handed to another app.
                webViewClient = WebViewClient()
                visibility = View.VISIBLE
                isFocusable = true
            }
            // Signing goes only through the view model; the UI changes when a later status
            // arrives.
            sign.setOnClickListener { viewModel.setGalneRex() }
        }
    }

    private fun AccountStatusData.buildPolicyUrl() =
        "https://www.deliveryapp.example/${header.locale.localeToString().lowercase()}/shopper-policy?app_display=1"

    private fun ConstraintWebBinding.updateWebContent(accountStatus: AccountStatusData) {
        // The sign button's visibility follows whether galneRex status differs from VALIDATED.
        sign.toggleVisibility(accountStatus.summary.galneRexStatus != DocumentStatus.VALIDATED)
        // The page is refreshed on every status update: reloaded when its URL is unchanged, as a
        // reload right after loadUrl would drop or repeat the new load.
        val url = accountStatus.buildPolicyUrl()
        if (webView.url == url) webView.reload() else webView.loadUrl(url)
    }

    private fun onGalneRexModified() {
        // If no account status has arrived yet, nothing is tracked or notified.
        sharedViewModel.accountStatusLiveData.value?.let { account ->
            appSettings.track(requireContext(), EventName.GalneRexSigned)
            Adjust.trackEvent(AdjustEvent("EVENT_TOKEN"))
            // The coroutine runs in the fragment's lifecycleScope, so the notification is dropped
            // if that scope is cancelled during the one-second wait.
            lifecycleScope.launch {
                delay(1000L)
                // Passes the status captured before the delay, not any newer one.
                viewModel.notifyPolicyModified(account)
            }
        }
    }

    companion object {
        fun newInstance() = GalneRexFragment()
    }
}

// The sign button is bound as actionButton in the tree's binding.
private val ConstraintWebBinding.sign get() = actionButton
