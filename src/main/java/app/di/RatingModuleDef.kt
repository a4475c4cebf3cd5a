/*
 * Registers one EventGate singleton built from three parts that all use AppRepository: per-key
 * actions that store a rating or mark a payout, per-key checks that read those facts back, and a
 * combiner that reduces the check results to one Boolean.
 */
package app.di

import app.ui.support.EventGate
import app.repository.AppRepository
import org.koin.core.module.Module

object RatingModuleDef {
    fun defineModule(module: Module) {
        module.single {
            EventGate(
                mapOf(
                    "last_delivery_rating" to { value: Any? ->
                        val rating = value as? Int
                        // A value that is null or not an Int is ignored, so nothing is stored.
                        if (rating != null) {
                            get<AppRepository>().setLastDeliveryRating(rating)
                        }
                    },
                    "payout" to { _: Any? ->
                        get<AppRepository>().markPayout()
                    }
                ),
                mapOf(
                    "last_delivery_rating" to {
                        // A rating of 4 passes and a rating of 3 fails.
                        get<AppRepository>().lastDeliveryRating() >= 4
                    },
                    "payout" to {
                        get<AppRepository>().hasPayout()
                    }
                ),
                { results: Map<String, Boolean> ->
                    // Missing results count as false
                    val lastDeliveryRating = results["last_delivery_rating"] ?: false
                    val payout = results["payout"] ?: false
                    // Once rating is done this is false whatever the results; otherwise either
                    // fact alone gives true.
                    !get<AppRepository>().isRatingDone() &&
                        (lastDeliveryRating || payout)
                }
            )
        }
    }
}
