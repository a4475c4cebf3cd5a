/*
 * Creates the Koin module whose definitions RatingModuleDef.defineModule adds.
 */
package app.di

import org.koin.dsl.module

val ratingModule = module { RatingModuleDef.defineModule(this) }
