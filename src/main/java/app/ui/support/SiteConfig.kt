/*
 * Holds a reassignable top-level base URL for the site.
 */
package app.ui.support

var siteUrl = "https://www.delivery-app.example"
