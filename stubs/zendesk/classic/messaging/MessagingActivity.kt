// Stands in for the Zendesk classic messaging screen (zendesk.classic.messaging.MessagingActivity, not
// served), under the shortened builder members the app calls: `k()` = builder, `o(engine)` = the
// engine, `m(res)` = toolbar title, `l(res)` = bot avatar, `p(res)` = bot label, `j(context,
// configurations)` = the intent. A plain screen: the conversation as text and a box to send a message.
// Needs <activity android:name="zendesk.classic.messaging.MessagingActivity"/> in the manifest.
package zendesk.classic.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import configurations.Configuration
import configurations.ConfigurationHelper
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import zendesk.chat.ChatEngine

class MessagingActivity : Activity() {
    private var engines: List<ChatEngine> = emptyList()
    private lateinit var conversation: TextView
    private val refresh = { runOnUiThread { showConversation() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engines = intent.getStringExtra(EXTRA_ENGINES)?.let { started[it] }.orEmpty()
        intent.getIntExtra(EXTRA_TITLE, 0).takeIf { it != 0 }?.let { setTitle(it) }
        val presenter = MessagingPresenter(engines)
        conversation = TextView(this)
        val input = EditText(this)
        val send = Button(this)
        send.setText(R.string.zui_label_send)
        send.setOnClickListener {
            val text = input.text.toString()
            if (text.isNotBlank()) {
                presenter.onEvent(Event.Text(text, Date()))
                input.text.clear()
            }
        }
        val row = LinearLayout(this)
        row.addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(send)
        val screen = LinearLayout(this)
        screen.orientation = LinearLayout.VERTICAL
        screen.addView(ScrollView(this).apply { addView(conversation) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        screen.addView(row)
        setContentView(screen)
    }

    override fun onStart() {
        super.onStart()
        showConversation()
        engines.forEach { it.observe(refresh) }
    }

    override fun onStop() {
        engines.forEach { it.stopObserving(refresh) }
        super.onStop()
    }

    private fun showConversation() {
        conversation.text = engines.flatMap { it.conversation }.joinToString("\n") { "${it.author}: ${it.message}" }
    }

    class Builder internal constructor() {
        private val engines = ArrayList<ChatEngine>()
        private var titleRes = 0

        fun o(engine: ChatEngine) = apply { engines += engine }

        fun m(titleRes: Int) = apply { this.titleRes = titleRes }

        /** The plain screen shows no avatar. */
        fun l(avatarRes: Int) = this

        /** The plain screen has no bot to label. */
        fun p(botLabelRes: Int) = this

        fun j(context: Context, vararg configurations: Configuration): Intent {
            val key = UUID.randomUUID().toString()
            started[key] = engines.toList()
            val intent = Intent(context, MessagingActivity::class.java)
                .putExtra(EXTRA_ENGINES, key)
                .putExtra(EXTRA_TITLE, titleRes)
            // The configurations ride in the intent, but this screen reads none of them, unlike
            // the SDK's screen, which applies them.
            configurations.forEach { ConfigurationHelper.getInstance().addToIntent(intent, it) }
            return intent
        }
    }

    companion object {
        private const val EXTRA_ENGINES = "zendesk.messaging.engines"
        private const val EXTRA_TITLE = "zendesk.messaging.title"

        /** The engines of each intent built, by the key the intent carries (engines don't go in an intent). */
        private val started = ConcurrentHashMap<String, List<ChatEngine>>()

        @JvmStatic
        fun k() = Builder()
    }
}
