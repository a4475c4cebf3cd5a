/*
 * Tests two caching helpers that the repositories use. A CachePolicy is built from fetcher and
 * writer lambdas, and its get chooses memory or the network; the test counts network calls to show
 * which path each case takes. RequestCachePolicy stores request bodies through a CacheStore. It is
 * run with Joda's clock fixed, so the resend window is crossed just by setting the time.
 */
package app.repository

import androidx.test.core.app.ApplicationProvider
import app.prefs.CacheStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.Clock

/** The cache rules the repositories rest on: CachePolicy's memory/network order and RequestCachePolicy's resend window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CachePolicyTest {
    /**
     * Restores the system clock after a test has fixed it.
     */
    @After
    fun resetClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun cachePolicyServesMemoryAndFetchesWhenMissingEmptyOrDisabled() = runBlocking {
        // Shared with the lambdas: setPutInMemory writes back here, so one call's result becomes
        // the next call's memory.
        var memory: List<String>? = listOf("cached")
        var stored: List<String>? = null
        var calls = 0
        fun policy(enabled: Boolean = true) = CachePolicy<List<String>>(enabled)
            .setMemoryFetcher { memory }
            .setFetchFromNetwork { calls++; listOf("fetched") }
            .setPutInDatabase { stored = it }
            .setPutInMemory { memory = it }

        // Non-empty memory is served as is, and the network is not called.
        assertEquals(listOf("cached"), policy().get())
        assertEquals(0, calls)

        // An empty list counts as missing, so get makes one fetch and writes the result to both
        // memory and the database.
        memory = emptyList()
        assertEquals(listOf("fetched"), policy().get())
        assertEquals(1, calls)
        assertEquals(listOf("fetched"), memory)
        assertEquals(listOf("fetched"), stored)

        // With the cache disabled, get fetches even though memory now holds a non-empty list.
        assertEquals(listOf("fetched"), policy(enabled = false).get())
        assertEquals(2, calls)

        memory = null
        val cacheOnly = CachePolicy<List<String>>(cacheOnly = true)
            .setMemoryFetcher { memory }
            .setFetchFromNetwork { calls++; listOf("fetched") }
        // With cacheOnly and null memory, nothing is fetched; the lambda given to get maps the
        // null to its default.
        assertEquals(listOf("default"), cacheOnly.get { it ?: listOf("default") })
        assertEquals(2, calls)
    }

    @Test
    fun requestCachePolicySendsABodyOnceUntilItChangesOrExpires() = runBlocking {
        val store = CacheStore(Gson(), ApplicationProvider.getApplicationContext())
        val requests = RequestCachePolicy(store, Clock())
        // One week in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000.
        val week = 604_800_000L
        var sent = 0
        DateTimeUtils.setCurrentMillisFixed(1_000_000L)

        requests.processBody("setDevice", linkedMapOf("device_name" to "a"), week) { sent++ }
        // Same key and same body inside the window, so it is not sent again and the count stays at
        // 1.
        requests.processBody("setDevice", linkedMapOf("device_name" to "a"), week) { sent++ }
        assertEquals(1, sent)

        // A changed body under the same key is sent at once.
        requests.processBody("setDevice", linkedMapOf("device_name" to "b"), week) { sent++ }
        assertEquals(2, sent)

        // Exactly one week after the first send, the same body is due again.
        DateTimeUtils.setCurrentMillisFixed(1_000_000L + week)
        requests.processBody("setDevice", linkedMapOf("device_name" to "b"), week) { sent++ }
        assertEquals(3, sent)

        // The first send fails and is swallowed, yet the same body (with a null window) is sent on
        // the next call, so a failed send is not stored as sent.
        runCatching { requests.processBody("other", linkedMapOf("x" to 1), null) { error("offline") } }
        requests.processBody("other", linkedMapOf("x" to 1), null) { sent++ }
        assertEquals(4, sent)
    }
}
