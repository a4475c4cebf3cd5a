package app.di

import app.ui.support.EventGate
import app.repository.AppRepository

/**
 * Registers a singleton EventGate wired to AppRepository for rating prompts.
 */
object RatingModuleDef {
    fun defineModule(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // First map records events, second map checks conditions, the last lambda combines the
        // check results.
        val definition: (dj.a_2, aj.a_2) -> EventGate = { scope, _ ->
            EventGate(
                mapOf(
                    "last_delivery_rating" to { value: Any? ->
                        val rating = value as? Int
                        // Values that are not Int are dropped, so nothing is stored for them.
                        if (rating != null) {
                            scope.e<AppRepository>(AppRepository::class, null, null).setLastDeliveryRating(rating)
                        }
                    },
                    "payout" to { _: Any? ->
                        scope.e<AppRepository>(AppRepository::class, null, null).markPayout()
                    }
                ),
                mapOf(
                    "last_delivery_rating" to {
                        // The check passes only for a stored rating of 4 or more, so 3 fails and 4
                        // passes.
                        scope.e<AppRepository>(AppRepository::class, null, null).lastDeliveryRating() >= 4
                    },
                    "payout" to {
                        scope.e<AppRepository>(AppRepository::class, null, null).hasPayout()
                    }
                ),
                { results: Map<String, Boolean> ->
                    // Missing results count as false
                    val lastDeliveryRating = results["last_delivery_rating"] ?: false
                    val payout = results["payout"] ?: false
                    // Once the rating is done the gate stays closed, even if a high rating or a
                    // payout is present.
                    !scope.e<AppRepository>(AppRepository::class, null, null).isRatingDone() &&
                        (lastDeliveryRating || payout)
                }
            )
        }
        val beanDefinition = zi.a_2::class.let {
            vi.a_2(qualifier, EventGate::class, null, definition, vi.d.Singleton, emptyList())
        }
        val rootScopeRestriction = xi.e_2(beanDefinition)
        module.f(rootScopeRestriction)
        if (module.e()) {
            module.g(rootScopeRestriction)
        }
        vi.e_2(module, rootScopeRestriction)
    }
}
