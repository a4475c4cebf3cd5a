// Stand-in for the image resizer builder the app calls as yh.a (library not identified, not
// served): `yh.a(ctx).c(file).b(maxWidth).d(maxHeight).a()` decodes the image file and scales it
// down, keeping its aspect ratio, to fit inside maxWidth x maxHeight.
package yh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import kotlin.math.min

class a(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var file: File? = null
    private var maxWidth = 612
    private var maxHeight = 816

    fun c(file: File?): a = apply { this.file = file }

    fun b(width: Int): a = apply { maxWidth = width }

    fun d(height: Int): a = apply { maxHeight = height }

    fun a(): Bitmap {
        val path = (file ?: throw IOException("No image file to resize")).path
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Cannot decode $path")
        val scale = min(1f, min(maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height))
        if (scale >= 1f) return decoded
        val width = (decoded.width * scale).toInt().coerceAtLeast(1)
        val height = (decoded.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(decoded, width, height, true)
    }
}
