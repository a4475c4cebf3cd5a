// Stand-in for the Ixsafen SDK's country codes (not served): the issuing countries the app
// delivers in; callers look codes up by name and fall back to FR.
package com.ixsafen.android.sdk.capture.utils

enum class CountryCode { FR, BE, LU, NL, IT, ES, GB, DE, PT, CH }
