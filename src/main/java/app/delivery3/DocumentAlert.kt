/*
 * Summary levels that DocumentsState.alert picks among for the documents.
 */
package app.delivery3

sealed class DocumentAlert {
    object Complete : DocumentAlert()
    object ActionRequired : DocumentAlert()
    object PendingReview : DocumentAlert()
    object Waiting : DocumentAlert()
}
