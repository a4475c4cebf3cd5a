/*
 * Runs a one-time upload of stored ANR reports and then starts ANR detection. uploadOnce uses an
 * atomic flag so that only its first call does any work. It uploads only when automatic event
 * logging is enabled, and it starts the detector either way. uploadReports loads each report file,
 * keeps the valid ones in sorted order and sends at most five as a JSON array. When the server
 * answers with success true, it clears every valid report it loaded.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object AnrReportUploader {
    private val uploadStarted = AtomicBoolean()

    @JvmStatic
    @Synchronized
    fun uploadOnce() {
        // getAndSet returns the previous value, so every later call returns here, even when the
        // first call skipped the upload.
        if (uploadStarted.getAndSet(true)) {
            return
        }
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            uploadReports()
        }
        ANRDetector.start()
    }

    @JvmStatic
    @VisibleForTesting
    fun uploadReports() {
        // While data processing is restricted, nothing is sent or cleared.
        if (Utility.isDataProcessingRestricted) return
        val validReports =
            InstrumentUtility.listAnrReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith(Comparator { o1, o2 -> o1.compareTo(o2) })
        val reportsArray = JSONArray()
        // With 8 valid reports the indices run from 0 to 4, so five are sent; with 2 reports, both
        // are sent.
        val indices = (0 until min(validReports.size, 5)).asSequence()
        indices.forEach { reportsArray.put(validReports[it]) }
        InstrumentUtility.sendReports(
            "anr_reports",
            reportsArray,
            callback = { response ->
                if (response.error == null) {
                    try {
                        // A null body compares false, and a missing key throws into the empty
                        // catch, so in both cases the reports are kept.
                        if (response.jsonObject?.getBoolean("success") == true) {
                            validReports.forEach { it.clear() }
                        }
                    } catch (_: JSONException) {
                    }
                }
            },
        )
    }
}
