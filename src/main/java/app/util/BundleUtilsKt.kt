/*
 * Returns a new Bundle holding the given one's entries, or an empty Bundle for null.
 */
package app.util

import android.os.Bundle

fun copyBundle(bundle: Bundle?): Bundle {
    return if (bundle != null) {
        Bundle().also { it.putAll(bundle) }
    } else {
        Bundle()
    }
}
