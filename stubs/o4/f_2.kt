// Stand-in for play-services-maps' MapStyleOptions under its shortened name o4.f_2:
// g(context, rawRes) loads the style JSON from a raw resource (NotFoundException when missing).
package o4

import android.content.Context

class f_2(val json: String) {
    companion object {
        @JvmStatic
        fun g(context: Context, resourceId: Int): f_2 =
            f_2(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
