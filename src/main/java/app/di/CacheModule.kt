/*
 * Creates the Koin module whose definitions CacheModuleDef.defineModule adds.
 */
package app.di

import org.koin.dsl.module

val cacheModule = module { CacheModuleDef.defineModule(this) }
