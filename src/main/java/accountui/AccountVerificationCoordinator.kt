/*
 * Drives the account verification flow by mapping each AccountScreenState that is shown either to
 * an explanation dialog or to a native screen opened through AccountNavigator. A dialog's native
 * view opens only when it is the sole back-stack entry. The nested factory builds the flow's view
 * models and gives each one callbacks that push a next state onto this coordinator, pop it, or
 * reset the feature on logout. Several of those callbacks, and the MissingState case, pass a
 * DocumentsUiState to resolveNextScreen, which picks the first verification step still
 * outstanding, so finishing one step leads on to the next. The factory is rebuilt on every read of
 * viewModelFactory and keeps nothing beyond its constructor arguments.
 */
package accountui

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import app.delivery3.DocumentsUiState
import app.documents.nationalid.NationalIdFormViewModel
import app.iban.IbanFormAndroidViewModel
import app.repository.AppRepository
import app.repository.CountriesRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.ui.documents.UploadTypeViewModel
import androidx.lifecycle.lifecycleScope
import app.util.cast
import com.garlenex.model.models.userFile.DocumentStatus
import com.garlenex.ui.ScreenState
import elvovo.DocumentCountryAndroidViewModel
import explanation.ExplanationAndroidViewModel
import app.ixsafen.IxsafenSettings
import app.galnerex.GalneRexAndroidViewModel
import welrezo.WelreZoViewModel
import ui.debitMandate.DebitMandateAndroidViewModel
import ui.phoneverification.PhoneVerificationAndroidViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import wallet.ibanverification.IbanPhoneVerificationAndroidViewModel

/**
 * The coordinator host and feature navigator go to the base class; the repositories and settings
 * are kept only to be handed to each new CoordinatorViewModelFactory.
 */
@StabilityInferred(parameters = 0)
internal class AccountVerificationCoordinator(
    private val application: Application,
    private val userRepository: UserRepository,
    private val appRepository: AppRepository,
    private val userFileRepository: UserFileRepository,
    private val walletRepository: WalletRepository,
    private val countriesRepository: CountriesRepository,
    private val ixsafenTokenExpirationHandler: IxsafenSettings,
    private val navigator: AccountNavigator,
    coordinatorHost: AccountStatusFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>
) : ScreenCoordinator<AccountScreenState>(coordinatorHost, featureNavigator) {
    /**
     * Start state returned by defaultScreen; in onScreenShown, ConfirmDialogState opens the IBAN
     * explanation when it is the only screen on the stack.
     */
    private val initialScreen = AccountScreenState.DialogState.ConfirmDialogState

    fun handleRootOrPop(
        screenState: AccountScreenState,
        onRoot: () -> Unit
    ) {
        // With only this screen on the back stack the native view is opened directly; deeper in
        // the stack the flow restarts with this state as its only screen: over the screen it was
        // opened over, or, opened by a link (over the splash) or with nothing under it, alone.
        if (backStack.size == 1) {
            onRoot()
        } else {
            // The navigator is reset first when the host has the feature enabled or the feature
            // navigator holds no feature; with the feature disabled and a feature already held,
            // the new state is navigated to on top of what the feature navigator holds.
            if (coordinatorHost.isFeatureEnabled || !featureNavigator.hasFeature()) featureNavigator.reset()
            featureNavigator.navigate(ScreenState.AccountVerificationState(screen = screenState))
        }
    }

    override val defaultScreen: AccountScreenState.DialogState.ConfirmDialogState get() = initialScreen

    /**
     * Dialog states go through handleRootOrPop, which calls the given navigator method only at the
     * root; every other state opens its screen at once, whatever the stack depth. Example:
     * RetryDialogState at stack size 1 opens the identity explanation, while at size 3 it is
     * re-navigated as AccountVerificationState(RetryDialogState).
     */
    override fun onScreenShown(screen: AccountScreenState) {
        when (screen) {
            is AccountScreenState.DialogState.ConfirmDialogState -> handleRootOrPop(screen) {
                navigator.openIbanExplanation()
            }
            is AccountScreenState.DialogState.StatusDialogState -> handleRootOrPop(screen) {
                navigator.openAccountStatus(screen.accountStatus)
            }
            is AccountScreenState.DialogState.CancelDialogState -> handleRootOrPop(AccountScreenState.ErrorState) {
                navigator.openIbanMandateExplanation()
            }
            is AccountScreenState.DialogState.CloseDialogState -> handleRootOrPop(screen) {
                navigator.openPhoneExplanation()
            }
            is AccountScreenState.DialogState.RetryDialogState -> handleRootOrPop(screen) {
                navigator.openIdentityExplanation()
            }
            is AccountScreenState.DialogState.DismissDialogState -> handleRootOrPop(screen) {
                navigator.openGalneRexExplanation()
            }
            // Each non-dialog state maps to one AccountNavigator call; EmptyState is pushed by the
            // explanation's identity callback, and SuccessState by its GalneRex callback.
            AccountScreenState.EmptyState -> navigator.openUploadHome()
            AccountScreenState.ErrorState -> navigator.openDebitMandate()
            is AccountScreenState.PhoneState -> navigator.openPhoneScreen(screen.phone)
            AccountScreenState.NoticeState -> navigator.openNationalIdForm()
            AccountScreenState.SuccessState -> navigator.openSupport()
            // WarningState comes from the explanation's IBAN callback; the IBAN form then pushes
            // ErrorState, which opens the debit mandate, or IbanCodeState, whose whole state
            // object carries the entered IBAN and address to the verification screen.
            AccountScreenState.WarningState -> navigator.openIbanForm()
            is AccountScreenState.IbanCodeState -> navigator.openIbanVerification(screen)
            // The account link: the first step the account status still misses, once it is known.
            AccountScreenState.MissingState -> coordinatorHost.lifecycleScope.launch {
                // Runs in the host's lifecycleScope, so it is cancelled if the host is destroyed
                // before a status arrives; first() takes only one emission, so later status
                // changes are not followed. Reading viewModelFactory builds a fresh factory just
                // for this call, and the push is always animated.
                pushScreen(true, viewModelFactory.resolveNextScreen(coordinatorHost.viewModel.accountStatusFlow.first()))
            }

            is AccountScreenState.CountryUploadState -> navigator.openCountryUpload(
                screen.uploadType,
                screen.country,
            )

            // IdleState opens no screen: the flow ends, back to the screen it was opened over; opened by a link, over
            // the splash, or alone after a restart, it goes on to the home screen, as the splash does without a link.
            AccountScreenState.IdleState -> if (coordinatorHost.isFeatureEnabled || !featureNavigator.hasFeature()) resetFeature()

            is AccountScreenState.UploadTypeState -> navigator.openUploadType(screen.uploadType)
        }
    }

    /**
     * Ignores both the animated flag and the requested state; every dispatch becomes a single back
     * press handled by AccountNavigator.
     */
    override fun dispatchScreen(animated: Boolean, pop: AccountScreenState) {
        navigator.handleBackPress()
    }

    /**
     * Returns false for every animated flag and code.
     */
    override fun handleAction(animated: Boolean, code: Int): Boolean {
        return false
    }

    /**
     * This is a getter, not a stored value: each read builds a new factory from the same
     * repositories, so view models created at different times share those repositories but no
     * factory instance.
     */
    override val viewModelFactory: CoordinatorViewModelFactory
        get() = CoordinatorViewModelFactory(
            coordinator = this,
            application = application,
            userRepository = userRepository,
            appRepository = appRepository,
            userFileRepository = userFileRepository,
            walletRepository = walletRepository,
            countriesRepository = countriesRepository,
            ixsafenTokenExpirationHandler = ixsafenTokenExpirationHandler
        )


    /**
     * ViewModelFactory that wires this coordinator's navigation callbacks into the
     * feature ViewModels of the account flow. Unknown classes yield `null`.
     */
    internal class CoordinatorViewModelFactory(
        private val coordinator: AccountVerificationCoordinator,
        private val application: Application,
        private val userRepository: UserRepository,
        private val appRepository: AppRepository,
        private val userFileRepository: UserFileRepository,
        private val walletRepository: WalletRepository,
        private val countriesRepository: CountriesRepository,
        private val ixsafenTokenExpirationHandler: IxsafenSettings
    ) : ViewModelProvider.Factory {
        // Matches modelClass by exact class equality, so a subclass of a listed view model falls
        // through to else. Every branch passes the same application and repository instances, and
        // each onLogout resets the feature.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val viewModel: ViewModel? = when {
                // Each explanation callback pushes one fixed state whose onScreenShown case opens
                // the matching screen: IBAN form, national ID form, debit mandate, the phone
                // screen for the given phone, upload home or support. Close pops with a second
                // argument of true.
                modelClass == ExplanationAndroidViewModel::class.java -> ExplanationAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onCloseClicked = { animated -> coordinator.pop(animated, true) },
                    onIbanClicked = { animated -> coordinator.pushScreen(animated, AccountScreenState.WarningState) },
                    onNationalIdClicked = { animated -> coordinator.pushScreen(animated, AccountScreenState.NoticeState) },
                    onIbanMandateClicked = { animated -> coordinator.pushScreen(animated, AccountScreenState.ErrorState) },
                    onPhoneClicked = { animated, phone ->
                        coordinator.pushScreen(animated, AccountScreenState.PhoneState(phone))
                    },
                    onIdentityClicked = { animated -> coordinator.pushScreen(animated, AccountScreenState.EmptyState) },
                    onGalneRexClicked = { animated -> coordinator.pushScreen(animated, AccountScreenState.SuccessState) },
                )

                // Like the debit mandate, GalneRex, phone verification and document status view
                // models, this pushes resolveNextScreen's result, so a saved change leads to the
                // next outstanding step rather than to a fixed screen.
                modelClass == NationalIdFormViewModel::class.java -> NationalIdFormViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onNationalIdModified = { animated, accountStatus ->
                        coordinator.pushScreen(animated, resolveNextScreen(accountStatus))
                    },
                    onLogout = { coordinator.resetFeature() },
                )

                // There are two exits: a plain update moves on to ErrorState and so to the debit
                // mandate, while needing a code pushes IbanCodeState with iban, address, city, zip
                // and country in the callback's order.
                modelClass == IbanFormAndroidViewModel::class.java -> IbanFormAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    walletRepository = walletRepository,
                    countriesRepository = countriesRepository,
                    onLogout = { coordinator.resetFeature() },
                    onIbanUpdated = { animated -> coordinator.pushScreen(animated, AccountScreenState.ErrorState) },
                    onCodeNeeded = { animated, iban, address, city, zip, country ->
                        coordinator.pushScreen(animated, AccountScreenState.IbanCodeState(iban, address, city, zip, country))
                    }
                )

                // Like the IBAN form's update path, this ends on ErrorState and so on the debit
                // mandate screen.
                modelClass == IbanPhoneVerificationAndroidViewModel::class.java -> IbanPhoneVerificationAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    walletRepository = walletRepository,
                    onLogout = { coordinator.resetFeature() },
                    onIbanUpdated = { animated -> coordinator.pushScreen(animated, AccountScreenState.ErrorState) }
                )

                // Signing is reported together with the new status, so the flow continues at
                // whatever step resolveNextScreen finds first.
                modelClass == DebitMandateAndroidViewModel::class.java -> DebitMandateAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onDebitMandateSigned = { animated, accountStatus ->
                        coordinator.pushScreen(animated, resolveNextScreen(accountStatus))
                    }
                )

                modelClass == GalneRexAndroidViewModel::class.java -> GalneRexAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onGalneRexModified = { animated, accountStatus ->
                        coordinator.pushScreen(animated, resolveNextScreen(accountStatus))
                    }
                )

                // Validation pushes the step chosen by resolveNextScreen; if the phone is still
                // unverified there, that step is CloseDialogState, which reopens the phone
                // explanation.
                modelClass == PhoneVerificationAndroidViewModel::class.java -> PhoneVerificationAndroidViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onValidateClicked = { animated, accountStatus ->
                        coordinator.pushScreen(animated, resolveNextScreen(accountStatus))
                    }
                )
                // The animated flag arrives from notifyDocumentsUploaded, where it is the user's
                // login state.
                modelClass == DocumentStatusViewModel::class.java -> DocumentStatusViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    ixsafenTokenExpirationHandler = ixsafenTokenExpirationHandler,
                    onLogout = { coordinator.resetFeature() },
                    onUploadedDocumentsNotified = { animated, accountStatus ->
                        coordinator.pushScreen(animated, resolveNextScreen(accountStatus))
                    }
                )

                // The selected upload type is wrapped in UploadTypeState, which onScreenShown
                // passes to openUploadType.
                modelClass == UploadTypeViewModel::class.java -> UploadTypeViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onDocumentTypeSelected = { animated, uploadType ->
                        coordinator.pushScreen(animated, AccountScreenState.UploadTypeState(uploadType))
                    }
                )

                // Only pops the current screen; this pop call omits the second argument that the
                // explanation's close callback passes.
                modelClass == WelreZoViewModel::class.java -> WelreZoViewModel(
                    application = application,
                    userRepository = userRepository,
                    appRepository = appRepository,
                    userFileRepository = userFileRepository,
                    onLogout = { coordinator.resetFeature() },
                    onCropClicked = { animated -> coordinator.pop(animated) }
                )

                // The callback names country before uploadType, while CountryUploadState receives
                // uploadType first, so the two are swapped into the constructor's order here.
                modelClass == DocumentCountryAndroidViewModel::class.java -> {
                    DocumentCountryAndroidViewModel(
                        application = application,
                        userRepository = userRepository,
                        appRepository = appRepository,
                        userFileRepository = userFileRepository,
                        countriesRepository = countriesRepository,
                        onLogout = { coordinator.resetFeature() },
                        onUploadDocuments = { animated, country, uploadType ->
                            coordinator.pushScreen(animated, AccountScreenState.CountryUploadState(uploadType, country))
                        }
                    )
                }

                else -> null
            }
            return viewModel.cast()
        }

        /**
         * Maps the account status to the next screen: a disabled header closes the flow,
         * otherwise the first document still to be sent or pending decides the screen.
         */
        fun resolveNextScreen(accountStatus: DocumentsUiState): AccountScreenState {
            val summary = accountStatus.summary
            // The order of checks sets priority: phone verification comes first, then GalneRex,
            // the ID card, a pending upload and last the IBAN, and only the first unmet condition
            // counts. Example: with the phone verified, GalneRex NOT_SENT and IBAN PENDING, the
            // result is DismissDialogState, not CancelDialogState.
            return if (!accountStatus.header.phoneVerified) {
                AccountScreenState.DialogState.CloseDialogState
            } else {
                when {
                    summary.galneRexStatus == DocumentStatus.NOT_SENT -> AccountScreenState.DialogState.DismissDialogState
                    summary.idCardGarlenexStatus == DocumentStatus.NOT_SENT -> AccountScreenState.DialogState.RetryDialogState
                    // StatusDialogState keeps the whole status so that onScreenShown can pass
                    // accountStatus to openAccountStatus.
                    accountStatus.needsUpload -> AccountScreenState.DialogState.StatusDialogState(accountStatus)
                    summary.ibanStatus == DocumentStatus.NOT_SENT -> AccountScreenState.DialogState.ConfirmDialogState
                    // Only NOT_SENT and PENDING IBAN statuses lead to a dialog; any other IBAN
                    // status, with nothing earlier outstanding, gives IdleState, which ends the
                    // flow.
                    summary.ibanStatus == DocumentStatus.PENDING -> AccountScreenState.DialogState.CancelDialogState
                    else -> AccountScreenState.IdleState
                }
            }
        }
    }
}
