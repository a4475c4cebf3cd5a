/*
 * Lists the review states that a user document's status can take.
 */
package com.garlenex.model.models.userFile

enum class DocumentStatus {
    NOT_SENT, PENDING, VALIDATED, REFUSED
}
