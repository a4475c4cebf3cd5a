// Stand-in for play-services-maps' BitmapDescriptor (shortened o4.a_2): a marker icon's bitmap.
package o4

import android.graphics.Bitmap

class a_2 internal constructor(val bitmap: Bitmap)
