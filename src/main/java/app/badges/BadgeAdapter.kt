/*
 * Renders one category's badges as rows and plays a reveal for badges flagged as new. A new badge
 * starts on iconRes, fades to 30% alpha, switches to unlockedIconRes and fades back in, while the
 * overlay animation also plays. When the overlay ends, BadgeAnimationListener passes the badge id
 * to both callbacks so the owner can store the result and clear the new state. A click forwards
 * the id and logs the badge's event name when it has one.
 */
package app.badges

import android.animation.Animator
import android.view.View
import app.analytics.Analytics
import app.delivery3.Badge
import app.binding.LottieOverlayBinding as ItemBadgeBinding
import ui.base.BindingListAdapter

class BadgeAdapter(
    private val items: List<Badge>,
    val setBadgeHasBeenAnimated: (badgeId: String) -> Unit,
    val setBadgeIsNotNew: (badgeId: String) -> Unit,
    private val badgeClicked: (badgeId: String) -> Unit,
    private val analyticsWrapper: Analytics
) : BindingListAdapter<ItemBadgeBinding, Badge>(ItemBadgeBinding::inflate) {

    override fun getItems() = items

    /**
     * Icon choice per badge: a new badge shows iconRes until the fade swaps it, an unlocked one
     * shows unlockedIconRes, and any other badge stays on iconRes.
     */
    override fun bindItem(binding: ItemBadgeBinding, item: Badge) = with(binding) {
        text.text = item.title

        if (item.isNew) {
            icon.setImageResource(item.iconRes)
            icon.animate()
                .alpha(0.3f)
                .setListener(BadgeAlphaListener(this, item))

            animation.playAnimation()
            animation.addAnimatorListener(
                BadgeAnimationListener(this, this@BadgeAdapter, item)
            )
        } else if (item.isUnlocked) {
            icon.setImageResource(item.unlockedIconRes)
        } else {
            icon.setImageResource(item.iconRes)
        }

        container.setOnClickListener { onBadgeClick(item, this, it) }
    }

    private fun onBadgeClick(
        item: Badge,
        binding: ItemBadgeBinding,
        view: View
    ) {
        badgeClicked(item.id)
        // The click callback always runs; analytics is only tracked when the badge has an
        // eventName.
        item.eventName?.let { analyticsWrapper.track(binding.root.context, it) }
    }

    private class BadgeAlphaListener(
        private val binding: ItemBadgeBinding,
        private val item: Badge
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.icon.setImageResource(item.unlockedIconRes)
            // The animator keeps its listener, so drop it before fading back in
            binding.icon.animate()
                .setListener(null)
                .alpha(1f)
                .setDuration(600)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private class BadgeAnimationListener(
        private val binding: ItemBadgeBinding,
        private val adapter: BadgeAdapter,
        private val item: Badge
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Root clicks are turned off while the overlay plays and only come back in
            // onAnimationEnd.
            binding.root.isClickable = false
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.root.isClickable = true

            // Both callbacks get the same id. The first one reaches the view model's update. The
            // second clears isNew, so a later bind of this badge takes the non-new branch and does
            // not replay the reveal.
            adapter.setBadgeHasBeenAnimated(item.id)
            adapter.setBadgeIsNotNew(item.id)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
