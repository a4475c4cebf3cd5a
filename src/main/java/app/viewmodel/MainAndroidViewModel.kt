/*
 * Coordinates the signed-in session for the main screen. Login and logout listeners, registered at
 * construction, drive userConnected and userDisconnected, which set up or tear down support chat,
 * push, analytics and the repositories' cached data. Account state reaches the UI through flows
 * built from the user and document-status repositories and exposed as LiveData, while the badge
 * and delivery flows re-emit repository values as they change. Most background work runs through
 * jobify under a named key, and most jobs first read secrets and end quietly if they are absent. A
 * location loop started in init uploads the latest position every four minutes.
 */
package app.viewmodel

import ui.base.BaseLocationAndroidViewModel
import ui.base.MenuRoute
import ui.base.MenuState
import android.app.Application
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.util.localeToString
import com.adjust.sdk.Adjust
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.garlenex.MainApplication
import com.garlenex.R
import com.garlenex.model.models.user.CustomerServiceInformations
import com.garlenex.model.models.user.Secrets
import com.garlenex.interactor.GetBadgesUseCase
import com.garlenex.interactor.UpdateBadgesUseCase
import app.prefs.ReferenceTheme
import g5.Logger
import app.repository.AppRepository
import app.repository.BadgeRepository
import app.repository.CachePolicy
import app.repository.CountriesRepository
import app.repository.DeliveriesRepository
import app.repository.GoogleMapRepository
import app.repository.PreferencesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import l4.LocationProvider
import java.util.Locale
import app.delivery3.DocumentsUiState
import app.delivery3.UserHeader
import zendesk.chat.Chat
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.VisitorInfo
import zendesk.chat.VisitorPath
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

class MainAndroidViewModel(
    application: Application,
    userRepository: UserRepository,
    appRepository: AppRepository,
    userFileRepository: UserFileRepository,
    private val badgeRepository: BadgeRepository,
    locationProvider: LocationProvider,
    locationRequest: LocationRequest,
    location: Location?,
    private val deliveriesRepository: DeliveriesRepository,
    private val googleMapRepository: GoogleMapRepository,
    private val walletRepository: WalletRepository,
    private val preferencesRepository: PreferencesRepository,
    private val countriesRepository: CountriesRepository,
    private val getBadges: GetBadgesUseCase,
    private val updateBadges: UpdateBadgesUseCase
) : BaseLocationAndroidViewModel(
    application = application,
    userRepository = userRepository,
    appRepository = appRepository,
    userFileRepository = userFileRepository,
    locationProvider = locationProvider,
    locationRequest = locationRequest,
    lastLocation = location,
    {}
) {

    // Set only through setRefreshing, which uses postValue, so it can be called from a background
    // coroutine as well as the main thread.
    val refreshLiveData = MutableLiveData<Boolean>()

    // combine emits nothing until both sources have produced a non-null value. After that it emits
    // again whenever either one changes, pairing the latest account with the latest document
    // statuses. initBadges and accountStatusLiveData both read it.
    val accountStatusFlow = combine(
        userRepository.userFlow.filterNotNull(),
        userFileRepository.getDocumentStatusesFlow().filterNotNull()
    ) { account, documentStatuses ->
        DocumentsUiState(application, account, documentStatuses)
    }

    // asLiveData collects the flow only while the LiveData has active observers.
    val accountStatusLiveData = accountStatusFlow.asLiveData()

    // Null badge states are dropped, and every other state is passed on in the order the
    // repository emits it.
    val badgeFlow = flow {
        badgeRepository.badgeState.collect { badge ->
            badge?.let { emit(badge) }
        }
    }

    // True only for a user with no delivery count and exactly one ongoing delivery. Counts 0 and 1
    // give true, while 2 and 1 give false. If either count is null, nothing is emitted for that
    // user value.
    var singleOngoingDeliveryFlow = flow {
        userRepository.userFlow.filterNotNull().collect {
            it.deliveryOngoingCount?.let { ongoingCount ->
                it.deliveryCount?.let { deliveryCount ->
                    emit(deliveryCount == 0 && ongoingCount == 1)
                }
            }
        }
    }
        private set

    // A missing ongoing count is treated as zero. So null gives false, 0 gives false, and 3 gives
    // true.
    var ongoingDeliveriesFlow = flow {
        userRepository.userFlow.filterNotNull().collect {
            emit((it.deliveryOngoingCount ?: 0) > 0)
        }
    }
        private set

    // Checked and set inside the cron coroutine, so only the first started loop keeps running.
    // Nothing here resets it.
    private var locationCronStarted = false
    var savedBundle: Bundle? = null

    // Each operation below passes its own key to jobify, so work for one operation is tracked
    // apart from the others.
    companion object {
        private const val JOB_GET_BADGES = "JOB_GET_BADGES"
        private const val JOB_GET_REGULAR_TRIPS = "JOB_GET_REGULAR_TRIPS"
        private const val JOB_ON_BACKGROUND = "JOB_ON_BACKGROUND"
        private const val JOB_REFRESH_DOCUMENT_STATUSES = "JOB_REFRESH_DOCUMENT_STATUSES"
        private const val JOB_LOCATION_CRON = "JOB_LOCATION_CRON"
        private const val JOB_USER_CONNECTED = "JOB_USER_CONNECTED"
        private const val JOB_USER_DISCONNECTED = "JOB_USER_DISCONNECTED"
    }

    // Keyed by the user's delivery country code and read by configureZendesk. A country outside
    // these six gives null, which is stored as null in userRepository and also leaves the chat
    // department null.
    val customerServiceInfo = mapOf(
        "BE" to CustomerServiceInformations(
            "+3200000000",
            "belgium@support.example",
            "Customer service Belgium"
        ),
        "FR" to CustomerServiceInformations(
            "+33100000000",
            "contact@support.example",
            "Service client France"
        ),
        "NL" to CustomerServiceInformations(
            "+3200000000",
            "nederland@support.example",
            "Klantendienst Nederland"
        ),
        "IT" to CustomerServiceInformations(
            "+390100000000",
            "italy@support.example",
            "Supporto clienti Italia"
        ),
        "LU" to CustomerServiceInformations(
            "+3200000000",
            "luxembourg@support.example",
            "Customer service Luxembourg"
        ),
        "ES" to CustomerServiceInformations(
            "+34900000000",
            "espana@support.example",
            "Servicio Atención al Cliente España"
        )
    )

    // The location loop starts here whether or not anyone is logged in. Until secrets exist,
    // uploadLocation skips each upload.
    init {
        userRepository.setOnLoginListener {
            userConnected()
        }

        userRepository.setOnLogoutListener {
            userDisconnected()
        }

        startLocationCron()
    }

    fun isLoggedIn2(): Boolean {
        return userRepository.isSoundsEnabled()
    }

    fun isPremiumActive(): Boolean {
        return userRepository.isVibrationEnabled()
    }

    fun isTutorialStepCompleted(tutorialStep: ReferenceTheme): Boolean {
        return appRepository.isTutorialStepCompleted(tutorialStep)
    }

    fun setTutorialStepCompleted(tutorialStep: ReferenceTheme, isCompleted: Boolean) {
        appRepository.setTutorialStepCompleted(tutorialStep, isCompleted)
    }

    fun setRefreshing(value: Boolean) {
        refreshLiveData.postValue(value)
    }

    // The badges are fetched once. After that, every account-status emission is applied to them.
    // collectLatest cancels an unfinished applyAccountStatus when a newer state arrives, so only
    // the latest state is applied.
    fun initBadges() {
        jobify(JOB_GET_BADGES) {
            val secrets = secrets ?: return@jobify

            getBadges.fetchBadges(secrets)
            accountStatusFlow.collectLatest { uiState ->
                updateBadges.applyAccountStatus(secrets, uiState)
            }
        }
    }

    // Gets its count in stages. It uses the stored count if there is one. Otherwise it fetches the
    // value with caching enabled, passes its size to setMaxCacheSize, and reads the stored count
    // again. If the fetch returns null or the count is still null, the job ends without touching
    // the badges.
    fun initNorviTixCount() {
        jobify(JOB_GET_REGULAR_TRIPS) {

            val secrets = this@MainAndroidViewModel.secrets ?: return@jobify
            val tripCount =
                this@MainAndroidViewModel.userRepository.getStoredCount() ?: with(preferencesRepository.getOblaDex(
                    CachePolicy(enabled = true)
                ) ?: return@jobify) {
                    this@MainAndroidViewModel.userRepository.setMaxCacheSize(size)
                    this@MainAndroidViewModel.userRepository.getStoredCount()
                } ?: return@jobify

            updateBadges.applyOblaDex(secrets, tripCount)
        }
    }

    fun onBackground() {
        jobify(JOB_ON_BACKGROUND) {
            deliveriesRepository.clear()
        }
    }

    fun stopLocationTracking() {
        userRepository.enableSounds()
    }

    fun startLocationTracking() {
        userRepository.enableVibration()
    }

    // Both requests bypass the cache and run side by side as child coroutines. The two joins keep
    // this job open until both have finished.
    fun refreshAccountStatus() {
        jobify(JOB_REFRESH_DOCUMENT_STATUSES) {
            val secrets = secrets ?: return@jobify
            val userMeJob = launch {
                userRepository.getMe(CachePolicy(enabled = false), secrets)
            }
            val documentStatusesJob = launch {
                userFileRepository.getDocumentStatuses(CachePolicy(enabled = false), secrets)
            }
            userMeJob.join() // wait until userMe finishes
            documentStatusesJob.join() // wait until documentStatuses finishes
        }
    }

    // Returns without uploading while there are no secrets. Otherwise the coordinates go to the
    // server with caching disabled.
    private suspend fun uploadLocation(loc: Location) {
        val secrets = secrets ?: return
        userRepository.setLocation(CachePolicy(enabled = false), secrets, loc.latitude, loc.longitude)
    }

    // Builds the chat visitor from the profile, joining the first and last name with a single
    // space. The department comes from customerServiceInfo for the user's delivery country.
    fun configureZendesk(
        user: UserHeader,
        secrets: Secrets
    ) {
        val countryCode = user.deliveryCountry

        userRepository.customerServiceInfo = customerServiceInfo[countryCode]

        val visitorInfo = VisitorInfo.builder()
            .withEmail(user.email)
            .withName(user.firstName + " " + user.lastName)
            .withPhoneNumber(user.telephone)
            .build()

        val chatProvidersConfig = ChatProvidersConfiguration.builder()
            .withVisitorInfo(visitorInfo)
            .withDepartment(customerServiceInfo[countryCode]?.zendeskDepartment)
            .build()

        Chat.INSTANCE.setChatProvidersConfiguration(chatProvidersConfig)

        // If there is no providers object or no profile provider, the tags and visitor path are
        // skipped. The help center locale below is still set.
        Chat.INSTANCE.providers()?.profileProvider()?.let { profileProvider ->
            profileProvider.addVisitorTags(
                listOf(
                    "OS_ANDROID",
                    "Version_5.25.1",
                    "Locale_${getApplication<MainApplication>().getString(R.string.application_locale)}",
                    "Delivery_Country_$countryCode"
                ), null
            )

            val userURL = "https://v2.pro.company.example/users/${secrets.userId}"
            profileProvider.trackVisitorPath(
                VisitorPath.create("User ${secrets.userId}", userURL),
                null
            )
        }

        Support.INSTANCE.setHelpCenterLocaleOverride(user.locale)
    }

    // The body checks the flag inside the coroutine, so a later call still goes through jobify but
    // its loop returns at once.
    fun startLocationCron() {
        val block: suspend CoroutineScope.() -> Unit = block@{

            if (locationCronStarted) return@block
            locationCronStarted = true

            while (isActive) {

                // Suspends until locationFlow yields a value and takes only that one value on each
                // pass.
                val location = locationFlow.first()

                uploadLocation(location)
                // 60,000 ms times 4 is 240,000 ms, so there is one upload every four minutes.
                delay(60_000L * 4)
            }
        }

        jobify(JOB_LOCATION_CRON, block = block)
    }

    fun updateGpsStatus(gpsStatus: MenuState) {
        emitGpsStatus(gpsStatus)
    }

    fun updatePermissionStatus(permissionStatus: MenuRoute) {
        emitPermissionStatus(permissionStatus)
    }

    // Runs the post-login steps in order: badge jobs, logger user id, device and locale updates,
    // analytics identity, and an account-status refresh. Only after fetchUser succeeds are chat,
    // support identity and push set up. If fetchUser returns null, none of the chat or push steps
    // run.
    fun userConnected() {
        jobify(JOB_USER_CONNECTED) {
            val secrets = secrets ?: return@jobify

            initNorviTixCount()

            initBadges()

            Logger.getInstance().setUserId(secrets.userId.toString())

            // set device name
            launch {
                val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
                val systemName = Build.VERSION.RELEASE
                userRepository.setDevice(CachePolicy(enabled = true), secrets, deviceName, "android", systemName, "5.25.1")
            }

            // set device language
            launch {
                val locale = Locale.getDefault()
                userRepository.updateUserLocale(CachePolicy(enabled = true), secrets, locale.localeToString())
            }

            secrets.userId?.let {
                AnalyticsTracker.identify(it)
            }

            refreshAccountStatus()

            val userMe = fetchUser(true) ?: return@jobify

            val userProfile = UserHeader(getApplication(), userMe)

            // Chat is configured only when the profile has a delivery country, but the support
            // identity below is set either way.
            if (userProfile.hasDeliveryCountry)
                configureZendesk(userProfile, secrets)

            val anonymousIdentity = AnonymousIdentity.Builder()
                .withNameIdentifier(userProfile.firstName + " " + userProfile.lastName)
                .withEmailIdentifier(userProfile.email)
                .build()

            Zendesk.INSTANCE.setIdentity(anonymousIdentity)

            // The token arrives asynchronously, so registerPushToken may run after this job has
            // finished.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { p0 -> registerPushToken(p0) }

            OneSignal.sendTag("id_user", secrets.userId.toString())

            OneSignal.sendTag("email_user", userProfile.email)

            OneSignal.sendTag("name", userProfile.firstName)

            // Turns push back on, after userDisconnected turned it off.
            OneSignal.disablePush(false)

            val push = OneSignal.getDeviceState()
            // playerId is null when OneSignal has no device state yet, and it is sent to the
            // server as is.
            val playerId = push?.userId

            //send playerId to the server
            userRepository.updateOneSignalToken(CachePolicy(enabled = false), secrets, playerId)


            // Reads the device state a second time to hand the push token to Adjust for this
            // application.
            Adjust.setPushToken(OneSignal.getDeviceState()?.pushToken, getApplication<Application>())
        }
    }

    // Does not check secrets, so it runs even when no session exists. It resets chat, support
    // identity, push and analytics first, then clears each repository's data, and finally posts a
    // null user.
    fun userDisconnected() {
        jobify(JOB_USER_DISCONNECTED) {

            //Reset device settings
            Chat.INSTANCE.resetIdentity()
            // A builder-less AnonymousIdentity replaces the named identity set in userConnected.
            Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
            OneSignal.disablePush(true)

            AnalyticsTracker.reset()

            appRepository.clearData()

            deliveriesRepository.clear()

            googleMapRepository.regenerateSessionToken()

            walletRepository.refresh()

            preferencesRepository.clearTrips()

            userFileRepository.onClear()

            userRepository.onClear()

            countriesRepository.clearCountries()

            userLiveData.postValue(null)
        }
    }

    // Does nothing when there are no secrets. refreshAccountStatus checks secrets again inside its
    // own job.
    fun refreshIfSecretsPresent() {
        (secrets ?: return)
        refreshAccountStatus()
    }

    // Failed token tasks are ignored. A successful result is cast to String and handed to the chat
    // push provider, if one is available.
    private fun registerPushToken(task: Task<*>) {
        if (!task.isSuccessful) return

        Chat.INSTANCE.providers()?.pushNotificationsProvider()?.let { pushNotificationsProvider ->
            val token = task.result as String
            pushNotificationsProvider.registerPushToken(token)
        }
    }
}
