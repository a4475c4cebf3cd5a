/*
 * Registers one FeatureNavigator singleton and resolves each of its seventeen constructor
 * arguments from the Koin container. If any of those types has no definition in the loaded
 * modules, Koin throws when the navigator is first requested.
 */
package app.di

import account.AccountDeepLinks
import app.splash.NoAttachments
import account.badges.BadgeDeepLinks
import com.garlenex.ui.FeatureNavigator
import org.koin.core.module.Module
import profile.DeepLinkHandler
import app.delivery.DeliveryUriHandler
import app.account.flow.DocumentDeepLinkResolver
import account.iban.IbanDeepLinks
import app.onboarding.OnboardingDeepLinkHandler
import transport.EmptyPhotoSource
import app.screen.EmptyUriHandler
import search.SearchDeepLinks
import app.ui.state.AccountStateDeepLinks
import app.navigation.SupportDeepLinks
import accountui.EmptyUploadSource
import coordinator.EmptyUriSource
import cashback.flow.WalletDeepLinks

object UiModuleDef {
    fun defineModule(module: Module) {
        // Constructor arguments are positional, so this order must match the FeatureNavigator
        // parameter list. Registered as a singleton, so one navigator is shared by every consumer.
        module.single {
            // Two different AccountDeepLinks types are passed. The second one is written with its
            // full package because the simple name already refers to the imported
            // account.AccountDeepLinks.
            FeatureNavigator(
                get<NoAttachments>(),
                get<OnboardingDeepLinkHandler>(),
                get<WalletDeepLinks>(),
                get<SearchDeepLinks>(),
                get<IbanDeepLinks>(),
                get<DeliveryUriHandler>(),
                get<AccountDeepLinks>(),
                get<AccountStateDeepLinks>(),
                get<DocumentDeepLinkResolver>(),
                get<EmptyUriSource>(),
                get<EmptyUriHandler>(),
                get<DeepLinkHandler>(),
                get<SupportDeepLinks>(),
                get<ui.account.AccountDeepLinks>(),
                get<BadgeDeepLinks>(),
                get<EmptyUploadSource>(),
                get<EmptyPhotoSource>()
            )
        }
    }
}
