/*
 * Drives the transport feature's screens, starting at TransportListScreen. View models built by
 * the nested factory push screens through coordinator callbacks. onScreenShown turns each screen
 * into a navigator call that replaces the child fragment. dispatchScreen hands control to the
 * navigator's back handling. Both view models reset the feature on logout.
 */
package transport

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.repository.AppRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import com.garlenex.ui.ScreenState
import transport.TransportScreen.BackScreen
import transport.TransportScreen.TransportListScreen
import transport.TransportScreen.TransportTypeScreen
import alratra.AlraTraAndroidViewModel
import transporttype.TransportTypeViewModel

class TransportCoordinator(
	private val application: Application,
	private val userRepository: UserRepository,
	private val appRepository: AppRepository,
	private val userFileRepository: UserFileRepository,
	private val navigator: TransportNavigator,
	transportFragment: TransportFragment,
	featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<TransportScreen>(transportFragment, featureNavigator) {

	private val startScreen: TransportListScreen = TransportListScreen

	override val defaultScreen: TransportListScreen get() = startScreen

	/**
	 * A new factory is built on every access of this property.
	 */
	override val viewModelFactory: ViewModelFactory get() = ViewModelFactory(
		coordinator = this,
		application = application,
		userRepository = userRepository,
		appRepository = appRepository,
		userFileRepository = userFileRepository
	)

	/**
	 * No actions are handled here; every action reports false.
	 */
	override fun handleAction(back: Boolean, action: Int): Boolean = false

	/**
	 * Both arguments are ignored; any dispatched screen results in a back press.
	 */
	override fun dispatchScreen(back: Boolean, pop: TransportScreen) {
		navigator.handleBackPress()
	}

	override fun onScreenShown(screen: TransportScreen) {
		when (screen) {
			is TransportListScreen -> navigator.showTransportSelection()
			is TransportTypeScreen -> navigator.showSizeSelection(screen.transportType)
			is BackScreen -> featureNavigator.hasFeature()
		}
	}

	class ViewModelFactory(
		private val coordinator: TransportCoordinator,
		private val application: Application,
		private val userRepository: UserRepository,
		private val appRepository: AppRepository,
		private val userFileRepository: UserFileRepository
	) : ViewModelProvider.Factory {
		/**
		 * Matching compares exact class objects, so a subclass of either view model falls to the
		 * else branch.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
			TransportTypeViewModel::class.java -> TransportTypeViewModel(
				app = application,
				userRepository = userRepository,
				appRepository = appRepository,
				userFileRepository = userFileRepository,
				onLogout = coordinator::resetFeature,
				onSubmit = { back, transportType -> coordinator.pushScreen(back, TransportTypeScreen(transportType)) },
			) as T
			AlraTraAndroidViewModel::class.java -> AlraTraAndroidViewModel(
				application = application,
				userRepository = userRepository,
				appRepository = appRepository,
				userFileRepository = userFileRepository,
				onLogout = coordinator::resetFeature,
				onContinueClicked = { coordinator.pushScreen(it, BackScreen) },
				onUserUpdated = { coordinator.pushScreen(it, BackScreen) },
			) as T
			else -> null as T
		}

	}
}
