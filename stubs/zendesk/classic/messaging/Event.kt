// Stands in for the events of the Zendesk classic messaging SDK (zendesk.classic.messaging, not
// served), as the tree's EventFactory and TranscriptDialogObserver make them: each stamped with its
// time and carrying what it was made from.
package zendesk.classic.messaging

import android.content.Intent
import java.io.File
import java.util.Date

abstract class Event(val timestamp: Date) {
    class Message(val message: MessagingItem.Message, timestamp: Date) : Event(timestamp)

    class Dialog(val definition: MessagingItem.Dialog.Definition, timestamp: Date) : Event(timestamp)

    class Transcript(val entry: MessagingItem.Entry, timestamp: Date) : Event(timestamp)

    class Field(val entry: MessagingItem.Entry, timestamp: Date) : Event(timestamp)

    class Pair(val content: MessagingItem.Content, val pairedItem: MessagingItem.PairedItem, timestamp: Date) : Event(timestamp)

    class Result(timestamp: Date, val resultCode: Int) : Event(timestamp)

    class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?, timestamp: Date) : Event(timestamp)

    class Loading(timestamp: Date) : Event(timestamp)

    class Failure(val error: MessagingItem.Entry, timestamp: Date) : Event(timestamp)

    class Status(val status: MessagingItem.Status, timestamp: Date) : Event(timestamp)

    class Attachments(val files: List<File>, timestamp: Date) : Event(timestamp)

    class Text(val text: String, timestamp: Date) : Event(timestamp)

    class FieldSelect(val selection: ConversationField.Selection, timestamp: Date) : Event(timestamp)

    class Empty(timestamp: Date) : Event(timestamp)

    class Clear(timestamp: Date) : Event(timestamp)

    /** A dialog button clicked: positive or not, with the typed email and the dialog's payload. */
    class DialogItemClicked private constructor(
        timestamp: Date,
        val dialogType: DialogContent.Config,
        val positive: Boolean,
        val email: String?,
        val payload: Any?,
    ) : Event(timestamp) {
        class Builder(private val timestamp: Date, private val dialogType: DialogContent.Config, private val positive: Boolean) {
            private var email: String? = null
            private var payload: Any? = null

            fun setEmail(email: String?) = apply { this.email = email }

            fun setPayload(payload: Any?) = apply { this.payload = payload }

            fun build(): Event = DialogItemClicked(timestamp, dialogType, positive, email, payload)
        }
    }
}
