/*
 * Drives an identity document capture through the Ixsafen SDK for a feature screen.
 * configureUpload prepares the upload view model and asks it for a token. The observer registered
 * in onViewCreated passes each token to ixsafenTokenObtained, which builds a config and starts the
 * SDK activity through the result launcher. The launcher hands the activity result back to the
 * SDK, whose listener records analytics and forwards the captured front and back document ids to
 * uploadViewModel.notifyUploadedDocuments. Failures caught along this path go to handleError,
 * which logs them and shows an error dialog.
 */
package ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.Analytics
import app.analytics.EventName
import app.coordinator.Screen
import app.coordinator.ScreenCoordinator
import app.delivery3.DocumentsUiState
import app.dialog.MessageDialog
import g5.Logger
import com.garlenex.R
import app.ixsafen.IxsafenDocumentsId
import app.ixsafen.UploadType
import app.util.observeNonNull
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures
import org.koin.android.ext.android.inject

/**
 * Subclasses supply the coordinator and screen types, which are passed straight to
 * BaseFeatureFragment, and provide the upload view model.
 */
abstract class BaseIxsafenFragment<C : ScreenCoordinator<S>, S : Screen> : BaseFeatureFragment<C, S>() {

    /**
     * Read by the launcher callback and in onViewCreated, so it must be usable by the time the
     * view exists.
     */
    abstract val uploadViewModel: BaseIdentityHostAndroidViewModel

    private val ixsafen: Ixsafen by inject()
    private val analytics: Analytics by inject()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. The result is handed to the Ixsafen SDK and not read directly.
     */
    private val ixsafenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        runSafely {
            deliverIxsafenResult(ixsafen, result.resultCode, result.data, uploadViewModel::notifyUploadedDocuments)
        }
    }

    /**
     * Catches every Throwable, including Errors, so nothing thrown by f propagates; the user sees
     * it in the error dialog instead.
     */
    private fun runSafely(f: () -> Unit) {
        try {
            f()
        } catch (error: Throwable) {
            handleError(error)
        }
    }

    // Passes the captured front/back document ids to the callback once the Ixsafen flow completes
    private fun deliverIxsafenResult(
        ixsafen: Ixsafen,
        resultCode: Int,
        data: Intent?,
        callback: (IxsafenDocumentsId) -> Unit,
    ) {
        // If captures has no document, both ids are null and the callback still runs with
        // IxsafenDocumentsId(null, null).
        return ixsafen.handleActivityResult(resultCode, data, object : Ixsafen.IxsafenResultListener {
            override fun userCompleted(captures: Captures) {
                analytics.track(requireContext(), EventName.IxsafenCompleted)
                val front = captures.document?.front?.id
                val back = captures.document?.back?.id
                callback(IxsafenDocumentsId(front, back))
            }

            // A user exit is only tracked; no callback runs and no dialog appears.
            override fun userExited(exitCode: ExitCode) {
                analytics.track(requireContext(), EventName.IxsafenCancelled)
            }

            // The SDK error is tracked and then shown through handleError rather than rethrown.
            override fun onError(exception: IxsafenException) {
                analytics.track(requireContext(), EventName.IxsafenRaisedError)
                handleError(exception)
            }
        })
    }

    /**
     * The token request comes last; its result reaches ixsafenTokenObtained through the observer
     * registered in onViewCreated.
     */
    fun configureUpload(uploadType: UploadType, country: String) {
        this.uploadViewModel.setFlowStepFactory(uploadType)
        this.uploadViewModel.setCountryCode(country)
        this.uploadViewModel.getIxsafenToken()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through OK. block runs only if
     * accountStatusLiveData holds a value at that moment; otherwise the dialog just dismisses.
     */
    fun showCompletionDialog(block: (DocumentsUiState) -> Unit) {
        analytics.track(requireContext(), EventName.IdDocumentSent)
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))

        MessageDialog.Builder(requireContext())
            .setLottie(R.raw.identification_document)
            .setTitleRes(R.string.ixsafen_verification_dialog_title)
            .setMessageRes(R.string.ixsafen_verification_dialog_info)
            .setPrimaryButton(
                R.string.ok,
                onButtonClicked = { dialog ->
                    dialog.dismissAllowingStateLoss()
                    viewModel.accountStatusLiveData.value?.let { block(it) }
                }
            )
            .setCancelable(false)
            .create()
            .show(childFragmentManager, "")
    }

    /**
     * Runs inside runSafely, so a failure while building the config or the intent is shown in the
     * error dialog instead of crashing. A null config means nothing is launched, but IxsafenStarted
     * is still tracked.
     */
    private fun ixsafenTokenObtained(token: String) = runSafely {
        val ixsafenConfig = this.uploadViewModel.createIxsafenConfig(token)
        analytics.track(requireContext(), EventName.IxsafenStarted)

        if (ixsafenConfig != null) {
            ixsafenLauncher.launch(ixsafen.createIntent(ixsafenConfig))
        }
    }

    /**
     * Each {{ERROR_MESSAGE}} placeholder in the string resource is replaced; a null message
     * becomes NO_MESSAGE.
     */
    fun showErrorDialog(message: String?) {
        MessageDialog.Builder(requireContext())
            .errorStyle()
            .setTitleRes(R.string.identity_verification)
            .setMessage(
                getString(R.string.ixsafen_error_dialog_info)
                    .replace("{{ERROR_MESSAGE}}", message ?: "NO_MESSAGE")
            )
            .setSecondaryButton(
                R.string.ok_button,
                onButtonClicked = { it.dismissAllowingStateLoss() }
            )
            .create()
            .show(childFragmentManager, null)
    }

    /**
     * Prints the stack trace and logs it before showing the dialog, so the error is recorded even
     * if the dialog is not seen.
     */
    fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
        Logger.getInstance().d(throwable)
        showErrorDialog(throwable.localizedMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so tokens are handled only while the view
        // exists, and it is registered again each time the view is recreated.
        uploadViewModel.getTokenLiveData().observeNonNull(
            lifecycleOwner = viewLifecycleOwner,
            action = ::ixsafenTokenObtained
        )
    }
}
