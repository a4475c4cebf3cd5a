// Stands in for the Zendesk Chat SDK (zendesk.chat, not served): the chat set up with an account key,
// the visitor's details, tags and path, the conversation (visitor messages and agent messages that
// arrive by push) kept in memory, chat availability, push token and push handling, the chat
// configuration of the messaging screen and the engine that screen talks to the chat through.
package zendesk.chat

import android.content.Context
import com.zendesk.service.ZendeskCallback
import configurations.Configuration
import java.util.concurrent.CopyOnWriteArrayList
import zendesk.classic.messaging.Event

enum class Chat {
    INSTANCE;

    private var providers: ChatProviders? = null
    var accountKey: String? = null
        private set
    var providersConfiguration: ChatProvidersConfiguration? = null
        private set

    fun init(context: Context, accountKey: String, appId: String) {
        this.accountKey = accountKey
        // Only the account key is kept. This stub ignores the context and the app id, which the
        // Chat SDK uses to identify the app.
        if (providers == null) providers = ChatProviders()
    }

    /** Null until [init]. */
    fun providers(): ChatProviders? = providers

    fun setChatProvidersConfiguration(configuration: ChatProvidersConfiguration) {
        providersConfiguration = configuration
    }

    /** Forgets the visitor: details, tags, path and conversation. */
    fun resetIdentity() {
        providersConfiguration = null
        providers?.reset()
    }
}

class ChatProviders internal constructor() {
    private val chat = ChatProvider()
    private val profile = ProfileProvider()
    private val push = PushNotificationsProvider(chat)

    fun chatProvider() = chat

    fun profileProvider() = profile

    fun pushNotificationsProvider() = push

    internal fun reset() {
        chat.clear()
        profile.clear()
    }
}

class ChatLog(val author: String, val message: String, val fromVisitor: Boolean, val timestamp: Long)

class ChatProvider internal constructor() {
    private val log = ArrayList<ChatLog>()
    internal val observers = CopyOnWriteArrayList<() -> Unit>()

    /** Whether agents take chats; a test sets it to false to see the chat offline. */
    @Volatile
    var accountOnline = true

    fun getChatInfo(callback: ZendeskCallback<ChatInfo>) {
        // isChatting reports accountOnline here. In the Chat SDK it tells whether the visitor has
        // a chat in progress.
        callback.onSuccess(ChatInfo(accountOnline))
    }

    val chatLog: List<ChatLog>
        @Synchronized get() = log.toList()

    internal fun sendMessage(text: String) {
        val visitor = Chat.INSTANCE.providersConfiguration?.visitorInfo?.name
        add(ChatLog(visitor ?: "", text, true, System.currentTimeMillis()))
    }

    internal fun add(entry: ChatLog) {
        synchronized(this) { log += entry }
        observers.forEach { it() }
    }

    @Synchronized
    internal fun clear() = log.clear()
}

class ChatInfo(val isChatting: Boolean)

class ProfileProvider internal constructor() {
    private val tags = LinkedHashSet<String>()
    private val path = ArrayList<VisitorPath>()

    val visitorTags: Set<String>
        @Synchronized get() = tags.toSet()
    val visitorPath: List<VisitorPath>
        @Synchronized get() = path.toList()

    fun addVisitorTags(tags: List<String>, callback: ZendeskCallback<Void?>?) {
        synchronized(this) { this.tags += tags }
        callback?.onSuccess(null)
    }

    fun trackVisitorPath(visitorPath: VisitorPath, callback: ZendeskCallback<Void?>?) {
        synchronized(this) { path += visitorPath }
        callback?.onSuccess(null)
    }

    @Synchronized
    internal fun clear() {
        tags.clear()
        path.clear()
    }
}

/**
 * A chat push carries `chat_type` = `message`, the agent's name in `author` and the text in `message`;
 * the message joins the conversation.
 */
class PushNotificationsProvider internal constructor(private val chat: ChatProvider) {
    var pushToken: String? = null
        private set

    fun registerPushToken(token: String) {
        // The token is only kept in memory. The Chat SDK registers it with Zendesk so that chat
        // pushes reach the device.
        pushToken = token
    }

    fun processPushNotification(data: Map<String, String>): PushData? {
        if (data["chat_type"] != "message") return null
        val push = PushData(PushData.Type.MESSAGE, data["author"], data["message"])
        chat.add(ChatLog(push.author.orEmpty(), push.message.orEmpty(), false, System.currentTimeMillis()))
        return push
    }
}

class PushData(val type: Type, val author: String?, val message: String?) {
    enum class Type { MESSAGE }
}

class VisitorInfo private constructor(val email: String?, val name: String?, val phoneNumber: String?) {
    class Builder internal constructor() {
        private var email: String? = null
        private var name: String? = null
        private var phoneNumber: String? = null

        fun withEmail(email: String?) = apply { this.email = email }

        fun withName(name: String?) = apply { this.name = name }

        fun withPhoneNumber(phoneNumber: String?) = apply { this.phoneNumber = phoneNumber }

        fun build() = VisitorInfo(email, name, phoneNumber)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class VisitorPath private constructor(val title: String, val url: String?) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(title: String, url: String? = null) = VisitorPath(title, url)
    }
}

class ChatProvidersConfiguration private constructor(val visitorInfo: VisitorInfo?, val department: String?) {
    class Builder internal constructor() {
        private var visitorInfo: VisitorInfo? = null
        private var department: String? = null

        fun withVisitorInfo(visitorInfo: VisitorInfo?) = apply { this.visitorInfo = visitorInfo }

        fun withDepartment(department: String?) = apply { this.department = department }

        fun build() = ChatProvidersConfiguration(visitorInfo, department)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

enum class PreChatFormFieldStatus { HIDDEN }

/** Kept as given: the plain messaging screen has no pre-chat form, transcript or offline form to apply it to. */
class ChatConfiguration private constructor(
    val nameFieldStatus: PreChatFormFieldStatus?,
    val emailFieldStatus: PreChatFormFieldStatus?,
    val phoneFieldStatus: PreChatFormFieldStatus?,
    val departmentFieldStatus: PreChatFormFieldStatus?,
    val preChatFormEnabled: Boolean,
    val transcriptEnabled: Boolean,
    val offlineFormEnabled: Boolean,
) : Configuration {
    override fun getConfigurations(): List<Configuration> = listOf(this)

    class Builder internal constructor() {
        private var name: PreChatFormFieldStatus? = null
        private var email: PreChatFormFieldStatus? = null
        private var phone: PreChatFormFieldStatus? = null
        private var department: PreChatFormFieldStatus? = null
        private var preChatForm = false
        private var transcript = false
        private var offlineForm = false

        fun withNameFieldStatus(status: PreChatFormFieldStatus) = apply { name = status }

        fun withEmailFieldStatus(status: PreChatFormFieldStatus) = apply { email = status }

        fun withPhoneFieldStatus(status: PreChatFormFieldStatus) = apply { phone = status }

        fun withDepartmentFieldStatus(status: PreChatFormFieldStatus) = apply { department = status }

        fun withPreChatFormEnabled(enabled: Boolean) = apply { preChatForm = enabled }

        fun withTranscriptEnabled(enabled: Boolean) = apply { transcript = enabled }

        fun withOfflineFormEnabled(enabled: Boolean) = apply { offlineForm = enabled }

        fun build() = ChatConfiguration(name, email, phone, department, preChatForm, transcript, offlineForm)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Carries the messaging screen's events to the chat: a typed text is sent as the visitor's message. */
class ChatEngine private constructor() {
    val conversation: List<ChatLog>
        get() = Chat.INSTANCE.providers()?.chatProvider()?.chatLog.orEmpty()

    fun onEvent(event: Event) {
        // This stub drops every other event, attachments included, unlike the Chat SDK's engine,
        // which also sends files.
        if (event is Event.Text) Chat.INSTANCE.providers()?.chatProvider()?.sendMessage(event.text)
    }

    /** [observer] runs (on any thread) whenever the conversation gains a message. */
    fun observe(observer: () -> Unit) {
        Chat.INSTANCE.providers()?.chatProvider()?.observers?.add(observer)
    }

    fun stopObserving(observer: () -> Unit) {
        Chat.INSTANCE.providers()?.chatProvider()?.observers?.remove(observer)
    }

    companion object {
        @JvmStatic
        fun engine() = ChatEngine()
    }
}
