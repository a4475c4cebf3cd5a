/*
 * Builds the account tab's menu as a list of two summary cards followed by plain menu entries. The
 * title comes from the shared account status. The list is built only once ProfileViewModel emits
 * badge counts. Each click is passed straight to a ProfileViewModel method, so navigation is
 * decided there and not in this fragment.
 */
package home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerScrollBinding
import app.profile.CardMenu
import app.profile.CardMenuDelegate
import app.profile.ProfileViewModel
import app.util.observeNonNull
import com.garlenex.R
import ui.base.BaseFragment
import ui.base.MenuAdapter
import ui.base.MenuItem

/**
 * The account tab's home menu: the user's name, the regular trips and badges cards with their
 * counts, then the menu entries and logout.
 */
class AccountMenuFragment : BaseFragment<ProfileViewModel, RecyclerScrollBinding>(
    ProfileViewModel::class.java,
    RecyclerScrollBinding::inflate,
    "Mon Profil",
    "profile"
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title follows every non-null status emission, so a later change of name updates it
        // without rebuilding the menu.
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner) { status ->
            withBinding { titleText.text = status.header.fullName }
        }
        // The observer is registered before loadBadgesCount runs below, so the counts that the
        // load emits reach showMenu.
        viewModel.badgesCount.observeNonNull(viewLifecycleOwner, ::showMenu)
        // The layout manager is set once per view here, while showMenu only swaps the adapter, so
        // a late emission never finds the list without one.
        withBinding { recyclerView.layoutManager = LinearLayoutManager(requireContext()) }
        viewModel.loadBadgesCount()
    }

    /**
     * Each counts emission builds a new adapter and replaces the whole list rather than updating
     * the cards in place.
     */
    private fun showMenu(counts: ProfileViewModel.OblaDexAndBadgesCounts) = withBinding {
        // The regular trips card gets one number, the remaining count. The badges card gets two,
        // the unlocked count and then the total, all as strings.
        val cards = listOf(
            CardMenu(
                R.string.badge_category_regular_trips, R.drawable.ic_chevron_right,
                androidx.appcompat.R.attr.colorPrimary, R.drawable.ic_badge_regular_trips_unlocked_1,
                viewModel::onNorviTixClick, counts.remainingOblaDexCount.toString()
            ),
            CardMenu(
                R.string.account_menu_badges, R.drawable.ic_chevron_right,
                androidx.appcompat.R.attr.colorAccent, R.drawable.ic_badge_welcome_unlocked,
                viewModel::onBadgeClick, counts.unlockedBadgesCount.toString(), counts.allBadgesCount.toString()
            ),
        )
        val entries = listOf(
            MenuItem(R.string.profile, R.drawable.ic_profile, onItemClick = viewModel::onEditProfileClick),
            MenuItem(R.string.account_menu_transport, R.drawable.ic_drive, onItemClick = viewModel::onTransportMeanClick),
            MenuItem(R.string.account_menu_referral, onItemClick = viewModel::onReferralClick),
            MenuItem(R.string.notifications_title, onItemClick = viewModel::onNotificationsClick),
            MenuItem(R.string.profile_shopper_documents, R.drawable.ic_files, onItemClick = viewModel::onDocumentsClick),
            MenuItem(R.string.account_menu_about, R.drawable.ic_information, onItemClick = viewModel::onAboutClick),
            MenuItem(R.string.account_menu_logout, onItemClick = viewModel::onLogoutClick),
        )
        // ConcatAdapter shows the cards first and the menu entries after them, in list order, so
        // logout stays last.
        recyclerView.adapter = ConcatAdapter(CardMenuDelegate(cards), MenuAdapter(entries))
    }
}
