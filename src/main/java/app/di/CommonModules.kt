package app.di

import android.app.Application
import app.analytics.Analytics
import app.api.CountriesApi
import app.api.DeliveriesApi
import app.api.DocumentsApi
import app.api.ErrorsApi
import app.api.PlacesApi
import app.api.TripsApi
import app.api.UsersApi
import app.api.WalletApi
import com.garlenex.ui.FeatureNavigator
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/** The backend the app talks to unless the "baseURL" setting points it elsewhere. */
const val DEFAULT_BASE_URL = "https://api.example/mobiles/v4/"

/**
 * Used for the Google APIs unless the "googleBaseURL" setting overrides it.
 */
const val DEFAULT_GOOGLE_BASE_URL = "https://maps.googleapis.com/maps/api/"

/**
 * A setting: a Koin property of that name, else a system property of that name, else the default.
 */
private fun Scope.setting(name: String, default: String): String =
    getProperty(name, System.getProperty(name) ?: default)

/** The settings the network module reads (androidContext() registers the application). */
val applicationModule = module {
    // A Koin property wins over a system property of the same name. Each setting is read once,
    // when first requested, and kept for the container's life.
    single(named("baseURL")) { setting("baseURL", DEFAULT_BASE_URL) }
    single(named("googleBaseURL")) { setting("googleBaseURL", DEFAULT_GOOGLE_BASE_URL) }
}

/** The backend's API interfaces, created from the app Retrofit, and Google's from its own. */
val commonModule = module {
    // Each API is created once per container from the Retrofit named "appRetrofit". Another loaded
    // module has to declare it, or resolution fails on first use.
    single { get<Retrofit>(named("appRetrofit")).create(UsersApi::class.java) }
    single { get<Retrofit>(named("appRetrofit")).create(DeliveriesApi::class.java) }
    single { get<Retrofit>(named("appRetrofit")).create(DocumentsApi::class.java) }
    single { get<Retrofit>(named("appRetrofit")).create(ErrorsApi::class.java) }
    single { get<Retrofit>(named("appRetrofit")).create(CountriesApi::class.java) }
    single { get<Retrofit>(named("appRetrofit")).create(TripsApi::class.java) }
    single { get<Retrofit>(named("appRetrofit")).create(WalletApi::class.java) }
    // PlacesApi is the only one created from the "googleRetrofit" instance.
    single { get<Retrofit>(named("googleRetrofit")).create(PlacesApi::class.java) }
    single { Analytics() }
}

/**
 * The deep-link matchers of every feature, and each feature's navigator, built for the host
 * fragment its coordinator passes as the first parameter.
 */
val sharedModule = module {
    // Singles: one instance per container, shared by every caller. Those built with
    // androidApplication() need androidContext() to have been registered.
    single { app.splash.NoAttachments() }
    single { app.onboarding.OnboardingDeepLinkHandler(androidApplication()) }
    single { cashback.flow.WalletDeepLinks(androidApplication()) }
    single { search.SearchDeepLinks(androidApplication()) }
    single { account.iban.IbanDeepLinks() }
    single { app.delivery.DeliveryUriHandler(androidApplication()) }
    single { account.AccountDeepLinks(androidApplication()) }
    single { app.ui.state.AccountStateDeepLinks(androidApplication()) }
    single { app.account.flow.DocumentDeepLinkResolver(androidApplication()) }
    single { coordinator.EmptyUriSource() }
    single { app.screen.EmptyUriHandler() }
    single { profile.DeepLinkHandler(androidApplication()) }
    single { app.navigation.SupportDeepLinks(androidApplication()) }
    single { ui.account.AccountDeepLinks(androidApplication()) }
    single { account.badges.BadgeDeepLinks(androidApplication()) }
    single { accountui.EmptyUploadSource() }
    single { transport.EmptyPhotoSource() }

    // Navigators are factories, so each request builds a new one. params.get() takes the host
    // fragment the coordinator passes.
    factory { params -> app.splash.SplashNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> app.onboarding.AuthNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> search.SearchNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> cashback.flow.CashbackNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> account.iban.IbanNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> app.delivery.DeliveryNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> coordinator.UploadNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> app.account.flow.AccountNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> app.screen.AboutNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> profile.ProfileNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> app.navigation.SupportNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> ui.account.AccountNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> account.badges.BadgesNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> home.HomeNavigator(params.get(), get<FeatureNavigator>()) }
    // get { params } hands the same parameters on, so the dependency it resolves is built for the
    // same host.
    factory { params ->
        home.HomeCoordinator(
            androidApplication(), get(), get(), get(), get(), get(),
            get { params }, params.get(), get<FeatureNavigator>()
        )
    }
    factory { params -> accountui.AccountNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> transport.TransportNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> account.PreferencesNavigator(params.get(), get<FeatureNavigator>()) }
    factory { params -> app.ui.state.MessageNavigator(params.get(), get<FeatureNavigator>()) }
}

/** The view models the base screens ask for are in viewModelModule; nothing more is asked. */
val baseViewModelModule = module { }

/** The push handlers are in repositoryModule; nothing more is asked. */
val notificationsViewModelModule = module { }
