/*
 * Registers one Koin factory per screen-level coordinator or view model, so each injection point
 * gets a fresh instance built from the shared graph. Each factory combines the application
 * context, dependencies inferred from constructor parameter types, one dependency resolved with
 * the caller's parameters, the first caller parameter itself and a FeatureNavigator. Three
 * factories also take an optional location source under the MOCK_LOCATION qualifier. Koin must be
 * started with an Android context before any of these resolve, since androidApplication() fails
 * without one.
 */
package app.di

import account.badges.BadgesCoordinator
import account.iban.IbanCoordinator
import accountui.AccountVerificationCoordinator
import app.account.flow.AccountFlowController
import coordinator.FeatureCoordinator
import app.delivery.DeliveryCoordinator
import app.navigation.SupportCoordinator
import app.onboarding.OnboardingCoordinator
import app.screen.AboutCoordinator
import app.splash.SplashViewModel
import app.ui.state.BadgeOverviewCoordinator
import cashback.flow.WalletCoordinator
import com.garlenex.ui.FeatureNavigator
import account.AccountCoordinator
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import profile.ProfileCoordinator
import search.SearchCoordinator
import transport.TransportCoordinator

// Each factory takes the hosting screen as its first parameter; the same parameters
// are passed on when the screen's navigator is resolved.
val appModule = module {
    // Each plain get() is resolved from the constructor parameter type at its position, so a new
    // or retyped constructor parameter needs a matching definition in the graph or creation fails
    // at resolution time.
    factory { params ->
        SplashViewModel(
            androidApplication(),
            get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    // getOrNull returns null when no MOCK_LOCATION definition is registered, so the coordinator
    // receives null rather than failing when no location override is loaded.
    factory { params ->
        OnboardingCoordinator(
            androidApplication(),
            get { params },
            get(), get(), get(), get(), get(), get(), get(),
            getOrNull(named("MOCK_LOCATION")),
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    // Callers must pass at least one parameter: params.get(0) casts the first value to the
    // constructor's expected type, and a missing or mismatched value fails when this factory runs.
    factory { params ->
        SearchCoordinator(
            androidApplication(),
            get { params },
            get(), get(), get(), get(), get(), get(),
            getOrNull(named("MOCK_LOCATION")),
            get(), get(), get(), get(),
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    // get { params } forwards the whole parameter holder unchanged, so that dependency's own
    // definition sees the same index 0 value as this factory.
    factory { params ->
        WalletCoordinator(
            androidApplication(),
            get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    // As a factory rather than a single, two screens resolving IbanCoordinator get separate
    // instances and share no state through this definition.
    factory { params ->
        IbanCoordinator(
            androidApplication(),
            get(), get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    // Here the optional MOCK_LOCATION lookup sits after seven inferred dependencies and before the
    // parameter-resolved one, so argument order must keep tracking this constructor.
    factory { params ->
        DeliveryCoordinator(
            androidApplication(),
            get(), get(), get(), get(), get(), get(), get(),
            getOrNull(named("MOCK_LOCATION")),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        AccountCoordinator(
            androidApplication(),
            get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        BadgeOverviewCoordinator(
            androidApplication(),
            get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        FeatureCoordinator(
            androidApplication(),
            get(), get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        AccountFlowController(
            androidApplication(),
            get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        AboutCoordinator(
            androidApplication(),
            get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        ProfileCoordinator(
            androidApplication(),
            get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        SupportCoordinator(
            androidApplication(),
            get(), get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    // Fully qualified because account.AccountCoordinator is imported under the same simple
    // name; both get separate factories keyed by their own class.
    factory { params ->
        ui.account.AccountCoordinator(
            androidApplication(),
            get(), get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        BadgesCoordinator(
            androidApplication(),
            get(), get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    factory { params ->
        AccountVerificationCoordinator(
            androidApplication(),
            get(), get(), get(), get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }

    // FeatureNavigator is requested by explicit type and without the caller's parameters, so its
    // definition receives nothing from the hosting screen.
    factory { params ->
        TransportCoordinator(
            androidApplication(),
            get(), get(), get(),
            get { params },
            params.get(0),
            get<FeatureNavigator>()
        )
    }
}
