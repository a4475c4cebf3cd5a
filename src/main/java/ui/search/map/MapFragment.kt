/*
 * Shows a pager of delivery cards over a map, plus a modal that explains why no delivery can be
 * booked yet. The delivery id and internal reference passed as arguments are copied into the view
 * model in onCreate. onViewCreated then registers observers and handler classes that call back
 * into handleMapState, updateTripInfo, updateMapFilter and the other internal methods. A Success
 * state selects a delivery, syncs the pager and title, and publishes the selection;
 * onSelectedDelivery then clears the map and draws that delivery's route. Delivery detail opens as
 * a child fragment, and both its result and handleBackPress show the pager and banner again.
 */
package ui.search.map

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.analytics.EventName
import app.analytics.EventPrefix
import app.binding.MapPanelBinding
import app.delivery3.DeliveriesState
import app.delivery3.DeliveriesStatus
import app.delivery3.DeliveryData
import app.delivery3.DocumentsUiState
import app.talroza.DeliveryDetailFragment
import app.ui.country.RequiredInformationsBottomSheet
import app.dialog.MessageDialog
import app.util.formatTime
import app.util.observeNonNull
import app.util.popBackStackSafely
import app.util.toggleVisibility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import m4.c_2
import o4.j
import ui.base.BaseFragment
import ui.base.MenuRoute
import ui.base.MenuState
import java.util.Locale
import kotlin.math.abs

class MapFragment :
    BaseFragment<MapAndroidViewModel, MapPanelBinding>(
        vmClazz = MapAndroidViewModel::class.java,
        inflate = MapBindingInflater,
        analyticsScreen = "Recherche course - Carte",
        analyticsId = "search",
    ) {

    companion object {
        private const val ARG_DELIVERY_ID = "DELIVERY_ID"
        private const val ARG_DELIVERY_INTERNAL_REFERENCE = "DELIVERY_INTERNAL_REFERENCE"
        /**
         * The same key registers the result listener in showDeliveryDetail and matches the
         * incoming request there.
         */
        private const val REQUEST_CODE_MAP_DELIVERY_DETAIL =
            "REQUEST_CODE_MAP_DELIVERY_DETAIL"

        /**
         * Either argument may be null; onCreate reads both back into the view model before any
         * view exists.
         */
        fun newInstance(deliveryId: String?, deliveryInternalReference: String?): MapFragment {
            return MapFragment().apply {
                arguments = bundleOf(
                    ARG_DELIVERY_ID to deliveryId,
                    ARG_DELIVERY_INTERNAL_REFERENCE to deliveryInternalReference
                )
            }
        }
    }

    /**
     * Cached so toggleBottomSheet(true) reuses one sheet instead of stacking new ones; hiding the
     * sheet drops the reference.
     */
    private var bottomSheet: RequiredInformationsBottomSheet? = null
    /**
     * Copied from the state in showDeliveryModal before buildLastBookedLabel reads it for the same
     * state.
     */
    private var lastBookedDrive: String? = null
    private var lastBookedTime: String? = null
    internal var hasPendingBooking: Boolean = false
    var googleMap: c_2? = null
    private var locationUpdates: j? = null
    /**
     * Kept so the previous listener can be unregistered before a new Success state registers
     * another one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Lazy, so appSettings is read on first use rather than at construction; withdrawal clicks
     * from cards go to showWithdrawalDialog.
     */
    internal val deliveryAdapter by lazy {
        MapDeliveriesAdapter(appSettings, DeliveryClickReference(this), ::showWithdrawalDialog)
    }

    /**
     * All three launchers are registered as field initializers, which meets the Activity Result
     * rule that registration happens before the fragment is started; results are forwarded to the
     * view model unchanged.
     */
    internal val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult ->
        viewModel.onActivityResult(activityResult)
    }
    internal val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        viewModel.onPermissionResult(permissions)
    }
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        viewModel.onNotificationPermissionGranted(granted)
    }

    /**
     * Rotation uses animatedFraction, not the 0 to 100 value, so the arrow turns from 0 through 90
     * at the halfway point to 180 degrees.
     */
    internal val rotationAnimator by lazy {
        ValueAnimator.ofFloat(0f, 100f)
            .apply {
                addUpdateListener { animation ->
                    binding?.arrowImage?.rotation = 180f * animation.animatedFraction
                }
            }
    }

    /**
     * Replaces the whole screen content with the no-deliveries message: default title, dialog,
     * pager and map hidden.
     */
    private fun showNoDeliveries() = withBinding {
        showDefaultTitle()
        val state = sharedViewModel.accountStatusLiveData.value
        // A country code becomes its display name in the default locale; with no header or
        // country, an empty string fills the placeholder.
        val deliveryCountry = state?.header?.deliveryCountry
            ?.let { Locale("", it).displayCountry } ?: ""
        showDialog(
            title = getString(R.string.map_no_deliveries).replace(
                "{{DELIVERY_COUNTRY}}", deliveryCountry
            ),
            message = null, button = null, drawableRes = R.drawable.ic_pas_de_route_pour_le, click = EmptyAction
        )
        pager.toggleVisibility(false)
        setMapVisible(false)
    }

    private fun setupUserState() = withBinding {
        // Both views call setNorviTixFlag with no argument, so each click toggles the documents
        // list.
        arrowImage.setOnClickListener { setNorviTixFlag() }
        contentLayout.setOnClickListener { setNorviTixFlag() }
        bottomLayout.setOnClickListener {
            viewModel.onBannerClick(true)
            appSettings.track(requireContext(), EventName.OpenTripCompletion)
        }
        closeImage.setOnClickListener {
            viewModel.onBannerClick(false)
            // Clearing filterActive also keeps the banner hidden on later
            // setMapControlsVisible(true) calls until onNorviTixCount sets it again.
            viewModel.filterActive = false
            setMapControlsVisible(false)
            appSettings.track(requireContext(), EventName.CloseTripCompletion)
        }
    }

    private fun setupPager() = withBinding {
        val pageMargin = requireContext().resources.getDimensionPixelSize(
            R.dimen.margin_single_delivery_pager_pager
        )
        val transformer = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(pageMargin))
            // Pages shrink vertically with their distance from the centre: position 0 keeps scale
            // 1.0, a neighbour at position 1 or -1 gets 0.9.
            addTransformer { view, pos -> view.scaleY = 1 - abs(pos) * 0.1f }
        }
        pager.apply {
            // Keeps up to three pages on each side laid out, so neighbouring scaled cards are
            // already bound when they scroll into view.
            offscreenPageLimit = 3
            adapter = deliveryAdapter
            setPageTransformer(transformer)
            (getChildAt(0) as? ViewGroup)?.run {
                overScrollMode = View.OVER_SCROLL_NEVER
                clipChildren = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // searchText falls back to an empty string while selectedQuery may stay null;
            // handleMapState matches against both.
            viewModel.searchText = it.getString(ARG_DELIVERY_ID, "")
            viewModel.selectedQuery = it.getString(ARG_DELIVERY_ID)
            viewModel.selectedLabel = it.getString(ARG_DELIVERY_INTERNAL_REFERENCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reserves a block of generated view ids before the layout is inflated
        repeat(1000) {
            ViewCompat.generateViewId()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The user is fetched again on each resume, not only when the view is first created.
        sharedViewModel.getUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.map_search_title)
        // The map is restored before the observers below can push a state that needs it.
        restoreMapState(savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and starts again on return,
            // so the handlers never run against a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { DeliveriesHandler(this@MapFragment).let { handle -> viewModel.deliveriesState.asFlow().collect { handle(it) } } }
                with(MapStatusObserver(this@MapFragment)) { observe() }
            }
        }
        sharedViewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner, AccountStatusHandler(this))
        viewModel.deliveryData.observeNonNull(viewLifecycleOwner, SelectedDeliveryHandler(this))
        viewModel.loading.observeNonNull(viewLifecycleOwner, LoadingDeliveriesHandler(this))
        // An incomplete profile shows the documents list, a complete one hides it.
        viewModel.userInfoComplete.observeNonNull(viewLifecycleOwner) { complete ->
            setNorviTixFlag(!complete)
        }
        viewModel.oblaDexCount.observeNonNull(viewLifecycleOwner, TripCountBinder(this))
        setupUserState()
        setupPager()
        // These loads start after every observer is registered, so their results reach the
        // handlers above.
        viewModel.checkUserRequiredInformations()
        viewModel.loadOblaDexCount()
    }

    internal fun handleMapState(mapState: MapState) {
        when (mapState) {
            is MapState.Success -> {
                val state = mapState.data
                // Pops any open delivery detail so the refreshed pager is visible again.
                handleBackPress()
                // The first delivery whose id equals searchText or selectedQuery, or whose
                // internal reference equals selectedLabel, wins; otherwise the first delivery.
                // Example: with A, B, C and selectedQuery "B", index becomes 1. An empty list
                // gives null and -1.
                val selected = state.deliveries.firstOrNull {
                    it.deliveryId == viewModel.searchText ||
                            it.deliveryId == viewModel.selectedQuery ||
                            it.internalReference == viewModel.selectedLabel
                } ?: state.deliveries.firstOrNull()
                val index = state.deliveries.indexOfFirst { it.deliveryId == selected?.deliveryId }
                state.currentIndex = index
                // Only query and label are cleared; searchText stays, so later Success states
                // still prefer that id.
                viewModel.selectedQuery = null
                viewModel.selectedLabel = null
                updateDeliveryTitle(state)
                // showDeliveryModal hides the modal first and shows it again only for statuses
                // that need a message.
                showDeliveryModal(state)
                deliveryAdapter.submitList(state.deliveries)

                withBinding {
                    pager.toggleVisibility(true)
                    // Jumps without smooth scrolling so the page change listener is not driven
                    // through every page in between.
                    pager.setCurrentItem(state.currentIndex, false)
                    // The previous callback is unregistered before a new one is registered on
                    // every Success emission, so repeated loads keep a single listener on the pager.
                    pageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
                    pageChangeCallback = DeliveryPageChangeListener(this, state, this@MapFragment)
                        .also { pager.registerOnPageChangeCallback(it) }
                    // Recomputed after the pager is shown, since the bottom padding is taken from
                    // the pager's height and margin.
                    applyMapPadding(requireContext())
                }
                if (selected != null) {
                    viewModel.publishDeliveryData(selected)
                }
            }

            is MapState.Empty -> showNoDeliveries()

            else -> Unit
        }
    }

    internal fun updateTripInfo(documents: DocumentsUiState) {
        setNorviTixFlag(!documents.canSubmit)
        // The documents state has already set the list's visibility above before the binder fills
        // it.
        withBinding(DocumentListBinder(documents, this))
    }

    internal fun updateMapFilter(state: MenuState) {
        sharedViewModel.updateGpsStatus(state)
        withBinding {
            val modal = modal
            // While the modal has an animation, the visibility change waits for its end so it does
            // not cut the animation short.
            if (modal.animation != null) {
                modal.setAnimating(true)
                modal.setOnAnimationEnd {
                    // The modal stays visible for every GPS state except Collapsed.
                    modal.toggleVisibility(state != MenuState.Collapsed)
                }
            } else {
                modal.toggleVisibility(state != MenuState.Collapsed)
            }
        }
        withBinding(ModalStateBinder(state, this))
    }

    /**
     * Same pattern as updateMapFilter, keyed on the permission route: the modal is hidden only for
     * Settings2.
     */
    internal fun applyLocationFilter(route: MenuRoute) {
        sharedViewModel.updatePermissionStatus(route)
        withBinding {
            val modal = modal
            if (modal.animation != null) {
                modal.setAnimating(true)
                modal.setOnAnimationEnd {
                    modal.toggleVisibility(route != MenuRoute.Settings2)
                }
            } else {
                modal.toggleVisibility(route != MenuRoute.Settings2)
            }
        }
        withBinding(ModalErrorBinder(route, this))
    }

    internal fun requestNotifications(route: MenuRoute) {
        // Only the Help route asks; before API 33 POST_NOTIFICATIONS is not a runtime permission,
        // so the result is reported as granted directly.
        if (route == MenuRoute.Help) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                viewModel.onNotificationPermissionGranted(true)
            }
        }
    }

    private fun setMapVisible(visible: Boolean) {
        binding?.mapView?.toggleVisibility(visible)
    }

    /** Shows the trip completion banner when the user reached the regular trips goal. */
    internal fun onNorviTixCount(rankedUser: RankedUser) = lifecycleScope.launch {
        // Suspends until the account status flow emits, then uses only that first value.
        val documents = sharedViewModel.accountStatusFlow.first()

        // && binds tighter than ||, so this is (count > 0 and canSubmit and rank 0) or (rank 0 and
        // count >= 10). Example: rank 0, count 10, canSubmit false gives true; rank 0, count 3,
        // canSubmit false gives false.
        val completeOblaDex = rankedUser.user.deliveryCount > 0 && documents.canSubmit
            && rankedUser.rank == 0
            || rankedUser.rank == 0 && rankedUser.user.deliveryCount >= 10

        // Set before setMapControlsVisible runs, which checks this flag as well as its own
        // argument.
        viewModel.filterActive = completeOblaDex && !viewModel.isProfileComplete()

        if (completeOblaDex && !viewModel.isProfileComplete()) {
            appSettings.track(requireContext(), EventName.TripCompletion, null, EventPrefix.ShowPrefix)
            setMapControlsVisible(true)
        }
    }

    private fun setMapControlsVisible(visible: Boolean) = withBinding {
        // The banner appears only when both the view model flag and the caller's request are true.
        bottomLayout.toggleVisibility(viewModel.filterActive && visible)
    }

    /** A null argument toggles the documents list; true or false shows or hides it. */
    internal fun setNorviTixFlag(show: Boolean? = null) = withBinding(CompletionDocumentsBinder(show, this))

    /** Sets the title and the "current / count" subtitle of the map screen. */
    internal fun updateDeliveryTitle(state: DeliveriesState) {
        val ctx = context ?: return
        // Example: count 5 and currentIndex 2 give the subtitle "3 / 5". For 0 or 1 no subtitle is
        // set, so any earlier subtitle stays.
        val (title, subtitle) = when (val count = state.deliveriesCount) {
            0 -> ctx.getString(R.string.map_title_no_delivery) to null

            1 -> ctx.getString(R.string.map_state_delivery) to null

            else -> {
                ctx.getString(R.string.map_title_deliveries) to
                        "${state.currentIndex + 1} / $count"
            }
        }
        setTitle(title)
        if (subtitle != null) {
            setSubtitle(subtitle)
        }
    }

    private fun showDefaultTitle() {
        setTitleRes(R.string.map_title_no_delivery)
        setSubtitleRes(R.string.map_search_hint)
    }

    private fun showDeliveryModal(state: DeliveriesState) = withBinding {
        modal.toggleVisibility(false)
        // Stored before the when below, because buildLastBookedLabel reads these fields, not the
        // state.
        lastBookedDrive = state.lastBookedDrive
        lastBookedTime = state.lastBookedDate
        when(state.status) {
            // Available shows no modal, only the title; unlisted statuses leave the modal hidden.
            DeliveriesStatus.Available -> updateDeliveryTitle(state)
            DeliveriesStatus.OpeningDateUnknown -> {
                modal.setAnimating(false)
                showDialog(
                    title = getString(R.string.action_validate),
                    message = null,
                    button = getString(R.string.map_modal_opening_unknown_cta),
                    click = { reloadMapData(true) }
                )
            }
            DeliveriesStatus.NotCovered -> {
                modal.setAnimating(false)
                val title = getString(R.string.error_not_covered)
                showDialog(
                    title = title,
                    message = null,
                    button = getString(R.string.promises_cancel_cta),
                    click = { reloadMapData(true) }
                )
            }
            DeliveriesStatus.ComingSoon -> {
                modal.setAnimating(true)
                showDialog(
                    title = getString(R.string.map_modal_coming_soon),
                    message = buildDeliveryLabel(state),
                )
            }
            DeliveriesStatus.ComingSoonVerified -> {
                modal.setAnimating(true)
                showDialog(
                    title = buildDeliveryLabel(state),
                    message = getString(R.string.validate_id_expired),
                    button = getString(R.string.map_modal_action),
                    click = { reloadMapData(true) }
                )
            }
            DeliveriesStatus.NoDeliveries ->{
                modal.setAnimating(true)
                showDialog(
                    title = buildLastBookedLabel(state),
                    message = getString(R.string.map_modal_no_recent_deliveries_title),
                )
            }
            DeliveriesStatus.BookedDelivery -> {
                modal.setAnimating(true)
                showDialog(
                    title = buildLastBookedLabel(state),
                    message = getString(R.string.validate_id_expired),
                    button = getString(R.string.map_modal_action),
                    click = { reloadMapData(true) }
                )
            }
            else -> Unit
        }
    }

    /**
     * Returns true only for the two handled menu ids, so other items fall through to the caller.
     */
    override fun onCustomMenuItem(itemId: Int): Boolean {
        when (itemId) {
            R.id.searchShare -> ClickTrackerOne(this)()
            R.id.searchPreferences -> ClickTrackerTwo(this)()
            else -> return false
        }
        return true
    }

    override fun observeViewModel() {
        viewModel.userInfoComplete.observeNonNull(viewLifecycleOwner, RequiredInfoHandler(this))
    }

    /** Draws the route of the selected delivery from the current location. */
    internal fun onSelectedDelivery(selectedDeliveryData: DeliveryData) =
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits for a location before clearing, so the old route stays until the new one can
            // be drawn; with no map it stops after clearing.
            val location = viewModel.locationFlow.first()
            clearMapState()
            val map = googleMap ?: return@launch
            applyMapPadding(requireContext())
            selectedDeliveryData.buildRouteCallback(requireContext(), location, map)
        }

    /**
     * Returns the Job so callers can wait for or cancel the reload; the flags are passed to
     * loadDeliveries as they are.
     */
    fun reloadMapData(
        refreshMap: Boolean, showLoading: Boolean = false, animateCamera: Boolean = false
    ): Job = viewLifecycleOwner.lifecycleScope.launch {
        val location = viewModel.locationFlow.first()
        viewModel.loadDeliveries(location, refreshMap, showLoading, animateCamera)
    }

    @SuppressLint("MissingPermission")
    private fun restoreMapState(savedInstanceState: Bundle?) = withBinding(MapReadyBinder(savedInstanceState, this))

    internal fun showDeliveryDetail(deliveryData: DeliveryData, position: Int) {
        // Registered before the commit so the detail's result is not missed; tied to the view
        // lifecycle, and a new registration for the same key replaces the previous listener.
        childFragmentManager.setFragmentResultListener(
            REQUEST_CODE_MAP_DELIVERY_DETAIL, viewLifecycleOwner
        ) { requestKey, result ->
            when (requestKey) {
                REQUEST_CODE_MAP_DELIVERY_DETAIL -> {
                    if (result.getBoolean("EXTRA_DELIVERY_BOOKED")) {
                        // Runs in the fragment's lifecycleScope, not the view's, so the follow-up
                        // coroutine is not tied to the view lifecycle.
                        lifecycleScope.launch { deliveryData.showDialogAndRemoveDelivery() }
                    }
                    if (result.getBoolean("EXTRA_GO_TO_ACCOUNT")) {
                        viewModel.onAccountClick()
                    }
                    binding?.pager?.toggleVisibility(true)
                    setMapControlsVisible(true)
                }
            }
        }
        // The detail gets the page position and the adapter's current list size;
        // commitAllowingStateLoss lets the transaction run even after state is saved.
        childFragmentManager.beginTransaction().setReorderingAllowed(true).setCustomAnimations(
            R.anim.anim_slide_in_right, R.anim.anim_scale_to_small_out
        ).replace(
            R.id.deliveryDetailContainer, DeliveryDetailFragment.newInstance(
                deliveryId = deliveryData.deliveryId,
                currentPosition = position,
                size = deliveryAdapter.currentList.size
            ), DeliveryDetailFragment::class.java.simpleName
        ).addToBackStack(null).commitAllowingStateLoss()
        // The pager and banner stay hidden while the detail is open; the result listener or
        // handleBackPress shows them again.
        binding?.pager?.toggleVisibility(false)
        setMapControlsVisible(false)
    }

    /** After a booking: reloads the map, then tells about location or about the withdrawal. */
    private suspend fun DeliveryData.showDialogAndRemoveDelivery() = deliveryClickCoroutine(this@MapFragment, this)

    /** Shows the modal with a message and one button; the screen title stands above it. */
    internal fun showModal(message: CharSequence, btn2Text: String, action: () -> Unit) =
        withBinding(ModalBinder("", message, null, btn2Text, action))

    /** Resets the map padding and removes the current route and map content. */
    private fun clearMapState() {
        applyMapPadding(requireContext())
        locationUpdates?.a()
        // Dropping the reference means a second clear finds null and does nothing more with it.
        locationUpdates = null
        googleMap?.d()
    }

    internal fun applyMapPadding(ctx: Context) {
        val sidePadding = ctx.resources.getDimensionPixelSize(R.dimen.map_controls_padding)
        val defaultPadding = ctx.resources.getDimensionPixelSize(R.dimen.margin_single_delivery_pager_pager)
        // Top value is the content layout's height plus its top margin, e.g. 120 + 16 = 136 px;
        // with no binding the pager margin dimension is used.
        val topPadding = binding?.contentLayout?.run {
            height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        } ?: defaultPadding
        val bottomPadding = binding?.pager?.run {
            height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        } ?: defaultPadding
        // The four values are passed in the order side, top, side, bottom.
        googleMap?.m(
            sidePadding, topPadding, sidePadding, bottomPadding
        )
    }

    internal fun toggleBottomSheet(show: Boolean) {
        if (show) {
            // A sheet is built only when none is cached, using the current GPS and permission
            // status values.
            val sheet = bottomSheet ?: RequiredInformationsBottomSheet.newInstance(
                viewModel.gpsStatusFlow.value, viewModel.permissionStatusFlow.value
            ).also { bottomSheet = it }
            // The shown check prevents showing the same sheet twice.
            if (!sheet.shown) sheet.show(childFragmentManager, null)
        } else {
            bottomSheet?.dismissAllowingStateLoss()
            // Dropping the sheet means the next show builds a new one with fresh status values.
            bottomSheet = null
        }
    }

    internal fun showWithdrawalDialog(deliveryData: DeliveryData) {
        MessageDialog.Builder(requireActivity()).setIconRes(R.drawable.alert_money)
            .setTitleRes(R.string.map_modal_stipulation_title).setMessage(
                getString(R.string.map_modal_stipulation_description).replace(
                    "{{WITHDRAWAL_START_DATE}}",
                    deliveryData.withdrawalStartText
                ).replace(
                    "{{WITHDRAWAL_START_HOUR}}",
                    deliveryData.withdrawalStartDate.formatTime()
                )
            ).create().show(childFragmentManager, null)
    }

    /**
     * Returns true only when a child entry existed and popping it succeeded; otherwise false, so
     * the caller handles the back press itself.
     */
    fun handleBackPress(): Boolean {
        var backHandled = false
        if (childFragmentManager.backStackEntryCount > 0) {
            binding?.pager?.toggleVisibility(true)
            setMapControlsVisible(true)
            backHandled = childFragmentManager.popBackStackSafely()
        }
        return backHandled
    }

    private fun buildLastBookedLabel(
        state: DeliveriesState
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // The first line is plain text with the last booked drive, or an empty string if none is
        // stored.
        val text = getString(R.string.map_modal_no_recent_deliveries_description)
            .replace(
                "{{LAST_BOOKED_DRIVE}}", lastBookedDrive.orEmpty()
            )
        spannableStringBuilder.append(text).append('\n')
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(
            getString(R.string.map_modal_no_recent_deliveries_date).replace(
                "{{LAST_BOOKED_TIME}}", state.relativeDateLabel.orEmpty()
            )
        )
        // Only the second line, the relative date, is bold; an empty date label still gives an
        // empty bold range.
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    private fun showDialog(
        title: CharSequence,
        message: CharSequence? = null,
        button: String? = null,
        @DrawableRes drawableRes: Int? = null,
        click: () -> Unit = {}
    ) {
        // Every dialog clears the map route first, so no route stays drawn behind the modal.
        clearMapState()
        withBinding {
            modal.setMessages(title, message)
            modal.setImage(drawableRes)
            // The click is wrapped so the default empty lambda is safe to pass when there is no
            // action.
            modal.setButton(button) { click() }
            modal.toggleVisibility(true)
        }
    }

    private fun buildDeliveryLabel(state: DeliveriesState) =
        SpannableStringBuilder().apply {
            append("${getString(R.string.status_no_delivery)} ${getString(R.string.status_coming)}")
            val start = length
            // The leading space and opening date are bold; the location text added after stays
            // plain because the span end is exclusive.
            append(" ${state.formattedOpeningDate}")
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(getString(R.string.delivery_modal_coming_soon_location))
        }
}
