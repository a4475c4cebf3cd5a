/*
 * Creates the Koin module whose definitions PayoutModuleDef.defineModule adds.
 */
package app.di

import org.koin.dsl.module

val payoutModule = module { PayoutModuleDef.defineModule(this) }
