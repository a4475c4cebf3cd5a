/*
 * Hosts the app's main screen around a bottom navigation bar. Tab selections, deep links and the
 * default start all become navigate calls on the injected navigator, which holds this activity
 * from onCreate until onDestroy. View-model LiveData drives the bar: a user enables or disables
 * its items, and account status, chat refresh and ongoing-delivery flows show or hide item badges.
 * Instance state goes through the view model instead of the system bundle: onSaveInstanceState
 * stashes a copy, and onCreate and onRestoreInstanceState consume it. Two receivers registered in
 * onResume and removed in onPause show notification dialogs and refresh account status.
 */
package com.garlenex.ui

import app.analytics.Analytics
import app.analytics.EventName
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.garlenex.MainApplication
import com.garlenex.R
import com.garlenex.model.models.userFile.DocumentStatus
import databinding.ActivityMainBinding
import app.dialog.MessageDialog
import app.ui.support.EventGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import oj.j as Presenter
import receiver.MainActivityReceiver
import app.util.copyBundle
import app.util.disableItems
import app.util.dpToPx
import app.util.enableItems
import app.util.getThemeColor
import app.util.logPendingEvents
import app.util.observeAlways
import app.util.observeNonNull
import app.util.toggleVisibility
import app.delivery3.DocumentsUiState
import app.delivery3.DeliveryData
import app.delivery3.StepGroup
import app.delivery3.UserHeader
import app.viewmodel.MainAndroidViewModel

@Suppress("TooManyFunctions")
class MainActivity : AppCompatActivity() {

    companion object

    /**
     * Set in onCreate and cleared in onDestroy; every access goes through ?. so view updates
     * arriving after destroy do nothing.
     */
    private var _binding: ActivityMainBinding? = null

    val mainViewModel: MainAndroidViewModel by viewModel()

    private val navigationViewModel: FeatureNavigator by inject()

    private val dialogManager: EventGate by inject()

    private val snackbarController: Analytics by inject()
    /**
     * Overlay returned by showOverlay, kept so onDelivery can hide it before showing a new one.
     */
    private var deliveryTracker: Presenter? = null
    /**
     * Pending delayed visibility change from showBottomNavigation; cancelled on each call so only
     * the latest request is applied.
     */
    private var chatJob: Job? = null
    /**
     * Collector of badgeFlow for the account badge, replaced on every account status update.
     */
    private var accountStatusJob: Job? = null
    /**
     * Receives false for the system back action and true for the toolbar home button; the default
     * does nothing, so back presses are swallowed until it is set.
     */
    var backPressListener: (Boolean) -> Unit = {}

    /**
     * Created enabled, so while the activity is started every system back press goes to
     * backPressListener instead of finishing the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressListener(false)
        }
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        val configuration = context?.resources?.configuration
        // Ignore the system font size
        val overrideConfiguration = Configuration(configuration).apply {
            fontScale = 1f
        }
        // Must run before resources are first read, which is why it sits in attachBaseContext
        // rather than onCreate.
        applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The state is kept in the view model, see onSaveInstanceState
        super.onCreate(consumeSavedState())

        ActivityMainBinding.inflate(layoutInflater)
            .also { _binding = it }
            .let {
                setContentView(it.root)
                onBackPressedDispatcher.addCallback(this, backPressedCallback)
            }

        (application as? MainApplication)?.let {
            // Application start and stop hooks are pointed at this activity's view model; each
            // onCreate replaces them.
            it.onStopAction = { mainViewModel.onBackground() }
            it.onStartAction = { mainViewModel.refreshIfSecretsPresent() }
        }

        navigationViewModel.setActivity(this)
        mainViewModel.accountStatusLiveData.observeNonNull(this, ::onAccountStatus)
        mainViewModel.refreshLiveData.observeNonNull(this, ::onNewChat)
        // Unlike the two observers above, this one also delivers null, which onUser uses to
        // disable the bar.
        mainViewModel.userLiveData.observeAlways(this, ::onUser)

        // Runs before setupBottomNavigation, so the tab that handleDeepLink selects here does not
        // fire onBottomNavSelected.
        intent.data?.let(::handleDeepLink) ?: run {
            showDefaultTab()
        }

        setupBottomNavigation()
        registerChatReceiver()

        // Shows the rating dialog when the gate's condition is met, skipped if the fragment
        // manager is already destroyed.
        dialogManager.setOnConditionMet {
            if (!supportFragmentManager.isDestroyed) {
                RatingDialogFragment.newInstance().show(
                    supportFragmentManager,
                    RatingDialogFragment::class.java.simpleName
                )
            }
        }

        // ProfileCompleted stops location tracking and ProfileValidated starts it; other events
        // are ignored.
        snackbarController.listener = { action ->
            @Suppress("UnnecessaryParentheses")
            when (action) {
                is EventName.ProfileCompleted -> mainViewModel.stopLocationTracking()
                is EventName.ProfileValidated -> mainViewModel.startLocationTracking()
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationViewModel.setActivity(null)
        _binding = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let(::handleDeepLink)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            backPressListener.invoke(true)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with the registrations in onResume, because unregisterReceiver throws
        // for a receiver that is not registered.
        unregisterReceiver(notificationReceiver)
        unregisterReceiver(documentsReceiver)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Uses the view-model stash because the system bundle was emptied by onSaveInstanceState.
        val bundle = consumeSavedState()
        super.onRestoreInstanceState(bundle)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(notificationReceiver, "com.garlenex.SHOW_NOTIFICATION")
        registerReceiver(documentsReceiver, "com.garlenex.ACTION_DOCUMENTS_UPDATED")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keep the state in the view model and hand an empty bundle to the system
        mainViewModel.savedBundle = copyBundle(outState)
        // Cleared only after copying, so the stash keeps its data while the bundle handed to the
        // system stays empty.
        outState.clear()
    }

    private fun showDefaultTab() {
        navigationViewModel.navigate(ScreenState.Start(true), null)
    }

    /**
     * Read-once: the stash is nulled right after copying so a later restore cannot reuse old
     * state.
     */
    private fun consumeSavedState(): Bundle {
        return copyBundle(mainViewModel.savedBundle).also {
            mainViewModel.savedBundle = null
        }
    }

    private fun handleDeepLink(uri: Uri) {
        // The URI host picks the tab, for example a link whose host is "wallet" selects nav_wallet
        // and any unknown host selects nav_home. When a new intent arrives after setup, this
        // selection also triggers the item listener's navigate call before handleDeeplink runs.
        _binding?.bottomNavigation?.let { bottomNav ->
            val tabId = when (uri.host) {
                "deliveries" -> R.id.nav_deliveries
                "wallet" -> R.id.nav_wallet
                "account" -> R.id.nav_account
                "support" -> R.id.nav_support
                else -> R.id.nav_home // fallback
            }
            bottomNav.selectedItemId = tabId
        }
        // The navigator receives the login state along with the URI, and the user is then
        // reloaded.
        navigationViewModel.handleDeeplink(mainViewModel.isLoggedIn(), uri)

        mainViewModel.getUser()
    }

    private fun setupBottomNavigation() {
        _binding?.bottomNavigation?.let { bav ->
            bav.disableItems()
            bav.setOnItemReselectedListener(::onBottomNavReselected)
            bav.setOnItemSelectedListener {
                onBottomNavSelected(this, it)
            }
        }
    }

    private fun registerChatReceiver() {
        MainActivityReceiver().also { receiver ->
            val filter = IntentFilter("com.garlenex.ACTION_NEW_CHAT")
            // Not exported, so only broadcasts from within the app reach this receiver.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context?, i: Intent?) {
            val title = i?.extras?.getString("EXTRA_TITLE").orEmpty()
            // A missing title becomes empty, but a missing body drops the broadcast without a
            // dialog.
            val body = i?.extras?.getString("EXTRA_BODY") ?: return
            showNotificationDialog(title, body)
        }
    }
    private val documentsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The refreshed status comes back through accountStatusLiveData into onAccountStatus.
            mainViewModel.refreshAccountStatus()
        }
    }

    private fun registerReceiver(r: BroadcastReceiver, action: String) {
        val filter = IntentFilter(action)
        ContextCompat.registerReceiver(this, r, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Each known item maps to its screen state; an unknown id returns false so the bar does not
     * select it.
     */
    private fun onBottomNavSelected(activity: MainActivity, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.nav_deliveries -> {
                activity.navigationViewModel.navigate(ScreenState.Deliveries(true), null)
                true
            }
            R.id.nav_wallet -> {
                activity.navigationViewModel.navigate(ScreenState.Wallet(true), null)
                true
            }
            R.id.nav_support -> {
                activity.navigationViewModel.navigate(ScreenState.Support(true), null)
                true
            }
            R.id.nav_account -> {
                activity.navigationViewModel.navigate(ScreenState.Account(true), null)
                true
            }
            R.id.nav_home -> {
                activity.navigationViewModel.navigate(ScreenState.Home(true), null)
                true
            }
            else -> false
        }
    }

    /**
     * Tapping the current tab again does nothing, so the screen is not rebuilt.
     */
    private fun onBottomNavReselected(@Suppress("UNUSED_PARAMETER") menuItem: MenuItem) = Unit

    private fun showNotificationDialog(title: String, body: String) {
        // The OK button dismisses via DismissDialogAction.
        MessageDialog.Builder(this)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.action_ok, onClick = DismissDialogAction)
            .create()
            .show(supportFragmentManager, null)
    }

    private fun onAccountStatus(state: DocumentsUiState) {
        state.logPendingEvents(
            context = this,
            wrapper = snackbarController,
            alreadyValidated = mainViewModel.isPremiumActive(),
            alreadyCompleted = mainViewModel.isLoggedIn2()
        )
        // Each status update replaces the previous collector, so badge updates come from the
        // latest status only.
        accountStatusJob?.cancel()
        accountStatusJob = lifecycleScope.launch {
            // Computed once per status and combined with every badgeFlow value, so a refused
            // document keeps the account badge visible even when the flow emits false.
            val hasRefusedDocument = state.summary.statusesByLabel.any { it.value == DocumentStatus.REFUSED }
            mainViewModel.badgeFlow.collectLatest {
                updateBadge(R.id.nav_account, hasRefusedDocument || it)
            }
        }
    }

    private fun onUser(state: UserHeader?) {
        _binding?.bottomNavigation?.let { bav ->
            if (state != null) {
                bav.enableItems()
                // Each non-null user starts a new collector that mirrors ongoing deliveries onto
                // the deliveries badge.
                lifecycleScope.launch {
                    mainViewModel.ongoingDeliveriesFlow.collectLatest {
                        updateBadge(R.id.nav_deliveries, it)
                    }
                }
            } else {
                bav.disableItems()
                // Without a user the bar falls back to the home tab.
                bav.selectedItemId = R.id.nav_home
            }
        }
    }

    private fun onNewChat(hasUnread: Boolean) {
        updateBadge(R.id.nav_support, hasUnread)
    }

    fun onDelivery(delivery: DeliveryData, tutorialInfo: StepGroup) {
        // Hiding first ensures only the newest overlay is visible.
        deliveryTracker?.hide()
        deliveryTracker = delivery.showOverlay(this, tutorialInfo)
        deliveryTracker?.show()
    }

    fun showBottomNavigation(show: Boolean) {
        chatJob?.cancel()
        // Waits 100 ms before switching to Main for the view change; with the cancel above,
        // calling show(false) then show(true) 50 ms later applies only true.
        chatJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            withContext(Dispatchers.Main) {
                _binding?.bottomNavigation?.toggleVisibility(show)
            }
        }
    }

    private fun updateBadge(bottomNavItemId: Int, show: Boolean) {
        _binding?.bottomNavigation?.let { bav ->
            bav.getOrCreateBadge(bottomNavItemId).run {
                isVisible = show
                setBackgroundColor(getThemeColor(zendesk.chat.R.attr.colorError))
                horizontalOffset = 2.dpToPx()
            }
        }
    }

    /**
     * Dismisses with state loss allowed, so an OK tap after state has been saved does not throw.
     */
    private object DismissDialogAction : (DialogFragment) -> Unit {
        override fun invoke(fragment: DialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
