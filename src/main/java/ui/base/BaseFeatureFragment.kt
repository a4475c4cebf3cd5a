/*
 * Provides a base fragment that inflates a shared toolbar layout, makes its toolbar the host's
 * action bar, and wires back presses and bottom-navigation visibility into a host MainActivity.
 * bindFeature must run before the view is created so that its flags and screen state are set.
 * onViewCreated then uses the enabled flag to either animate the motion layout or jump to its end.
 * Each onResume passes the login state and stored screen to the coordinator and attaches a
 * soft-keyboard listener, which onPause detaches.
 */
package ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.garlenex.ui.MainActivity
import com.garlenex.ui.ScreenState
import app.coordinator.CoordinatorHolder
import app.coordinator.Screen
import app.coordinator.ScreenCoordinator
import app.binding.ToolbarLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.setSoftKeyboardListener as addSoftKeyboardListener
import app.util.removeGlobalLayoutListener
import app.viewmodel.MainAndroidViewModel

abstract class BaseFeatureFragment<C: ScreenCoordinator<S>, S: Screen> : Fragment(), CoordinatorHolder<C> {
    /**
     * Cleared after the first onViewCreated, so the motion transition can animate only the first
     * time a view is created.
     */
    private var firstView = true
    var binding: ToolbarLayoutBinding? = null
        private set
    /**
     * Set on each onResume and removed in onPause, so only one keyboard listener is attached while
     * the fragment is resumed.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var isFeatureEnabled = false
        private set
    /**
     * When true, the bottom navigation stays hidden and keyboard changes no longer toggle it.
     */
    var featureLocked = false
        private set
    private var featureState: S? = null

    // Shared with the host activity
    val viewModel: MainAndroidViewModel by activityViewModels()
    private val userViewModel: UserViewModel by viewModel()

    // Results are forwarded to handleResult
    val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::handleResult,
    )

    fun viewModelOf(): UserViewModel {
        return userViewModel
    }

    val appBarLayout: AppBarLayout?
        get() = binding?.appBar

    val headerContainer: RelativeLayout?
        get() = binding?.headerBinding?.content

    val toolbar: MaterialToolbar?
        get() = binding?.toolbar

    val toolbarImage: ImageView?
        get() = binding?.iconView

    val toolbarText: TextView?
        get() = binding?.titleView

    val toolbarSecondaryText: TextView?
        get() = binding?.subtitleView

    override fun onPause() {
        super.onPause()
        // With no inflated view there is nothing to detach from, so the method returns early.
        val currentBinding = binding ?: return
        layoutListener?.let { currentBinding.root.removeGlobalLayoutListener(it) }
    }

    override fun onResume() {
        super.onResume()
        // Login state here means the repository currently returns secrets; featureState can be
        // null if bindFeature got another screen type.
        coordinator.restoreScreen(viewModelOf().isLoggedIn(), featureState)
        // The cast yields null for any other host, which skips the back, navigation and keyboard
        // setup.
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.let {
            // Login state is read when back is pressed, not when the listener is installed.
            it.backPressListener = { allowExit -> coordinator.pop(viewModelOf().isLoggedIn(), allowExit) }
            it.showBottomNavigation(!featureLocked)
            // For example, with featureLocked false, showing the keyboard calls
            // showBottomNavigation(false) and hiding it restores the bar.
            layoutListener = binding?.root?.addSoftKeyboardListener { keyboardVisible ->
                if (!featureLocked)
                    it.showBottomNavigation(!keyboardVisible)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.let {
            it.setSupportActionBar(binding?.toolbar)
        }

        binding?.motionLayout?.also {
            // Enabled on first creation plays the transition; any later creation, or a disabled
            // feature, sets progress to 1 and shows the end state at once.
            if (isFeatureEnabled && firstView) {
                it.transitionToEnd()
            }
            else {
                it.progress = 1.0F
            }
        }
        firstView = false
    }

    /**
     * Default ignores every result from startActivityLauncher.
     */
    open fun handleResult(result: ActivityResult) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return ToolbarLayoutBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * Call before the view is created, since isFeatureEnabled is read in onViewCreated; a screen of
     * another type leaves featureState null.
     */
    open fun bindFeature(feature: ScreenState<*>) {
        isFeatureEnabled = feature.enabled
        featureLocked = feature.overlay
        @Suppress("UNCHECKED_CAST")
        featureState = feature.screen as? S
    }
}
