/*
 * Holds one uploaded attachment: its source URI, display name and upload token.
 */
package app.ui.helpcenter

import android.net.Uri

data class TicketAttachment(
    val uri: Uri,
    val name: String,
    val token: String,
)
