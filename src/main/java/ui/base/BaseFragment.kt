package ui.base

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics.Analytics
import app.delivery3.ErrorMessage
import app.ui.common.showApiErrorDialog
import app.ui.common.showErrorDialog
import app.util.createCircularIcon
import app.util.getThemeColor
import app.util.logScreenView
import app.util.observeAndClear
import app.util.observeNonNull
import app.util.peekOrNull
import app.util.setNavigationBarColorCompat
import app.util.setStatusBarColorCompat
import app.util.toggleVisibility
import app.util.showSnackbar
import app.util.tintDrawable
import app.util.vibrate
import app.viewmodel.MainAndroidViewModel
import com.garlenex.R
import com.garlenex.ui.MainActivity
import errorscreen.ErrorState
import org.koin.android.ext.android.inject

/**
 * Base for screens hosted in a BaseFeatureFragment. VM is fetched through the parent's coordinator
 * factory and VB comes from the inflate lambda. A screen view is logged on resume only when both
 * analyticsScreen and analyticsId are non-null.
 */
abstract class BaseFragment<VM : BaseAndroidViewModel, VB : ViewBinding>(
    vmClazz: Class<VM>,
    val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val analyticsScreen: String? = null,
    private val analyticsId: String? = null,
    @StyleRes val themeResId: Int = R.style.AppTheme
) : Fragment() {

    var menu: Menu? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so code outside that window should go
     * through withBinding, which skips its block while this is null.
     */
    var binding: VB? = null

    /**
     * Lazy, so the parent is first read on use after attachment; the cast inside userRepository
     * throws if the parent is not a BaseFeatureFragment.
     */
    val hostState by lazy { userRepository.coordinator }

    val sharedViewModel by activityViewModels<MainAndroidViewModel>()

    open fun onResultReceived(result: ActivityResult) {}

    /**
     * Built lazily with this fragment as the ViewModelStoreOwner, so the same instance survives
     * view recreation; first access goes through hostState and therefore needs the parent.
     */
    open val viewModel by lazy {
        ViewModelProvider(this, hostState.viewModelFactory).get(vmClazz)
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, as the result API requires; every result goes to onResultReceived, which does
     * nothing unless overridden.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onResultReceived(it)
        }

    val appSettings: Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wrapping the activity in themeResId makes the inflated views resolve attributes from
        // that style; attachToRoot is false because the fragment manager adds the returned root
        // itself.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeResId))
        binding = inflate(themedInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (analyticsScreen != null && analyticsId != null) {
            requireActivity().logScreenView(analyticsScreen, analyticsId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four observers use viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        viewModel.viewState.observeAndClear(viewLifecycleOwner, this::onError)
        viewModel.loadingCount.observeNonNull(
            viewLifecycleOwner,
            ::onLoading
        )
        viewModel.dialogLiveData.observeAndClear(viewLifecycleOwner, ::onOthersError)
        viewModel.toastLiveData.observeAndClear(viewLifecycleOwner, ::onFieldsError)
        // Runs after the base observers, so subclass observers are added on top of the error and
        // loading handling.
        observeViewModel()
        (requireActivity() as? MainActivity)?.let {
            val screen = hostState.backStack.peekOrNull() ?: return@let
            with(userRepository) {
                // Only non-splash screens get the flat animator; splash screens keep the app bar's
                // existing animator.
                if (!screen.isShowSplash) {
                    // Keep the app bar flat in every state
                    appBarLayout?.apply {
                        // An empty state set matches every state, so elevation animates to 0
                        // whatever state the app bar is in.
                        stateListAnimator = StateListAnimator().apply {
                            addState(
                                intArrayOf(),
                                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f)
                            )
                        }
                    }
                }

                appBarLayout?.toggleVisibility(screen.isShowToolbar)
                // The secondary line shows only when the toolbar is shown and the screen also has
                // a bottom nav.
                toolbarSecondaryText?.toggleVisibility(screen.isShowToolbar && screen.isHasBottomNav)
                toolbar?.apply {
                    setBackgroundColor(requireContext().getThemeColor(screen.themeAttr))
                    // Clears the previous screen's menu and hides the toolbar image before this
                    // screen's menu is installed.
                    getSecrets()
                    screen.menuRes?.let {
                        setupMenu(
                            it,
                            screen.isImmersive
                        ) { menuItem ->
                            if (!onCustomMenuItem(menuItem.itemId)) {
                                coordinator.handleAction(
                                    viewModel.isLoggedIn(),
                                    menuItem.itemId
                                )
                            }
                        }
                    }
                }
            }
            // With a toolbar, both bars take the screen's theme colour; without one, the status
            // bar uses colorPrimaryDark and the navigation bar is white.
            setStatusBarColorCompat(requireActivity().window, 
                requireContext().getThemeColor(if (screen.isShowToolbar) screen.themeAttr else R.attr.colorPrimaryDark)
            )
            setNavigationBarColorCompat(requireActivity().window, 
                if (screen.isShowToolbar) requireContext().getThemeColor(screen.themeAttr) else Color.WHITE
            )
            it.supportActionBar?.apply {
                screen.titleRes?.let(::setSubtitleRes)
                setDisplayShowTitleEnabled(false)
                // Home and up are enabled together, both only when hostState.hasScreenChanged() is
                // true.
                setDisplayShowHomeEnabled(hostState.hasScreenChanged())
                setDisplayHomeAsUpEnabled(hostState.hasScreenChanged())
                // Falls back to ic_arrow_back when the screen has no iconRes and tints it with
                // styleAttr; full-screen screens get it wrapped in a circular icon.
                var homeIcon =
                    ContextCompat.getDrawable(requireContext(), screen.iconRes ?: R.drawable.ic_arrow_back)
                        ?.tintDrawable(requireContext().getThemeColor(screen.styleAttr))
                if (screen.isFullScreen) homeIcon = createCircularIcon(homeIcon, requireContext())
                setHomeAsUpIndicator(homeIcon)
            }
        }
    }

    private fun onFieldsError(error: ErrorMessage) {
        // With no view, the snackbar is skipped but the vibration still runs.
        view?.showSnackbar(description = error.description)
        requireContext().vibrate()
    }


    private fun onLoading(count: Int) {
        // The footer stays visible while any load is counted; two overlapping loads give 2, and it
        // hides only when the count returns to 0.
        userRepository.binding?.footerLayout?.toggleVisibility(count > 0)
    }

    open fun showFailure() {}

    /** Subclasses observe their own view model's data here, once the view exists. */
    open fun observeViewModel() {}

    /**
     * Shows the parent's toolbar image as a tappable icon, optionally on a circle background;
     * setupMenu feeds it the first menu item.
     */
    private fun setNavigationIcon(
        icon: Drawable?, showBackground: Boolean, contentDescription: String?, onClick: () -> Unit
    ) {
        with(userRepository) {
            toolbarImage?.apply {
                toggleVisibility(true)
                background = if (showBackground) AppCompatResources.getDrawable(
                    this@BaseFragment.requireContext(), R.drawable.circle
                ) else null
                setImageDrawable(icon)
                setContentDescription(contentDescription)
                setOnClickListener { onClick.invoke() }
            }
        }
    }

    open fun onError(errorType: ErrorState) {
        // viewModel::onErrorHandled is passed as the callback for when the dialog is dealt with.
        showErrorDialog(errorType, appSettings, viewModel::onErrorHandled)
    }

    open fun onOthersError(error: ErrorMessage){
        showApiErrorDialog(error)
    }


    fun setTitleRes(@StringRes titleRes: Int) = setTitle(getString(titleRes))

    fun setTitle(title: CharSequence) {
        with(userRepository) {
            toolbarText?.apply {
                toggleVisibility(true)
                text = title
            }
        }
    }

    fun setSubtitleRes(@StringRes subtitleRes: Int) = setSubtitle(getString(subtitleRes))

    /**
     * Sets text only; the visibility of this view is decided in onViewCreated.
     */
    fun setSubtitle(subtitle: CharSequence) {
        userRepository.toolbarSecondaryText?.setText(
            subtitle
        )
    }

    /**
     * Return true to consume an item, which keeps the coordinator from also handling it.
     */
    open fun onCustomMenuItem(itemId: Int): Boolean = false

    fun withBinding(block: VB.() -> Unit) {
        binding?.run(block)
    }

    /**
     * Precondition: the parent fragment must be a BaseFeatureFragment. Any other parent,
     * or none, makes this cast throw.
     */
    open val userRepository: BaseFeatureFragment<*, *> get() = parentFragment as BaseFeatureFragment<*, *>

    /**
     * Clears both this fragment's stored menu and the parent toolbar's menu, then hides the
     * toolbar image.
     */
    fun getSecrets() {
        menu?.clear()
        userRepository.toolbar?.menu?.clear()
        with(userRepository) {
            toolbarImage?.toggleVisibility(false)
        }
    }

    private fun setupMenu(
        @MenuRes menuRes: Int,
        showBackground: Boolean,
        onItemSelected: (menu: MenuItem) -> Unit
    ) {
        // Tied to viewLifecycleOwner at RESUMED, so the provider is active only while the view is
        // resumed and is removed automatically when it drops below that.
        requireActivity().addMenuProvider(
            object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    with(this@BaseFragment) {
                        // Kept so getSecrets can clear this menu later.
                        this.menu = menu
                        menuInflater.inflate(menuRes, menu)
                        // The first item is hidden from the bar and shown as the toolbar image
                        // instead; tapping that image passes the item to onItemSelected, as a
                        // normal selection would.
                        menu.getItem(0)?.apply {
                            isVisible = false
                            setNavigationIcon(
                                this@apply.icon,
                                showBackground,
                                this@apply.title?.toString()
                            ) {
                                onItemSelected.invoke(this@apply)
                            }
                        }
                        // Hook called after every menu creation; it does nothing unless
                        // overridden.
                        showFailure()
                    }
                }

                // Every selection is reported as handled here. The items left in the bar reach
                // onItemSelected as the logo click does.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    onItemSelected.invoke(menuItem)
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
