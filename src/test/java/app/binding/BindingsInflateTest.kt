/*
 * Checks under Robolectric that the generated binding classes inflate their own layouts and expose
 * their views under fixed numeric ids. Both tests share one inflater themed with the app theme.
 * One test inflates the rating layout into a parent. The other inflates the home layout with no
 * parent and reaches the bindings of its included layouts.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bindings inflate their own layouts and find their views by the pinned numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MainApplication is not in the build yet
class BindingsInflateTest {

    /**
     * The application context is wrapped in the app theme, so theme attributes that the layouts
     * reference resolve while they inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.garlenex.R.style.AppTheme)
    )

    @Test
    fun ratingFindsItsViewsByPinnedIds() {
        val parent = FrameLayout(inflater.context)
        // With attachToParent set to true, the inflated root must become the parent's first child,
        // which the next assertion checks.
        val binding = RatingBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.ratingBar, binding.root.findViewById(2131362014))
        assertEquals(2131362011, binding.firstButton.id)
    }

    @Test
    fun homeBindsItsIncludedLayouts() {
        // The layout is inflated with no parent and no attach, so the root stands alone, and the
        // nested header, footer and summary bindings are still reached through it.
        val binding = HomeBinding.inflate(inflater, null, false)
        assertEquals(2131362161, binding.headerBinding.root.id)
        assertEquals(2131362461, binding.footerBinding.root.id)
        assertEquals(2131362735, binding.summaryBinding.root.id)
        assertSame(binding.list, binding.root.findViewById(2131363151))
    }
}
