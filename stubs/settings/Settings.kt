// Stands in for the Zendesk messaging SDK's settings (zendesk.classic.messaging's settings, which the
// tree names as `settings`; not served): the bot's details, the bot and attachment picker settings
// types, and the store the conversation fields are saved in under an id until the screen reads them.
package settings

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import zendesk.classic.messaging.ConversationField

class AgentDetails(val agentName: String, val agentId: String, val isBot: Boolean, val avatarDrawableRes: Int)

class BotSettings

class BelvedereSettings

object ConversationFieldStore {
    private val saved = ConcurrentHashMap<String, List<ConversationField>>()

    fun save(fields: List<ConversationField>): String {
        val id = UUID.randomUUID().toString()
        saved[id] = fields
        return id
    }

    fun load(id: String): List<ConversationField>? = saved[id]
}
