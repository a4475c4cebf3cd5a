/*
 * Reads the whole stream into memory in 1024-byte chunks and decodes it with the platform default
 * charset. On IOException it logs the error and returns whatever was read so far.
 */
package app.util2

import util.AppLogger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

fun InputStream.readToString(): String {
    val out = ByteArrayOutputStream()
    try {
        val buffer = ByteArray(1024)
        while (true) {
            val size = read(buffer)
            if (size == -1) break
            out.write(buffer, 0, size)
        }
        out.close()
        close()
    } catch (e: IOException) {
        AppLogger.logException(e)
    }
    return out.toString()
}
