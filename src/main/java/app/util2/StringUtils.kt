/*
 * capitalize title-cases only a lowercase first character, using the default locale, and returns
 * other text and empty strings unchanged. sha256 hashes the UTF-8 bytes.
 */
package app.util2

import java.security.MessageDigest
import java.util.Locale

fun String.capitalize(): String {
    return if (isNotEmpty()) {
        val firstChar = get(0)
        val start =
            if (firstChar.isLowerCase()) {
                firstChar.titlecase(Locale.getDefault())
            } else {
                firstChar.toString()
            }
        start + substring(1)
    } else this
}

fun String.sha256(): String {
    val bytes = toByteArray(Charsets.UTF_8)
    val md = MessageDigest.getInstance("SHA-256")
    val digest = md.digest(bytes)
    // Each byte becomes two lowercase hex digits using its unsigned value, so -1 gives "ff" and
    // the result is 64 characters long.
    return digest.fold("") { str, it -> str + "%02x".format(it) }
}
