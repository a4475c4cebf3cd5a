/*
 * Shows a bottom sheet for one badge category. The badge id from the arguments goes to the view
 * model in onCreate, and onData renders each category the view model emits into a title, a
 * progress count and a paged carousel backed by BadgesAdapter. A page-change callback keeps one
 * badge marked selected, writes the position back into the category and sends the badge's event
 * name to analytics. onDestroy unregisters that callback.
 */
package ui.badges

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.analytics.Analytics
import app.binding.TabbedPagerBinding as BottomSheetBadgeDetailsBinding
import app.delivery3.BadgeCategory
import app.util.logScreenView
import app.util.observeNonNull
import app.util.toggleVisibility
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import org.koin.android.ext.android.inject
import ui.base.BaseBindingBottomSheet
import ui.base.BaseFragment

class BadgeInfoSheet : BaseBindingBottomSheet<BottomSheetBadgeDetailsBinding, BadgeViewModel>(
    BottomSheetBadgeDetailsBinding::inflate
) {
    // The view model factory is taken from the hosting fragment
    override val viewModel: BadgeViewModel by viewModels(factoryProducer = {
        (parentFragment as BaseFragment<*, *>).hostState.viewModelFactory
    })

    val navigator : Analytics by inject()

    /**
     * Holds the callback last registered in onData so that onDestroy can unregister it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val category = args.getString(SELECTED_BADGE) ?: return
            viewModel.selectBadge(category)
        }
        requireActivity().logScreenView("Mes badges - D\u00e9tails", "badges_details")
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding may already be null here, in which case nothing is unregistered.
        binding?.apply {
            pageChangeCallback?.also(viewPager::unregisterOnPageChangeCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewLiveData.observeNonNull(viewLifecycleOwner, ::onData)
        withBinding {
            iconImage.setOnClickListener { dismiss() }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onData(category: BadgeCategory) = withBinding {
        titleText.text = category.title
        subtitleText.text = "(${category.unlockedCount}/${category.totalCount})"
        // width is the full screen width minus the spacing dimension, and the page transformer
        // below offsets pages by it.
        val space = resources.getDimension(R.dimen.badge_layout_spacing)
        val width = Resources.getSystem().displayMetrics.widthPixels - space
        viewPager.apply {
            // Keeps up to three pages on each side laid out, so the neighbours drawn beside the
            // current page exist.
            offscreenPageLimit = 3
            adapter = BadgesAdapter(category.badges)
            setPageTransformer { page, position ->
                page.translationX = -width * position
                val scale = 1 - abs(position) * 0.2f
                page.scaleX = scale
                page.scaleY = scale
            }
            // The mediator builds one tab per page and links tab and pager selection; each tab
            // view is made clickable.
            TabLayoutMediator(tabLayout, this) { tab, _ ->
                tab.view.isClickable = true
            }.attach()
            // Setting the item before the pager is attached is deferred to the first attach, and
            // the listener removes itself so it fires only once.
            if (ViewCompat.isAttachedToWindow(this)) {
                setCurrentItem(category.currentBadgeIndex, false)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        removeOnAttachStateChangeListener(this)
                        setCurrentItem(category.currentBadgeIndex, false)
                    }

                    override fun onViewDetachedFromWindow(view: View) = Unit
                })
            }
            // Starts at the initial index so that selecting that page first does not clear its own
            // flag.
            var previousSelectedIndex = category.currentBadgeIndex
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Clears the old page's flag and rebinds that page before moving the marker,
                    // so only one badge stays selected.
                    if (previousSelectedIndex != position) {
                        category.badges[previousSelectedIndex].selected = false
                        viewPager.adapter?.notifyItemChanged(previousSelectedIndex)
                        previousSelectedIndex = position
                    }
                    // Written back into the category object received from the view model, so its
                    // stored index follows the pager.
                    category.currentBadgeIndex = position
                    category.badges[position].selected = true
                    viewPager.adapter?.notifyItemChanged(position)
                    // Only badges with an event name are tracked.
                    category.badges[position].eventName?.also {
                        navigator.track(root.context, it)
                    }
                }
            }
            pageChangeCallback?.also(::registerOnPageChangeCallback)
            viewPager.toggleVisibility(true)
            tabLayout.toggleVisibility(true)
        }
    }

    companion object {
        private const val SELECTED_BADGE = "SELECTED_BADGE"

        /**
         * Stores the id under SELECTED_BADGE, which onCreate reads back to select the badge.
         */
        fun newInstance(badgeId: String): BadgeInfoSheet {
            return BadgeInfoSheet().apply {
                arguments = bundleOf(SELECTED_BADGE to badgeId)
            }
        }
    }
}
