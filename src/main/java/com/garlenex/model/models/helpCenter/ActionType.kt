/*
 * Lists the kinds of help action: calls to three parties, a form, or a chat.
 */
package com.garlenex.model.models.helpCenter

enum class ActionType {
    CALL_CLIENT,
    CALL_DRIVE,
    CALL_GARLENEX,
    FORM_GARLENEX,
    CHAT_GARLENEX
}
