// Stands in for parts of the Zendesk classic messaging SDK (zendesk.classic.messaging, not served)
// that the tree's messaging files name: the conversation item and field types they pass into events,
// the dialog content they show, and the presenter their events go to, which hands them to the engines.
package zendesk.classic.messaging

import zendesk.chat.ChatEngine

/** Conversation items; the tree only passes them into events. */
abstract class MessagingItem {
    class Entry

    class Content

    class Message

    class PairedItem

    class Status

    class Dialog {
        class Definition
    }
}

class ConversationField {
    class Selection
}

class DialogContent(val title: String, val message: String, val type: Config, val payload: Any? = null) {
    enum class Config { TRANSCRIPT_PROMPT, TRANSCRIPT_EMAIL }
}

class MessagingPresenter(private val engines: List<ChatEngine>) {
    fun onEvent(event: Event) {
        engines.forEach { it.onEvent(event) }
    }
}
