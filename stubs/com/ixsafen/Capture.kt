// Stand-in for the Ixsafen identity-capture SDK (not served): the client, its config, result
// listener, exit codes, captures and errors, as far as ui/base (BaseIxsafenFragment,
// BaseIdentityHostAndroidViewModel), app/di/IxsafenModule and app/ixsafen call them. The capture
// flow is started with an intent on IxsafenCaptureActivity, a plain screen that hands back ids
// for the captured sides.
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.upload.Captures
import com.ixsafen.android.sdk.capture.upload.Document
import com.ixsafen.android.sdk.capture.upload.DocumentSide
import java.util.UUID

enum class DocumentType(val twoSided: Boolean) {
    PASSPORT(false), NATIONAL_IDENTITY_CARD(true), RESIDENCE_PERMIT(true), PROOF_OF_ADDRESS(false)
}

enum class ExitCode { USER_LEFT_ACTIVITY }

/** Called when the SDK token expires; the handler answers through injectNewToken. */
interface TokenExpirationHandler {
    fun refreshToken(injectNewToken: (String?) -> Unit)
}

class IxsafenConfig private constructor(
    val token: String?,
    val tokenExpirationHandler: TokenExpirationHandler?,
    val flowSteps: Array<FlowStep>,
) {
    class Builder(private val context: Context) {
        private var token: String? = null
        private var handler: TokenExpirationHandler? = null
        private var steps: Array<FlowStep> = emptyArray()

        fun withSDKToken(token: String, tokenExpirationHandler: TokenExpirationHandler) = apply {
            this.token = token
            handler = tokenExpirationHandler
        }

        fun withCustomFlow(flowSteps: Array<FlowStep>) = apply { steps = flowSteps }

        fun build() = IxsafenConfig(token, handler, steps)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}

interface Ixsafen {
    interface IxsafenResultListener {
        fun userCompleted(captures: Captures)
        fun userExited(exitCode: ExitCode)
        fun onError(exception: IxsafenException)
    }

    fun createIntent(config: IxsafenConfig): Intent

    fun handleActivityResult(resultCode: Int, intent: Intent?, listener: IxsafenResultListener)

    companion object {
        /** True in the SDK's own process (`<package>:ixsafen`); the stand-in's screen runs in the app's. */
        fun isIxsafenProcess(context: Context): Boolean =
            android.app.Application.getProcessName() == context.packageName + ":ixsafen"
    }
}

class IxsafenFactory private constructor(context: Context) {
    val client: Ixsafen = object : Ixsafen {
        override fun createIntent(config: IxsafenConfig): Intent {
            val step = config.flowSteps.firstOrNull()
            return Intent(context, IxsafenCaptureActivity::class.java)
                .putExtra(IxsafenCaptureActivity.EXTRA_TOKEN, config.token)
                .putExtra(IxsafenCaptureActivity.EXTRA_DOCUMENT, step?.documentType?.name)
                .putExtra(IxsafenCaptureActivity.EXTRA_COUNTRY, step?.countryCode?.name)
        }

        override fun handleActivityResult(resultCode: Int, intent: Intent?, listener: Ixsafen.IxsafenResultListener) {
            when {
                resultCode == Activity.RESULT_OK && intent != null -> listener.userCompleted(
                    Captures(
                        Document(
                            intent.getStringExtra(IxsafenCaptureActivity.EXTRA_FRONT)?.let(::DocumentSide),
                            intent.getStringExtra(IxsafenCaptureActivity.EXTRA_BACK)?.let(::DocumentSide),
                        )
                    )
                )
                resultCode == Activity.RESULT_CANCELED -> listener.userExited(ExitCode.USER_LEFT_ACTIVITY)
                else -> listener.onError(IxsafenException("Unexpected capture result $resultCode"))
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = IxsafenFactory(context.applicationContext)
    }
}

/** The capture screen: names the document and country, then sends or cancels. */
class IxsafenCaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra(EXTRA_DOCUMENT)?.let { DocumentType.valueOf(it) }
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = "${type ?: ""} ${intent.getStringExtra(EXTRA_COUNTRY) ?: ""}" })
        layout.addView(Button(this).apply {
            text = "Send"
            setOnClickListener {
                // Each captured side gets its own document id.
                val result = Intent().putExtra(EXTRA_FRONT, UUID.randomUUID().toString())
                if (type?.twoSided == true) result.putExtra(EXTRA_BACK, UUID.randomUUID().toString())
                setResult(RESULT_OK, result)
                finish()
            }
        })
        layout.addView(Button(this).apply {
            text = "Cancel"
            setOnClickListener { setResult(RESULT_CANCELED); finish() }
        })
        setContentView(layout)
    }

    companion object {
        const val EXTRA_TOKEN = "ixsafen_token"
        const val EXTRA_DOCUMENT = "ixsafen_document"
        const val EXTRA_COUNTRY = "ixsafen_country"
        const val EXTRA_FRONT = "ixsafen_front"
        const val EXTRA_BACK = "ixsafen_back"
    }
}
