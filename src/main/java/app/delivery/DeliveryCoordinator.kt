/*
 * Runs the delivery feature's screen flow. Each screen is a DeliveryScreen value on the back stack
 * inherited from ScreenCoordinator, and onScreenShown turns each one into a DeliveryNavigator
 * call; the problem form instead jumps to the support feature through featureNavigator. View
 * models never navigate themselves: the nested factory gives each one lambdas that call
 * pushScreen, pop or resetFeature on this coordinator, so a user action becomes a push or pop
 * here. The start screen is special: toolbar actions are handled only while it is on top, popping
 * it is intercepted, and the empty screen unwinds the stack back to it. Constructor dependencies
 * pass unchanged through the factory into the view models.
 */
package app.delivery

import android.app.Application
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.delivery2.BarcodeReferenceAndroidViewModel
import app.delivery3.DeliveryData
import app.delivery3.SortOrder
import app.navigation.Destination
import app.rate.RateDeliveryAndroidViewModel
import app.repository.AppRepository
import app.repository.DeliveriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.util.cast
import app.util.peekOrNull
import app.util.popUntil
import com.google.android.gms.location.LocationRequest
import com.garlenex.R
import com.garlenex.ui.ScreenState
import delivery.ongoing.OnGoingDeliveriesAndroidViewModel
import delivery.ongoingdetail.OnGoingDeliveryDetailAndroidViewModel
import talvovo.FixInformationsAndroidViewModel
import velrarex.VelraRexViewModel
import com.garlenex.interactor.UpdateBadgesUseCase
import l4.LocationProvider
import ui.delivery.reference.OngoingReferenceViewModel

/**
 * location is the possibly null value given at construction; it is a val, so every view model that
 * takes a location receives this same value and nothing here refreshes it.
 */
class DeliveryCoordinator(
    val application: Application,
    val userRepository: UserRepository,
    val appRepository: AppRepository,
    val deliveriesRepository: DeliveriesRepository,
    val userFileRepository: UserFileRepository,
    val updateBadges: UpdateBadgesUseCase,
    val locationProvider: LocationProvider,
    val locationRequest: LocationRequest,
    val location: Location?,
    val deliveryNavigator: DeliveryNavigator,
    coordinatorHostFragment: DeliveryFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<DeliveryScreen>(coordinatorHostFragment, featureNavigator) {

    /**
     * Returns true in every case, so no comparison between an old and a new screen is ever made
     * here.
     */
    override fun hasScreenChanged(): Boolean = true

    /**
     * Action ids reach onActionClicked only while a StartScreen is on top of the back stack; with
     * any other screen on top, or when peekOrNull yields null, the action is reported as not
     * handled.
     */
    override fun handleAction(animated: Boolean, actionId: Int): Boolean = when {
        backStack.peekOrNull() is DeliveryScreen.StartScreen -> onActionClicked(animated, actionId)
        else -> false
    }

    /**
     * Built with StartScreen's default arguments; shouldInterceptPop later replaces a popped start
     * screen with one built with enabled = true.
     */
    override val defaultScreen: DeliveryScreen.StartScreen = DeliveryScreen.StartScreen()

    /**
     * This is a getter, not a stored value: each read builds a new factory, so factories from
     * different reads share the same dependencies but not the same instance.
     */
    override val viewModelFactory: CoordinatorViewModelFactory get() = CoordinatorViewModelFactory(
        coordinator = this,
        application = application,
        userRepository = userRepository,
        appRepository = appRepository,
        deliveriesRepository = deliveriesRepository,
        userFileRepository = userFileRepository,
        updateBadges = updateBadges,
        locationProvider = locationProvider,
        locationRequest = locationRequest,
        location = location
    )

    /**
     * The return value tells whether the id was consumed. For example, contactAssistance pushes
     * HomeScreen and returns true; any other id leaves the stack untouched and returns false so
     * the caller can handle it.
     */
    fun onActionClicked(animated: Boolean, actionId: Int): Boolean = when (actionId) {
        R.id.contactAssistance -> {
            pushScreen(animated, DeliveryScreen.HomeScreen)
            true
        }
        else -> false
    }

    /**
     * Both animated and the given screen are ignored; the result comes entirely from
     * DeliveryNavigator.handleBackPress.
     */
    override fun dispatchScreen(animated: Boolean, pop: DeliveryScreen) =
        deliveryNavigator.handleBackPress()

    /**
     * Each screen type maps to one navigator call that takes the screen's own fields as arguments.
     * The problem screen instead leaves this feature by sending a support form state with enabled
     * false that carries the delivery reference and the problem name.
     */
    override fun onScreenShown(screen: DeliveryScreen)= when (screen) {
        is DeliveryScreen.StartScreen -> deliveryNavigator.showOrUpdateStart(screen.enabled, screen.message)
        is DeliveryScreen.HomeScreen -> deliveryNavigator.showHome()
        is DeliveryScreen.DeliveryStatusScreen -> deliveryNavigator.showOngoingDetails(screen.id, screen.reload)
        is DeliveryScreen.DeliveryRateScreen -> deliveryNavigator.showDeliveryIssue(screen.id)
        is DeliveryScreen.DeliveryIdScreen -> deliveryNavigator.showDetailsById(screen.id)
        is DeliveryScreen.DeliveryIssueScreen -> deliveryNavigator.showDeliveryDetail(screen.id)
        is DeliveryScreen.ProblemReportScreen -> deliveryNavigator.showProblemReport(screen.id, screen.problem, screen.comment)
        is DeliveryScreen.MapScreen -> deliveryNavigator.openMap(screen.latitude, screen.longitude, screen.address)
        is DeliveryScreen.CallScreen -> deliveryNavigator.callPhone(screen.phoneNumber)
        is DeliveryScreen.SmsScreen -> deliveryNavigator.sendClientSms(screen.shopperName, screen.clientName, screen.driveName, screen.phoneNumber)
        is DeliveryScreen.ProblemScreen -> featureNavigator.navigate(
            ScreenState.SupportScreenState(
                enabled = false,
                screen = Destination.Form(
                    deliveryInternalReference = screen.deliveryInternalReference,
                    problemName = screen.problemName
                )
            )
        )
        is DeliveryScreen.EmptyScreen -> {
            // Drop every screen above the start screen before showing the start again
            backStack.popUntil { it is DeliveryScreen.StartScreen }
            // This runs only after the pop, so the start view is shown over a back stack with the
            // start screen on top.
            deliveryNavigator.showStart()
        }
    }

    /**
     * When the start screen is popped, a new StartScreen with enabled = true is pushed and true is
     * returned to cancel the pop. Every other screen returns false and pops normally.
     */
    override fun shouldInterceptPop(animated: Boolean, pop: DeliveryScreen): Boolean = when (pop) {
        is DeliveryScreen.StartScreen -> {
            pushScreen(animated, DeliveryScreen.StartScreen(enabled = true))
            true
        }
        else -> false
    }

    /**
     * Builds the feature's view models. The coordinator reference is kept so the lambdas given to
     * each view model can push, pop or reset on it.
     */
    class CoordinatorViewModelFactory(
        private val coordinator: DeliveryCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val deliveriesRepository: DeliveriesRepository,
        private val userFileRepository: UserFileRepository,
        private val updateBadges: UpdateBadgesUseCase,
        private val locationProvider: LocationProvider,
        private val locationRequest: LocationRequest,
        private val location: Location?
    ) : ViewModelProvider.Factory {

        // Opens the screen that matches the current state of the delivery
        fun onNext(animated: Boolean, delivery: DeliveryData) {
            // The computed display state picks the target. Ranks one and two open the drive
            // address on the map, rank three the rate screen, ranks four and five the client
            // address, and rank eight the issue screen; any other rank yields null. For example, a
            // RankFour delivery whose client address has latitude 48.85 and longitude 2.35 pushes
            // MapScreen(48.85, 2.35, fullAddress).
            val screen: DeliveryScreen? = when (delivery.computeDisplayState()) {
                is SortOrder.RankOne, is SortOrder.RankTwo -> {
                    // A missing drive or drive address returns from onNext at once, so no map is
                    // opened without coordinates.
                    val address = delivery.drive?.address ?: return
                    DeliveryScreen.MapScreen(address.latitude, address.longitude, address.fullAddress)
                }
                is SortOrder.RankThree -> DeliveryScreen.DeliveryRateScreen(delivery.deliveryId)
                is SortOrder.RankFour, is SortOrder.RankFive -> {
                    // The client side has the same guard: if either the client or the client's
                    // address is null, no screen is pushed.
                    val address = delivery.client?.address ?: return
                    DeliveryScreen.MapScreen(address.latitude, address.longitude, address.fullAddress)
                }
                is SortOrder.RankEight -> DeliveryScreen.DeliveryIssueScreen(delivery.deliveryId)
                else -> null
            }
            // Ranks without a mapping end here with no navigation and no error.
            if (screen == null) {
                return
            }
            // The chosen screen goes only to the coordinator; the factory keeps no state about the
            // delivery between calls.
            coordinator.pushScreen(animated, screen)
        }

        /**
         * Matches on the exact requested class, and each branch builds one view model from the
         * stored dependencies plus its navigation lambdas. A class with no branch yields null,
         * which is then passed to cast().
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = (
            when (modelClass) {
                // onLogout here, as in every other branch that has one, calls resetFeature. onNext
                // is a bound reference to the factory's onNext, so the list's next action goes
                // through the rank mapping above. onDetail passes its active flag as the status
                // screen's reload value.
                OnGoingDeliveriesAndroidViewModel::class.java -> OnGoingDeliveriesAndroidViewModel(
                    application = application,
                    onLogout = {
                        coordinator.resetFeature()
                    },
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    locationProvider = locationProvider,
                    locationRequest = locationRequest,
                    location = location,
                    deliveriesRepository = deliveriesRepository,
                    goToAddress = { animated, lat, lng, address ->
                        coordinator.pushScreen(animated, DeliveryScreen.MapScreen(lat, lng, address))
                    },
                    goToPhone = { animated, phone ->
                        coordinator.pushScreen(animated, DeliveryScreen.CallScreen(phone))
                    },
                    goToSms = { animated, shop, client, drive, phone ->
                        coordinator.pushScreen(animated, DeliveryScreen.SmsScreen(shop, client, drive, phone))
                    },
                    goToForm = { animated, problem, id ->
                        coordinator.pushScreen(animated, DeliveryScreen.ProblemScreen(problem, id))
                    },
                    referenceClicked = { animated, id ->
                        coordinator.pushScreen(animated, DeliveryScreen.DeliveryRateScreen(id))
                    },
                    onNext = ::onNext,
                    onDetail = { animated, id, active ->
                        coordinator.pushScreen(animated, DeliveryScreen.DeliveryStatusScreen(id, active))
                    }
                )
                // The next step of this view model does not use the rank mapping; it always opens
                // the issue screen for the id it is given.
                VelraRexViewModel::class.java -> VelraRexViewModel(
                    application = application,
                    onLogout = {
                        coordinator.resetFeature()
                    },
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    deliveriesRepository = deliveriesRepository,
                    onNext = { animated, id ->
                        coordinator.pushScreen(animated, DeliveryScreen.DeliveryIssueScreen(id))
                    }
                )
                // Gets the same callbacks as the list view model, plus updateBadges, and a
                // canceled delivery pops this screen. The location provider is passed under the
                // name locationProviderClient.
                OnGoingDeliveryDetailAndroidViewModel::class.java -> OnGoingDeliveryDetailAndroidViewModel(
                    application = application,
                    onLogout = {
                        coordinator.resetFeature()
                    },
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    locationProviderClient = locationProvider,
                    locationRequest = locationRequest,
                    location = location,
                    deliveriesRepository = deliveriesRepository,
                    updateBadges = updateBadges,
                    goToAddress = { animated, lat, lng, address ->
                        coordinator.pushScreen(animated, DeliveryScreen.MapScreen(lat, lng, address))
                    },
                    goToPhone = { animated, phone ->
                        coordinator.pushScreen(animated, DeliveryScreen.CallScreen(phone))
                    },
                    goToSms = { animated, shop, client, drive, phone ->
                        coordinator.pushScreen(animated, DeliveryScreen.SmsScreen(shop, client, drive, phone))
                    },
                    goToForm = { animated, problem, id ->
                        coordinator.pushScreen(animated, DeliveryScreen.ProblemScreen(problem, id))
                    },
                    referenceClicked = { animated, id ->
                        coordinator.pushScreen(animated, DeliveryScreen.DeliveryRateScreen(id))
                    },
                    deliveryCanceled = { animated ->
                        coordinator.pop(animated)
                    },
                    onNext = ::onNext
                )
                // A reference click pops back instead of pushing, while a barcode reference pushes
                // the screen for that delivery id. The location is passed as lastLocation.
                OngoingReferenceViewModel::class.java -> OngoingReferenceViewModel(
                    application = application,
                    onLogout = {
                        coordinator.resetFeature()
                    },
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    locationProvider = locationProvider,
                    locationRequest = locationRequest,
                    lastLocation = location,
                    deliveriesRepository = deliveriesRepository,
                    referenceClicked = { animated ->
                        coordinator.pop(animated)
                    },
                    onBarcodeReferenceClicked = { animated, deliveryId ->
                        coordinator.pushScreen(animated, DeliveryScreen.DeliveryIdScreen(deliveryId))
                    }
                )
                // This is the only view model built here without an onLogout callback; closing it
                // just pops.
                BarcodeReferenceAndroidViewModel::class.java -> BarcodeReferenceAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    deliveriesRepository = deliveriesRepository,
                    onCloseClicked = { animated ->
                        coordinator.pop(animated)
                    }
                )
                // Continuing passes both ids and the comment into a ProblemReportScreen, and a
                // failed delivery fetch pops this screen.
                RateDeliveryAndroidViewModel::class.java -> RateDeliveryAndroidViewModel(
                    application = application,
                    onLogout = {
                        coordinator.resetFeature()
                    },
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    deliveriesRepository = deliveriesRepository,
                    onContinueClicked = { animated, id1, id2, comment ->
                        coordinator.pushScreen(animated, DeliveryScreen.ProblemReportScreen(id1, id2, comment))
                    },
                    onDeliveryFetchError = { animated ->
                        coordinator.pop(animated)
                    }
                )
                // Once the fix is confirmed, the empty screen is pushed. Showing it clears the
                // screens above the start screen and then shows the start view again.
                FixInformationsAndroidViewModel::class.java -> FixInformationsAndroidViewModel(
                    application = application,
                    onLogout = {
                        coordinator.resetFeature()
                    },
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    deliveriesRepository = deliveriesRepository,
                    deliveryRated = { animated ->
                        coordinator.pushScreen(animated, DeliveryScreen.EmptyScreen)
                    }
                )
                else -> null
            }
        ).cast()
    }
}
