package app.di

import account.AccountDeepLinks
import app.splash.NoAttachments
import account.badges.BadgeDeepLinks
import com.garlenex.ui.UiViewModel
import profile.DeepLinkHandler
import app.delivery.DeliveryUriHandler
import app.account.flow.DocumentDeepLinkResolver
import account.iban.IbanDeepLinks
import app.onboarding.OnboardingDeepLinkHandler
import transport.EmptyPhotoSource
import profile.ProfileDeepLinks
import screen.ScreenDeepLinks
import search.SearchDeepLinks
import state.UiState
import app.navigation.SupportDeepLinks
import accountui.EmptyUploadSource
import coordinator.EmptyUriSource
import cashback.flow.WalletDeepLinks

object UiModuleDef {
    fun defineModule(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // Constructor arguments are positional, so this order must match the UiViewModel parameter
        // list.
        val definition: (dj.a_2, aj.a_2) -> UiViewModel = { scope, _ ->
            UiViewModel(
                scope.e<NoAttachments>(NoAttachments::class, null, null),
                scope.e<OnboardingDeepLinkHandler>(OnboardingDeepLinkHandler::class, null, null),
                scope.e<WalletDeepLinks>(WalletDeepLinks::class, null, null),
                scope.e<SearchDeepLinks>(SearchDeepLinks::class, null, null),
                scope.e<IbanDeepLinks>(IbanDeepLinks::class, null, null),
                scope.e<DeliveryUriHandler>(DeliveryUriHandler::class, null, null),
                scope.e<AccountDeepLinks>(AccountDeepLinks::class, null, null),
                scope.e<UiState>(UiState::class, null, null),
                scope.e<DocumentDeepLinkResolver>(DocumentDeepLinkResolver::class, null, null),
                scope.e<EmptyUriSource>(EmptyUriSource::class, null, null),
                scope.e<ScreenDeepLinks>(ScreenDeepLinks::class, null, null),
                scope.e<DeepLinkHandler>(DeepLinkHandler::class, null, null),
                scope.e<SupportDeepLinks>(SupportDeepLinks::class, null, null),
                scope.e<ProfileDeepLinks>(ProfileDeepLinks::class, null, null),
                scope.e<BadgeDeepLinks>(BadgeDeepLinks::class, null, null),
                scope.e<EmptyUploadSource>(EmptyUploadSource::class, null, null),
                scope.e<EmptyPhotoSource>(EmptyPhotoSource::class, null, null)
            )
        }
        // Registered as a singleton, so one UiViewModel instance is shared by every consumer.
        val beanDefinition = vi.a_2(qualifier, UiViewModel::class, null, definition, vi.d.Singleton, emptyList())
        val rootScopeRestriction = xi.e_2(beanDefinition)
        module.f(rootScopeRestriction)
        // Unlike the other modules, this call does not depend on module.e().
        module.g(rootScopeRestriction)
        vi.e_2(module, rootScopeRestriction)
    }
}
