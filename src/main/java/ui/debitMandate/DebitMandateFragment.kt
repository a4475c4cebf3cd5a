/*
 * Shows a debit mandate page in a WebView and treats the page's first request to the app's own
 * site as the signal that the mandate was signed. The fragment observes the shared account status
 * and loads its validation URL into the web view. The sign button reveals the web view with a
 * loading overlay, which stays until the page finishes loading. The web client then sets the view
 * model's signed flag, records analytics and calls submitMandate, which validates using the latest
 * account status. Links that ask for a new window open in an external viewer instead.
 */
package ui.debitMandate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.EventName
import app.ui.support.siteUrl
import app.util.logScreenView
import app.util.observeNonNull
import app.util.toggleVisibility
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.binding.FragmentDebitMandateBinding
import app.delivery3.DocumentsUiState as AccountStatusData
import ui.base.BaseFragment

class DebitMandateFragment : BaseFragment<DebitMandateAndroidViewModel, FragmentDebitMandateBinding>(
    vmClazz = DebitMandateAndroidViewModel::class.java,
    inflate = FragmentDebitMandateBinding::inflate,
    analyticsScreen = "Ma cagnotte - Infos Mandat",
    analyticsId = "wallet_infos_mandate",
) {
    companion object {
        @Suppress("UNUSED")
        fun newInstance(): DebitMandateFragment {
            return DebitMandateFragment()
        }
    }

    /**
     * Set by MandateWebViewClient once a page has loaded, and reset for every new URL, so
     * showWebView knows whether the loading overlay is still needed.
     */
    private var mandatePageFinished = false

    fun onAccountStatus(accountStatus: AccountStatusData) {
        // Cleared before loading, so a finished earlier load cannot stop the overlay from showing
        // for the new page.
        mandatePageFinished = false
        binding?.sepaMandateWebView?.loadUrl(accountStatus.summary.ibanValidationUrl)
    }

    /**
     * Validates the mandate with the current account status, if known.
     */
    fun submitMandate() {
        // When no account status has arrived yet, this does nothing, and nothing retries it later.
        sharedViewModel.accountStatusLiveData.value?.let { accountStatus ->
            viewModel.validateMandate(accountStatus)
        }
    }

    fun showWebView() {
        withBinding {
            // The overlay is shown only while loading, because onPageFinished will not run again
            // to hide it once the page is done.
            if (!mandatePageFinished) loadingLayout.root.visibility = View.VISIBLE
            sepaMandateWebView.toggleVisibility(true)
            sepaMandateWebView.isFocusable = true
            sepaMandate.toggleVisibility(false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each non-null account status reloads the web view with that status's validation URL.
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner, ::onAccountStatus)

        withBinding {
            val webViewClient = MandateWebViewClient(this@DebitMandateFragment, requireContext(), this)
            val webChromeClient = MandateChromeClient(this@DebitMandateFragment)
            // These three settings let page scripts request new windows, which is what routes such
            // links to onCreateWindow.
            sepaMandateWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            sepaMandateWebView.settings.javaScriptEnabled = true
            sepaMandateWebView.settings.setSupportMultipleWindows(true)
            signButton.setOnClickListener {
                requireActivity().logScreenView(
                    "Ma cagnotte - Signer Mandat",
                    "wallet_sign_mandate"
                )

                showWebView()
            }
            sepaMandateWebView.webViewClient = webViewClient
            sepaMandateWebView.webChromeClient = webChromeClient
        }
    }

    class MandateChromeClient(
        private val fragment: DebitMandateFragment,
    ) : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message,
        ): Boolean {
            // The link target comes from the hit test. Returning false when there is none tells
            // the WebView that no window was created.
            val href = view.hitTestResult.extra ?: return false
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(href)
            fragment.startActivity(intent)
            return true
        }
    }

    class MandateWebViewClient(
        private val fragment: DebitMandateFragment,
        private val context: Context,
        private val binding: FragmentDebitMandateBinding,
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            fragment.mandatePageFinished = true
            binding.loadingLayout.root.toggleVisibility(false)
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // The view model flag makes tracking and submission happen at most once, even if the
            // page makes many matching requests.
            if (isSiteRequest(request.url) && !fragment.viewModel.debitMandateSigned) {
                fragment.viewModel.debitMandateSigned = true
                fragment.appSettings.track(context, EventName.IbanMandateSigned)
                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                fragment.submitMandate()
            }
            // Returning null lets the WebView load the request normally, so this hook only
            // observes requests.
            return null
        }

        private fun isSiteRequest(url: Uri): Boolean {
            val site = Uri.parse(siteUrl)
            val siteHost = site.host ?: return false
            // The host is compared without regard to case, and the site path loses its trailing
            // slash first. For example, a site path of "/done/" becomes "/done", so "/done/ok"
            // matches. An empty site path matches any path on that host.
            return url.host.equals(siteHost, ignoreCase = true) &&
                url.path.orEmpty().startsWith(site.path.orEmpty().trimEnd('/'))
        }
    }
}
