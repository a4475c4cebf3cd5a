/*
 * Supplies help-center data from two sources: a problem tree decoded from a bundled raw JSON
 * resource, and the Zendesk chat and support SDKs. Problem lookups decode the whole tree again and
 * then search it recursively. Every Zendesk call goes through awaitZendesk, which hands the SDK a
 * callback and suspends for the callback's value.
 */
package app.repository

import android.app.Application
import androidx.core.text.HtmlCompat
import app.util2.readToString
import com.garlenex.model.R
import com.garlenex.model.models.helpCenter.FaqArticle
import com.garlenex.model.models.helpCenter.ProblemDto
import com.garlenex.model.utils.zendesk.awaitZendesk
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import zendesk.chat.Chat
import zendesk.chat.ChatInfo
import zendesk.support.CreateRequest
import zendesk.support.HelpCenterSearch
import zendesk.support.Request
import zendesk.support.SearchArticle
import zendesk.support.Support
import zendesk.support.UploadResponse

class HelpCenterRepository(private val application: Application) {
    /**
     * Re-reads and re-decodes the resource on every call with no caching; malformed JSON makes
     * decodeFromString throw.
     */
    fun loadProblems(): List<ProblemDto> {
        val descriptor =
            application
                .resources
                .openRawResource(R.raw.help_center_problems)
                .readToString()
        return Json
            .decodeFromString(
                ListSerializer(ProblemDto.serializer()),
                descriptor,
            )
    }

    /**
     * Searches each top-level problem in order, and the first match in depth-first order wins, so
     * a duplicated id resolves to its earliest occurrence.
     */
    fun findProblem(id: String) = loadProblems()
        .firstNotNullOfOrNull { findSubProblem(id, it) }

    suspend fun isChatRunning() =
        awaitZendesk<ChatInfo> { callback ->
            Chat.INSTANCE.providers()?.chatProvider()?.getChatInfo(callback)
        }.isChatting

    suspend fun retrieveArticles(query: String): List<FaqArticle> {
        // The query is sent as label names, so articles are matched by label rather than by full
        // text.
        val search = HelpCenterSearch
            .Builder()
            .withLabelNames(query)
            .build()
        return awaitZendesk<List<SearchArticle>> { callback ->
            Support.INSTANCE.provider()?.helpCenterProvider()?.searchArticles(search, callback)
        }
            .map {
                // A null title or body becomes an empty string, and the body HTML is flattened to
                // plain text in compact mode.
                FaqArticle(
                    id = it.article.id,
                    title = it.article.title.orEmpty(),
                    description = HtmlCompat.fromHtml(
                        it.article.body.orEmpty(),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                    ).toString(),
                )
            }
    }

    /**
     * Checks the node before its children, so if a parent and a child both have id "a", the parent
     * is returned.
     */
    fun findSubProblem(id: String, problem: ProblemDto): ProblemDto? =
        if (problem.id == id) {
            problem
        } else {
            problem.subProblems
                .firstNotNullOfOrNull { findSubProblem(id, it) }
        }

    /**
     * Returns the token from the upload response rather than the file's content or URL.
     */
    suspend fun sendAttachmentToZendesk(
        file: File,
        name: String,
        contentType: String?,
    ): String = awaitZendesk<UploadResponse> { callback ->
        Support.INSTANCE
            .provider()
            ?.uploadProvider()
            ?.uploadAttachment(name, file, contentType, callback)
    }.token

    suspend fun createZendeskRequest(request: CreateRequest) =
        awaitZendesk<Request> { callback ->
            Support.INSTANCE.provider()?.requestProvider()?.createRequest(request, callback)
        }
}
