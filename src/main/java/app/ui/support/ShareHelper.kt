package app.ui.support

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object ShareHelper {

    /**
     * Gets the external storage directory, where media to be shared can be stored.
     */
    fun getShareDirectory(context: Context) = context.getExternalFilesDir("shares")

    /**
     * Saves the given [bitmap] into the given [filename], then creates a chooser intent allowing the user
     * to select an app to share the image with.
     * @return The chooser intent
     */
    fun shareBitmap(context: Context, bitmap: Bitmap, filename: String, message: String): Intent {
        // getExternalFilesDir may return null, in which case the file resolves against a relative
        // path.
        val file = File(getShareDirectory(context), filename)
        // An existing file with this name is overwritten.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return createShareIntent(context, file, "image/jpeg", message)
    }

    private fun createShareIntent(context: Context, file: File, mimeType: String, message: String): Intent {
        // The authority must match a FileProvider declared in the manifest as
        // packageName.fileprovider, and the shares directory must be among its paths, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        // addStream sets read permission for the receiving app, so the file is not exposed
        // publicly.
        return ShareCompat.IntentBuilder(context)
            .setType(mimeType)
            .setChooserTitle(message)
            .addStream(uri)
            .createChooserIntent()
    }
}
