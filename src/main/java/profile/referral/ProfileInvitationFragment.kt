/*
 * Shows the user's referral screen. Once the view model publishes a user, it chooses a disabled
 * state when the user has made no deliveries and an enabled state that shows the invitation code
 * and amount. Tapping the card copies the code to the clipboard and swaps the visible groups for
 * two seconds. The action button logs an analytics event and hands the code to the view model for
 * sharing. The observer is registered before `getUser` is called so the loaded user reaches
 * `onUser`.
 */
package profile.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import app.R
import app.analytics.EventName
import app.binding.GroupedCardBinding as FragmentFriendInvitationBinding
import app.delivery3.UserHeader as UserData
import app.util.observeAlways
import ui.base.BaseFragment

class ProfileInvitationFragment : BaseFragment<ProfileInvitationViewModel, FragmentFriendInvitationBinding>(
    vmClazz = ProfileInvitationViewModel::class.java,
    inflate = FragmentFriendInvitationBinding::inflate,
    analyticsScreen = "Mon Profil - Parrainage",
    analyticsId = "profile_invitation"
) {

    companion object {
        fun create(): ProfileInvitationFragment {
            return ProfileInvitationFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to `viewLifecycleOwner`, so updates stop when the view is destroyed, not when the
        // fragment is.
        viewModel.userLiveData.observeAlways(viewLifecycleOwner) { user: UserData? ->
            onUser(
                user
            )
        }

        viewModel.getUser()
    }

    private fun onUser(user: UserData?) {
        withBinding {
            // A null user changes nothing, so groupC keeps whatever visibility the layout or
            // an earlier user gave it.
            user?.let {
                groupC.visibility = View.VISIBLE
                // Only exactly zero deliveries gives the disabled state; any other count,
                // including a negative one, goes to the enabled branch.
                if (it.deliveryCount == 0) {
                    footer.text = getString(R.string.profile_invitation_disabled_note)
                    labelD.text =
                        SpannableStringBuilder().apply {
                            append(getString(R.string.please))
                            append(" ")
                            // Arguments are evaluated left to right, so the start is the length
                            // before "make" is appended and the end is the length after. For
                            // example, if "please" plus a space is 7 chars and "make" is 5, the
                            // bold span covers 7..12. With INCLUSIVE_EXCLUSIVE, text inserted at
                            // the start of the span becomes bold but text appended after it does
                            // not.
                            this.setSpan(
                                StyleSpan(Typeface.BOLD),
                                this.length,
                                this.append(getString(R.string.make)).length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append(" ")
                            append(getString(R.string.profile_invitation_disabled))
                        }

                    // The code group, the amount group and the share button are all hidden while
                    // the invitation is disabled.
                    groupB.visibility = View.GONE
                    groupA.visibility = View.GONE
                    actionButton.visibility = View.GONE
                } else {
                    footer.text = getString(R.string.profile_invitation_enabled_note)
                    labelD.text = getString(R.string.profile_invitation_enabled)
                    valueA.text = it.invitationCode
                    groupB.visibility = View.VISIBLE
                    // The amount text is set even when its group is hidden for a zero amount.
                    groupA.visibility = if (it.invitationAmount != 0) View.VISIBLE else View.GONE
                    title.text = it.invitationAmount.toString() + " " + getString(R.string.profile_account_currency)
                    actionButton.visibility = View.VISIBLE
                    // Both listeners capture this user, and `this` here is the binding. Each new
                    // user replaces the previous listeners.
                    card.setOnClickListener { view -> this@ProfileInvitationFragment.onCopyClicked(it, this,view) }
                    actionButton.setOnClickListener { view -> this@ProfileInvitationFragment.onShareClicked(it, view) }
                }
            }
        }
    }
    private fun onCopyClicked(user: UserData, binding: FragmentFriendInvitationBinding, view: View) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(null, user.invitationCode)
        clipboard.setPrimaryClip(clip)

        // INVISIBLE, unlike GONE, keeps the hidden groups' space, so the card keeps its size while
        // the copied state shows.
        binding.groupD.visibility = View.VISIBLE
        binding.groupC.visibility = View.INVISIBLE
        binding.groupB.visibility = View.INVISIBLE
        // After 2000 ms, the groups return to their normal visibility.
        Handler(Looper.getMainLooper()).postDelayed(
            { resetCopiedState(binding) },
            2000
        )
    }

    /**
     * Sets groupC and groupB visible whatever they were before the copy.
     */
    private fun resetCopiedState(binding: FragmentFriendInvitationBinding) {
        binding.groupD.visibility = View.GONE
        binding.groupC.visibility = View.VISIBLE
        binding.groupB.visibility = View.VISIBLE
    }

    private fun onShareClicked(user: UserData, view: View) {
        // track the referral share in analytics
        appSettings.track(this.requireContext(), EventName.InvitationShare)

        // The view model forwards the code and the current login state to its share callback.
        viewModel.shareReferralCode(user.invitationCode)


    }
}
