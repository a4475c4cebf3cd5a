/*
 * Creates the Koin module whose definitions LocationModuleDef.defineModule adds.
 */
package app.di

import org.koin.dsl.module

val locationModule = module { LocationModuleDef.defineModule(this) }
