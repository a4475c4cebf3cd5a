package app.ui.support

/**
 * Mutable at top level, so any caller can change it at runtime.
 */
var siteUrl = "www.delivery-app.example"
