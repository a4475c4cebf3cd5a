// Stand-in for play-services-maps' BitmapDescriptorFactory under its shortened names o4.b / o4.b_2:
// a(bitmap) = an icon from a bitmap.
package o4

import android.graphics.Bitmap

object b {
    /**
     * Unlike BitmapDescriptorFactory, this works before the maps SDK is initialised.
     */
    @JvmStatic
    fun a(bitmap: Bitmap): a_2 = a_2(bitmap)
}

typealias b_2 = b
