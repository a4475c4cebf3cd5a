/*
 * Builds the badges screen once its view exists: a header that sums up overall progress and an
 * accordion list of categories. The header progress is derived from the same category list that
 * feeds the adapter, so the counts and the rows come from a single read. Badge callbacks flow back
 * here: a click opens BadgeInfoSheet, and a finished reveal is stored through the view model with
 * true.
 */
package app.badges

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.delivery3.BadgesProgress
import app.util.buildCountLabel
import app.util.toggleVisibility
import app.binding.CoordinatorBinding as FragmentBadgesCategoriesBinding
import ui.badges.BadgeInfoSheet
import ui.base.BaseFragment

class BadgesFragment :
    BaseFragment<BadgesCategoriesAndroidViewModel, FragmentBadgesCategoriesBinding>(
        vmClazz = BadgesCategoriesAndroidViewModel::class.java,
        inflate = FragmentBadgesCategoriesBinding::inflate,
        analyticsScreen = "Mes badges",
        analyticsId = "badges"
    ) {

    companion object {
        fun create() = BadgesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            // When the view model returns null, neither the header nor the list is filled in.
            viewModel.getBadgeCategories()?.let {
                val progress = BadgesProgress(it)

                titleView.setText(progress.titleRes)

                descriptionView.toggleVisibility(progress.allUnlocked)

                // descriptionView only gets the headerRes text when every badge is unlocked.
                if (progress.allUnlocked) {
                    descriptionView.setText(progress.headerRes)
                }

                includedView.apply {
                    progressIndicator.setProgressCompat(progress.progressPercent, true)
                    label.setText(
                        requireContext().buildCountLabel(
                            progress.unlocked,
                            progress.total
                        )
                    )
                }

                listView.apply {
                    // With no item animator, the payload rebinds coming from CategoriesAdapter
                    // update rows in place instead of crossfading them.
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = CategoriesAdapter(
                        categories = it.map { badgesCategory -> CategoryData(badgesCategory) },
                        setBadgeHasBeenAnimated = this@BadgesFragment::setBadgeHasBeenAnimated,
                        badgeClicked = this@BadgesFragment::badgeClicked,
                        analyticsWrapper = appSettings
                    )
                }
            }
        }
    }

    private fun badgeClicked(badgeId: String) {
        val dialog = BadgeInfoSheet.newInstance(badgeId)
        dialog.show(childFragmentManager, null)
    }

    private fun setBadgeHasBeenAnimated(badgeId: String) {
        viewModel.setBadgeHasBeenAnimated(badgeId, true)
    }
}
