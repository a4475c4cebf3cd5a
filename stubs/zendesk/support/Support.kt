// Stands in for the Zendesk Support SDK (zendesk.support, not served): support requests (tickets)
// with uploaded attachments, kept in memory, and a help-centre article search over the seed
// stubs/zendesk/articles.json (labels, category, language).
package zendesk.support

import com.google.gson.JsonParser
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.UUID
import zendesk.core.Zendesk

/**
 * Keeps support requests and uploaded attachments in memory and answers article searches from a
 * local seed list. `init` builds one `ProviderStore`, whose request provider claims attachments
 * from the upload provider by token. Every callback here runs at once on the calling thread,
 * whereas the real Zendesk Support SDK makes these calls to the help centre over the network and
 * reports back later.
 */
enum class Support {
    INSTANCE;

    private var providers: ProviderStore? = null
    var helpCenterLocale: Locale? = null
        private set

    fun init(zendesk: Zendesk) {
        if (providers == null) providers = ProviderStore(zendesk)
    }

    /** Null until [init]. */
    fun provider(): ProviderStore? = providers

    fun setHelpCenterLocaleOverride(locale: Locale?) {
        helpCenterLocale = locale
    }
}

/** Passed to the Answer Bot; the help centre itself is reached through [Support]. */
enum class Guide { INSTANCE }

class ProviderStore internal constructor(zendesk: Zendesk) {
    private val uploads = UploadProvider(zendesk)
    private val requests = RequestProvider(zendesk, uploads)
    private val helpCenter = HelpCenterProvider()

    fun helpCenterProvider() = helpCenter

    fun uploadProvider() = uploads

    fun requestProvider() = requests
}

class UploadProvider internal constructor(private val zendesk: Zendesk) {
    private val stored = linkedMapOf<String, Attachment>()

    @Synchronized
    fun uploadAttachment(name: String, file: File, contentType: String?, callback: ZendeskCallback<UploadResponse>) {
        val bytes = try {
            file.readBytes()
        } catch (e: IOException) {
            callback.onError(ErrorResponse(false, e.toString(), 0, "${zendesk.url}/api/v2/uploads"))
            return
        }
        val token = UUID.randomUUID().toString()
        stored[token] = Attachment(token, name, contentType, bytes)
        callback.onSuccess(UploadResponse(token))
    }

    /** The attachments of [tokens], each used once, or null (nothing taken) when a token is unknown. */
    @Synchronized
    internal fun take(tokens: List<String>): List<Attachment>? {
        if (!tokens.all { it in stored }) return null
        return tokens.mapNotNull { stored.remove(it) }
    }
}

class RequestProvider internal constructor(private val zendesk: Zendesk, private val uploads: UploadProvider) {
    private val stored = ArrayList<Request>()

    /** The requests made so far, oldest first. */
    val requests: List<Request>
        @Synchronized get() = stored.toList()

    @Synchronized
    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>) {
        val attachments = uploads.take(request.attachmentTokens)
        if (attachments == null) {
            val reason = "Unknown upload token in ${request.attachmentTokens}"
            callback.onError(ErrorResponse(true, reason, 422, "${zendesk.url}/api/v2/requests", reason, "text/plain"))
            return
        }
        val identity = zendesk.currentIdentity
        // Ids count up from 1 in this stub and the requester is read from the stored anonymous
        // identity, whereas the real SDK receives the created request from the server.
        val created = Request(
            id = (stored.size + 1).toString(),
            subject = request.requestSubject,
            description = request.requestDescription,
            attachments = attachments,
            requesterName = identity?.name,
            requesterEmail = identity?.email,
            createdAt = Date(),
        )
        stored += created
        callback.onSuccess(created)
    }
}

class HelpCenterProvider internal constructor() {
    /** Articles in the help-centre language carrying any of the search's labels. */
    fun searchArticles(search: HelpCenterSearch, callback: ZendeskCallback<List<SearchArticle>>) {
        // Matches seed articles locally by language and label, without the real provider's Help
        // Center search request.
        callback.onSuccess(
            Articles.inLanguage()
                .filter { article -> article.labels.any { it in search.labelNames } }
                .map { SearchArticle(it) }
        )
    }
}

class HelpCenterSearch private constructor(internal val labelNames: List<String>) {
    class Builder {
        private val labels = ArrayList<String>()

        fun withLabelNames(vararg labelNames: String) = apply { labels += labelNames }

        fun build() = HelpCenterSearch(labels.toList())
    }
}

class SearchArticle(val article: Article)

class Article(
    val id: Long,
    val title: String?,
    val body: String?,
    val categoryId: Long,
    val labels: List<String>,
    val locale: String,
)

class UploadResponse(val token: String)

class Attachment(val token: String, val fileName: String, val contentType: String?, val bytes: ByteArray)

class CreateRequest {
    internal var requestSubject: String? = null
    internal var requestDescription: String? = null
    internal var attachmentTokens: List<String> = emptyList()

    fun setSubject(subject: String?) {
        requestSubject = subject
    }

    fun setDescription(description: String?) {
        requestDescription = description
    }

    fun setAttachments(tokens: List<String>) {
        attachmentTokens = tokens
    }
}

class Request(
    val id: String,
    val subject: String?,
    val description: String?,
    val attachments: List<Attachment>,
    val requesterName: String?,
    val requesterEmail: String?,
    val createdAt: Date,
)

/**
 * The seed articles: from the `zendesk.articles` property, the class path (/zendesk/articles.json), or
 * stubs/zendesk/articles.json found above the compiled classes (as stubs/backend finds its seed).
 */
internal object Articles {
    val all: List<Article> by lazy {
        JsonParser.parseString(read()).asJsonArray.map { e ->
            val o = e.asJsonObject
            Article(
                id = o["id"].asLong,
                title = o["title"]?.asString,
                body = o["body"]?.asString,
                categoryId = o["category_id"].asLong,
                labels = o["labels"].asJsonArray.map { it.asString },
                locale = o["locale"].asString,
            )
        }
    }

    /** The articles in the language of the locale override, or else of the device. */
    fun inLanguage(): List<Article> {
        val language = (Support.INSTANCE.helpCenterLocale ?: Locale.getDefault()).language
        return all.filter { it.locale == language }
    }

    private fun read(): String {
        System.getProperty("zendesk.articles")?.let { return File(it).readText() }
        Articles::class.java.getResource("/zendesk/articles.json")?.let { return it.readText() }
        var dir: File? = File(Articles::class.java.protectionDomain.codeSource.location.toURI())
        while (dir != null) {
            File(dir, "stubs/zendesk/articles.json").takeIf { it.isFile }?.let { return it.readText() }
            dir = dir.parentFile
        }
        error("stubs/zendesk/articles.json not found")
    }
}
