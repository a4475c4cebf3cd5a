/*
 * Connects the onboarding screens to one another. A ViewModelProvider.Factory builds each screen's
 * view model and gives it lambdas that push an AuthStep, pop the current screen or reset the
 * feature when the screen finishes. Values the user enters travel forward inside the step objects.
 * When a step is shown, onScreenShown unpacks those values into one call on the AuthNavigator.
 * dispatchScreen chains PhoneStep to ResetStep and then to IntroStep, and hands every other step
 * to the navigator's back handling.
 */
package app.onboarding

import android.app.Application
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coordinator.FeatureNavigator
import app.coordinator.ScreenCoordinator
import mc.InvitationAndroidViewModel
import app.onboarding.birthdate.BirthdateViewModel
import app.onboarding.country.RequiredInformationsViewModel
import app.onboarding.phone.PhoneViewModel
import app.onboarding.verifyphone.PhoneCodeAndroidViewModel
import app.register.StepCoordinator
import app.register.password.PasswordViewModel
import app.repository.AppRepository
import app.repository.CountriesRepository
import app.repository.GoogleMapRepository
import app.repository.UserFileRepository
import app.repository.UserRepository
import app.terms.CguViewModel
import app.util.cast
import app.welcome.WelcomeViewModel
import com.google.android.gms.location.LocationRequest
import com.garlenex.ui.ScreenState
import forgotpassword.ForgetPasswordViewModel
import l4.LocationProvider
import onboarding.email.EmailViewModel
import registration.RegisterNameViewModel
import ui.login.LoginAndroidViewModel

/**
 * The navigation coordinator for the onboarding process.
 */
class OnboardingCoordinator(private val application: Application,
                                     private val onboardingNavigator: AuthNavigator,
                                     private val userRepository: UserRepository,
                                     private val appRepository: AppRepository,
                                     private val userFileRepository: UserFileRepository,
                                     private val countriesRepository: CountriesRepository,
                                     private val googleMapRepository: GoogleMapRepository,
                                     private val locationProviderClient: LocationProvider,
                                     private val locationRequest: LocationRequest, private val location: Location?,
                                     onboardingHostFragment: OnboardingHostFragment,
                                     featureNavigator: FeatureNavigator<ScreenState<*>>
): ScreenCoordinator<AuthStep>(onboardingHostFragment, featureNavigator) {
    /**
     * Holds a reference back to the coordinator so that the lambdas it builds act on that
     * coordinator when a screen later calls them. Creating a view model only stores the lambdas
     * and does not call them.
     */
    class CoordinatorFactory(private val coordinator: OnboardingCoordinator, private val application: Application,
                             private val userRepository: UserRepository, private val appRepository: AppRepository,
                             private val userFileRepository: UserFileRepository,
                             private val countriesRepository: CountriesRepository,
                             private val googleMapRepository: GoogleMapRepository,
                             private val locationProviderClient: LocationProvider,
                             private val locationRequest: LocationRequest,
                             private val location: Location?): ViewModelProvider.Factory {
        /**
         * Compares the requested class for equality against each known view-model class. An
         * unmatched class falls to the null branch, and the result of the when goes through cast()
         * to become T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // Login pushes WelcomeStep, which onScreenShown opens with openWelcome. Register
            // pushes RetryStep, which opens with openRetry and is also the step the register deep
            // link resolves to.
            WelcomeViewModel::class.java -> {
                // Every view model gets the same onLogout callback, so starting any feature
                // resets the coordinator's current feature first.
                WelcomeViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        onLoginClicked = { animated -> coordinator.pushScreen(animated, AuthStep.WelcomeStep) },
                        onRegisterClicked = { animated -> coordinator.pushScreen(animated, AuthStep.RetryStep) })
            }

            LoginAndroidViewModel::class.java -> {
                // The forgot-password path puts the typed email into EmailStep, and onScreenShown
                // hands it to openEmailEntry. A successful login pushes IntroStep.
                LoginAndroidViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        onForgetPasswordClicked = { animated, email -> coordinator.pushScreen(animated, AuthStep.EmailStep(email)) },
                        onLogin = { animated -> coordinator.pushScreen(animated, AuthStep.IntroStep) })
            }

            ForgetPasswordViewModel::class.java -> {
                // This screen's back callback pops the current screen rather than pushing a new
                // one.
                ForgetPasswordViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        onBackClicked = { animated -> coordinator.pop(animated) })
            }

            EmailViewModel::class.java -> {
                // The screen has two outcomes. navigate pushes PasswordResetStep(email, sendCode),
                // and navigateWithInvitation pushes VerifyEmailStep(email, retry), which is opened
                // through openVerifyEmail.
                EmailViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        navigate = { animated, email, sendCode ->
                            coordinator.pushScreen(animated, AuthStep.PasswordResetStep(email, sendCode))
                        }, navigateWithInvitation = { animated, email, retry ->
                    coordinator.pushScreen(animated, AuthStep.VerifyEmailStep(email, retry))
                })
            }

            PasswordViewModel::class.java -> {
                // The four values are placed in LoginStep by position. onScreenShown reads them
                // back as email, password, rememberMe and screenName, so the argument order here
                // decides which field each value lands in.
                PasswordViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        onPassword = { animated, email, password, newsletter, token ->
                            coordinator.pushScreen(animated, AuthStep.LoginStep(email, password, newsletter, token))
                        })
            }

            InvitationAndroidViewModel::class.java -> {
                // This screen uses the same PasswordResetStep as EmailViewModel, but with three
                // values. They are read back as email, sendPin and pinFromResend.
                InvitationAndroidViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        onNext = { animated, email, newsgroup, token ->
                            coordinator.pushScreen(animated, AuthStep.PasswordResetStep(email, newsgroup, token))
                        })
            }

            RegisterNameViewModel::class.java -> {
                // SignUpStep is the first of three growing steps. It carries six values: email,
                // password, newsgroup, phone, first name and last name.
                RegisterNameViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        next = { animated, email, password, newsgroup, phone, firstName, lastName ->
                            coordinator.pushScreen(animated,
                                    AuthStep.SignUpStep(email, password, newsgroup, phone, firstName, lastName))
                        })
            }

            BirthdateViewModel::class.java -> {
                // BirthdateStep repeats the six SignUpStep values and adds birthdate as the
                // seventh. Each value is passed on unchanged to openBirthdateSignUp.
                BirthdateViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        next = { animated, email, password, newsgroup, phone, firstName, lastName, birthdate ->
                            coordinator.pushScreen(animated,
                                    AuthStep.BirthdateStep(email, password, newsgroup, phone, firstName, lastName, birthdate))
                        })
            }

            RequiredInformationsViewModel::class.java -> {
                // This is the only view model that receives the countries, map and location
                // dependencies. The last known location may be null. onNext adds deliveryCountry
                // as the eighth value, in FullSignUpStep.
                RequiredInformationsViewModel(application, userRepository, appRepository, userFileRepository,
                        countriesRepository, googleMapRepository, locationProviderClient, locationRequest, location,
                        onLogout = { coordinator.resetFeature() },
                        onNext = { animated, email, password, newsgroup, phone, firstName, lastName, birthdate, deliveryCountry ->
                            coordinator.pushScreen(animated,
                                    AuthStep.FullSignUpStep(email, password, newsgroup, phone, firstName, lastName, birthdate, deliveryCountry))
                        })
            }

            PhoneViewModel::class.java -> {
                // next pushes PhoneStep(phone). onCguClicked pushes CountryStep, which
                // onScreenShown opens as the country picker for the given delivery country.
                PhoneViewModel(application, userRepository, appRepository, userFileRepository, countriesRepository,
                        onLogout = { coordinator.resetFeature() },
                        next = { animated, phone -> coordinator.pushScreen(animated, AuthStep.PhoneStep(phone)) },
                        onCguClicked = { animated, deliveryCountry -> coordinator.pushScreen(animated, AuthStep.CountryStep(deliveryCountry)) })
            }

            PhoneCodeAndroidViewModel::class.java -> {
                // Success pushes ResetStep. onScreenShown opens that step with openIntro, and
                // dispatchScreen maps it on to IntroStep.
                PhoneCodeAndroidViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        next = { animated -> coordinator.pushScreen(animated, AuthStep.ResetStep) })
            }

            CguViewModel::class.java -> {
                // Accepting pops the terms screen, which returns to whichever screen pushed it.
                CguViewModel(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() }, onAcceptClicked = { animated -> coordinator.pop(animated) })
            }

            StepCoordinator::class.java -> {
                // Like a successful login, this screen pushes IntroStep.
                StepCoordinator(application, userRepository, appRepository, userFileRepository,
                        onLogout = { coordinator.resetFeature() },
                        next = { animated -> coordinator.pushScreen(animated, AuthStep.IntroStep) })
            }

            else -> null
        }.cast()
    }
    /**
     * The default screen is FinishStep, which onScreenShown maps to openFinish.
     */
    override val defaultScreen = AuthStep.FinishStep

    /**
     * Because this is a getter, each read builds a new factory. Every factory is wired to this
     * same coordinator and to its constructor dependencies.
     */
    override val viewModelFactory get() = CoordinatorFactory(this, application, userRepository, appRepository,
            userFileRepository, countriesRepository, googleMapRepository, locationProviderClient, locationRequest, location)

    /**
     * Each branch forwards the fields carried by its step. No state is kept here, so the navigator
     * receives exactly what the pushing view model stored.
     */
    override fun onScreenShown(screen: AuthStep) {
        when (screen) {
            AuthStep.WelcomeStep -> onboardingNavigator.openWelcome()
            // IntroStep is the only step handled by featureNavigator.hasFeature() instead of by
            // the onboarding navigator.
            AuthStep.IntroStep -> featureNavigator.hasFeature()
            AuthStep.FinishStep -> onboardingNavigator.openFinish()
            is AuthStep.CountryStep -> onboardingNavigator.openCountryPicker(screen.deliveryCountry)
            AuthStep.RetryStep -> onboardingNavigator.openRetry()

            is AuthStep.LoginStep -> onboardingNavigator.openLogin(screen.email, screen.password, screen.rememberMe, screen.screenName)

            is AuthStep.BirthdateStep -> onboardingNavigator.openBirthdateSignUp(screen.email, screen.password, screen.newsletter,
                    screen.phone, screen.firstName, screen.lastName, screen.birthdate)

            is AuthStep.FullSignUpStep -> onboardingNavigator.openFullSignUp(screen.email, screen.password, screen.newsletter,
                    screen.phone, screen.firstName, screen.lastName, screen.birthdate, screen.deliveryCountry)

            is AuthStep.EmailStep -> onboardingNavigator.openEmailEntry(screen.email)
            AuthStep.ResetStep -> onboardingNavigator.openIntro()

            is AuthStep.PasswordResetStep -> onboardingNavigator.openPasswordReset(screen.email, screen.sendPin, screen.pinFromResend)
            is AuthStep.VerifyEmailStep -> onboardingNavigator.openVerifyEmail(screen.email, screen.sent)

            is AuthStep.SignUpStep -> onboardingNavigator.openSignUp(screen.email, screen.password, screen.newsletter,
                    screen.phone, screen.firstName, screen.lastName)

            is AuthStep.PhoneStep -> onboardingNavigator.openPhone(screen.phone)
        }
    }

    /**
     * Returns false for every action code, so no action is handled here.
     */
    override fun handleAction(animated: Boolean, action: Int) = false

    /**
     * Example: with PhoneStep given, ResetStep is pushed (openIntro). With ResetStep given,
     * IntroStep is pushed. Any other step goes to onboardingNavigator.handleBackPress().
     */
    override fun dispatchScreen(animated: Boolean, pop: AuthStep) = when {
        pop is AuthStep.PhoneStep -> pushScreen(animated, AuthStep.ResetStep)
        pop is AuthStep.ResetStep -> pushScreen(animated, AuthStep.IntroStep)
        else -> onboardingNavigator.handleBackPress()
    }
}
