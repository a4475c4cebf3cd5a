/*
 * Creates the Koin module whose definitions UiModuleDef.defineModule adds.
 */
package app.di

import org.koin.dsl.module

val uiModule = module { UiModuleDef.defineModule(this) }
