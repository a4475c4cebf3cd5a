/*
 * Turns strings into CODE_128 or QR code bitmaps with ZXing, and moves bitmaps between Base64 data
 * URIs, cache files and app files. The generate functions read a size from dimension resources and
 * pass it to encodeBarcode. encodeBarcode adds a UTF-8 hint only when the text needs it, then
 * paints the resulting bit matrix pixel by pixel. The data URI helpers strip known image prefixes
 * before decoding and add a JPEG prefix when encoding. resizeBitmap first writes the bitmap to a
 * cache file and then hands that file on.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.garlenex.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A null receiver gives null, and so does input that ZXing rejects with IllegalArgumentException.
 * A WriterException is not caught here and reaches the caller.
 */
@Throws(WriterException::class)
fun String?.encodeBarcode(format: BarcodeFormat, width: Int, height: Int): Bitmap? {
    var bitmap: Bitmap? = null

    if (this != null) {
        val encodeHints: MutableMap<EncodeHintType, Any> = LinkedHashMap()
        // A zero margin keeps quiet-zone padding out of the matrix, so the bars fill the whole
        // requested size.
        encodeHints[EncodeHintType.MARGIN] = 0
        // The character set hint is set only when getEncodingHint finds a character above 0xFF;
        // otherwise the hint is left out.
        getEncodingHint(this)?.let {
            encodeHints[EncodeHintType.CHARACTER_SET] = it
        }

        val writer = MultiFormatWriter()
        val bitMatrix: BitMatrix = try {
            writer.encode(this, format, width, height, encodeHints)
        } catch (e: IllegalArgumentException) {
            return bitmap
        }

        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        // Pixels are stored row by row, so cell (x, y) lands at index y * width + x; in a matrix 3
        // wide, cell (1, 2) is index 7.
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)

        for (y in 0 until bitMatrixHeight) {
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                // A set cell becomes opaque black in ARGB and a clear cell opaque white.
                pixels[offset + x] = if (bitMatrix.get(x, y)) -0x1000000 else -0x1
            }
        }
        bitmap = Bitmap.createBitmap(
            bitMatrixWidth,
            bitMatrixHeight,
            Bitmap.Config.ARGB_8888
        )
        // The stride equals the matrix width because the rows are packed without gaps.
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
    }
    return bitmap
}

/**
 * Returns "UTF-8" at the first character whose code is above 0xFF. For example, "é" (0xE9) gives
 * null, while "€" (0x20AC) gives "UTF-8".
 */
private fun getEncodingHint(s: CharSequence): String? {
    for (i in 0 until s.length) {
        if (s[i].code > 0xFF) {
            return "UTF-8"
        }
    }
    return null
}

/**
 * Width and height come from dimension resources; a WriterException is printed and turned into
 * null.
 */
fun String.generateBarcode(context: Context): Bitmap? {
    return try {
        val width = context.resources.getDimensionPixelSize(R.dimen._176sdp)
        val height = context.resources.getDimensionPixelSize(R.dimen._80sdp)
        this.encodeBarcode(BarcodeFormat.CODE_128, width, height)
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    }
}

fun String.generateQrCode(context: Context): Bitmap? {
    return try {
        val size = context.resources.getDimensionPixelSize(R.dimen.QR_size)
        this.encodeBarcode(BarcodeFormat.QR_CODE, size, size)
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    }
}

/**
 * The bitmap is first saved through saveBitmapToCache, which can return null, and that file is
 * then passed on with the width and height.
 */
fun Bitmap.resizeBitmap(ctx: Context, width: Int = 80, height: Int = 800): Bitmap {
    return yh.a(ctx).c(saveBitmapToCache(ctx)).b(width).d(height).a()
}

fun String.stripDataUriPrefix(): String {
    var encodedString = this
    // Only the PNG, jpg and jpeg prefixes are removed, and replace removes every occurrence, not
    // just a leading one; any other prefix stays in the string passed to Base64.decode.
    encodedString = encodedString.replace("data:image/png;base64,", "")
    encodedString = encodedString.replace("data:image/jpg;base64,", "")
    encodedString = encodedString.replace("data:image/jpeg;base64,", "")
    return encodedString
}

fun String.decodeDataUri(): Bitmap? {
    // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
    // returns null when the bytes are not an image.
    val decodedString = Base64.decode(this.stripDataUriPrefix(), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

fun Bitmap.toDataUri(): String {
    val baos = ByteArrayOutputStream()
    // JPEG at quality 95 drops any alpha channel, and Base64.DEFAULT inserts line breaks into the
    // encoded text.
    compress(Bitmap.CompressFormat.JPEG, 95, baos)
    val b = baos.toByteArray()
    return "data:image/jpg;base64," + Base64.encodeToString(b, Base64.DEFAULT)
}

fun Uri.uriToDataUri(ctx: Context): String {
    // use closes the stream after decoding; the !! throws when no bitmap can be decoded from the
    // URI.
    return ctx.contentResolver.openInputStream(this).use { BitmapFactory.decodeStream(it) }!!.toDataUri()
}

fun Bitmap.saveBitmapToCache(ctx: Context): File? {
    var file: File? = null

    try {
        // The file is named with the current millisecond time, so two saves in the same
        // millisecond write to the same file.
        file = File(
            ctx.cacheDir.absolutePath + File.separator
                    + System.currentTimeMillis()
        )
        file.createNewFile()

        //Convert bitmap to byte array
        val bos = ByteArrayOutputStream()
        // Quality 100 keeps the most detail for the file that resizeBitmap passes on.
        compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bytes = bos.toByteArray()


        // write the bytes in file
        val fos = FileOutputStream(file)

        // Writes bytes from the specified byte array to this file output stream
        fos.write(bytes)
        fos.flush()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
        // On any exception the result is null, even if the file was already created.
        file = null
    }

    return file
}

/**
 * Writes a JPEG at quality 70 into filesDir. Errors are only printed, and the file URI string is
 * returned either way.
 */
fun Bitmap.saveBitmapToFile(ctx: Context, fileName: String): String {
    val file = File(ctx.filesDir.absolutePath, fileName)
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(file)
        compress(Bitmap.CompressFormat.JPEG, 70, fos)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            // Closing in finally releases the stream even when compress throws.
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return Uri.fromFile(file).toString()
}
