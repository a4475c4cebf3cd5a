/*
 * Shows the about screen. It offers a menu of terms, data copy, account deletion and licences,
 * shows how long ago the user registered, and shows the app version. Deleting the account takes
 * several steps: a confirmation dialog calls viewModel.deleteUser, the view model posts
 * userDeleted, and showDeleteDialog then clears push and tracking state. A final dialog that
 * cannot be cancelled then logs the user out through reload. The observers are registered before
 * getUser so that the loaded user reaches onUser.
 */
package about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.onesignal.OneSignal
import com.garlenex.R
import app.analytics.EventName
import app.binding.ListItemBinding as FragmentAboutBinding
import org.joda.time.DateTime as DateBuilder
import org.joda.time.Days as DaysSince
import app.delivery3.UserHeader
import app.dialog.MessageDialog
import app.util.addGridSpacing
import app.util.observeAlways
import app.util.observeAndClear
import ui.base.BaseFragment
import ui.base.MenuAdapter
import ui.base.MenuItem as MenuItem2

class AboutFragment : BaseFragment<AboutAndroidViewModel, FragmentAboutBinding>(
    AboutAndroidViewModel::class.java,
    FragmentAboutBinding::inflate,
    "Mon Profil - À propos",
    "profile_about"
) {
    /**
     * Set only in onUser. Reading it before a user has arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String

    /**
     * Called only after the view model reports a successful deletion. It records the deletion
     * event, removes the user's OneSignal tags, and stops location sharing and push before showing
     * the closing dialog.
     */
    private fun showDeleteDialog() {
        appSettings.track(requireContext(), EventName.DeleteAccount)
        Adjust.trackEvent(AdjustEvent("48wrul"))
        OneSignal.deleteTags(mutableListOf("name", "id_user", "nb_errand", "email_user"))
        OneSignal.setLocationShared(false)
        OneSignal.disablePush(true)
        MessageDialog.Builder(requireContext())
            .setLottie(2131886142)
            .setTitleRes(R.string.account_delete_popup_content_after_cgu_delete)
            .setDescriptionRes(R.string.account_delete_popup_ok_after_cgu_delete)
            .addFilledButtonRes(R.string.validate) {
                // Validating is the only way out of this dialog because it cannot be cancelled, so
                // every deletion ends in a logout.
                viewModel.reload()
                it.dismissAllowingStateLoss()
            }
            .setCancelable(false)
            .create()
            .show(childFragmentManager, "")
    }

    @SuppressLint("SetTextI18n")
    private fun onUser(user: UserHeader?) {
        // A null user leaves the text as it was.
        user ?: return
        email = user.email
        // Counts the whole days from registration to now. For example, a user who registered 10
        // days ago falls in 7..99 and sees " 10 " followed by the days string.
        val dateDelta = DaysSince.daysBetween(user.registrationDateParsed, DateBuilder()).days
        binding?.firstText?.text =
            " " + when (dateDelta) {
                0 -> getString(R.string.today)
                1 -> getString(R.string.yesterday)
                in 2..6 -> getString(R.string.less_than_week)
                in 7..99 -> "$dateDelta " + getString(R.string.days)
                in 100..364 -> getString(R.string.less_than_one_year)
                else -> getString(R.string.on_the_) + " " + user.registrationDateParsed.toString("dd MMMM yyyy")
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userLiveData.observeAlways(viewLifecycleOwner, ::onUser)
        // Each deletion event opens the closing dialog.
        viewModel.userDeleted.observeAndClear(viewLifecycleOwner) { showDeleteDialog() }
        withBinding {
            val version = "5.25.1 (603812)"
            trailingText.text = getString(R.string.version) + " $version"
            recyclerList.layoutManager = LinearLayoutManager(requireContext())
            recyclerList.addGridSpacing(resources.getDimensionPixelSize(R.dimen.standard_space))
            // Only the delete item asks for confirmation first. The other items go straight to the
            // view model, which adds the login state.
            recyclerList.adapter =
                MenuAdapter(
                    listOf(
                        MenuItem2(R.string.delivery3_menu_cgu, R.drawable.ic_files, onItemClick = { viewModel.onCguClick() }),
                        MenuItem2(R.string.profile_about_copy, R.drawable.ic_file, onItemClick = { viewModel.onDataCopyClick() }),
                        MenuItem2(R.string.profile_about_infos_delete, R.drawable.ic_trash, onItemClick = {
                            MessageDialog.Builder(requireContext())
                                .setLottie(2131886133)
                                .setDescriptionRes(R.string.dialog_delete_account_message)
                                .addFilledButtonRes(R.string.dialog_delete_account_confirm) {
                                    // Deletion starts only after confirmation. The dialog closes
                                    // at once without waiting for the result, which arrives later
                                    // through userDeleted.
                                    viewModel.deleteUser()
                                    it.dismissAllowingStateLoss()
                                }
                                .addDefaultButtonRes(R.string.cancel) {
                                    it.dismissAllowingStateLoss()
                                }
                                .create()
                                .show(childFragmentManager, "")
                        }),
                        MenuItem2(R.string.licences, onItemClick = { viewModel.onLicencesClick() })
                    )
                )
        }
        // Starts loading the user. The result comes back through userLiveData into onUser.
        viewModel.getUser()
    }

    companion object {
        fun create() = AboutFragment()
    }
}
