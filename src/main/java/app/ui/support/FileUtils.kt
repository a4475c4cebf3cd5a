package app.ui.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils {

    /**
     * Forces the generation of a JPEG, regardless of the initial format.
     */
    fun saveAsJpeg(inputStream: InputStream, file: File) {
        // Quality 80 trades size for fidelity; the output is JPEG even for PNG input.
        FileOutputStream(file).use { // Always closes the stream
            BitmapFactory
                .decodeStream(inputStream)
                .compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
    }

    /**
     * Returns the document's name, or a generated default name when it is unknown.
     */
    fun Uri.getFileName(context: Context) = DocumentFile
        .fromSingleUri(context, this)
        ?.name ?: defaultFileName()

    /**
     * The timestamp keeps repeated defaults from colliding unless two are made in the same
     * millisecond.
     */
    fun defaultFileName() = "file_${System.currentTimeMillis()}.jpg"

    fun copyToInternalStorage(context: Context, uri: Uri, fileName: String): File? {
        // Files land in app-private storage, so an existing name is overwritten.
        val file = File(context.filesDir.path + File.separatorChar + fileName)
        try {
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            // Closing the input here pairs with the output closed inside saveAsJpeg.
            inputStream.use { saveAsJpeg(it, file) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
        // Reached only when the copy succeeded: null is returned above when the resolver gives no
        // stream or copying throws.
        return file
    }
}
