// Stand-in for play-services-maps' MapsInitializer.initialize(context), shortened to m4.d.a.
package m4

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

object d {
    @JvmStatic
    fun a(context: Context): Int = MapsInitializer.initialize(context, null, null)
}
