package app.di

import app.repository.BadgeRepository
import usecase.GetBadgesUseCase
import usecase.UpdateBadgesUseCase

object PayoutModuleDef {
    fun defineModule(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // GetBadgesUseCase must stay registered, because UpdateBadgesUseCase resolves it.
        val definition: (dj.a_2, aj.a_2) -> GetBadgesUseCase = { scope, _ ->
            GetBadgesUseCase(scope.e<BadgeRepository>(BadgeRepository::class, null, null))
        }
        val beanDefinition = vi.a_2(qualifier, GetBadgesUseCase::class, null, definition, vi.d.Singleton, emptyList())
        val rootScopeRestriction = xi.e_2(beanDefinition)
        module.f(rootScopeRestriction)
        if (module.e()) {
            module.g(rootScopeRestriction)
        }
        vi.e_2(module, rootScopeRestriction)
        // Gets the same singleton GetBadgesUseCase as every other consumer, along with the
        // repository.
        val definition2: (dj.a_2, aj.a_2) -> UpdateBadgesUseCase = { scope, _ ->
            UpdateBadgesUseCase(
                scope.e<BadgeRepository>(BadgeRepository::class, null, null),
                scope.e<GetBadgesUseCase>(GetBadgesUseCase::class, null, null)
            )
        }
        val qualifier2 = cj.c_2.e.a()
        val beanDefinition2 = vi.a_2(qualifier2, UpdateBadgesUseCase::class, null, definition2, vi.d.Singleton, emptyList())
        val rootScopeRestriction2 = xi.e_2(beanDefinition2)
        module.f(rootScopeRestriction2)
        if (module.e()) {
            module.g(rootScopeRestriction2)
        }
        vi.e_2(module, rootScopeRestriction2)
    }
}
