/*
 * Bundles an HttpURLConnection with its optional streams as a Closeable; close only calls
 * disconnect on the connection.
 */
package app.analytics3

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection

abstract class HttpConnectionWrapper(
    val connection: HttpURLConnection,
    val inputStream: InputStream?,
    val outputStream: OutputStream?,
) : Closeable {
    override fun close() = connection.disconnect()
}
