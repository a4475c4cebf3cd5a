package app.di

import ej.b_2

/**
 * Module whose body is filled in by CacheModuleDef.defineModule.
 */
val cacheModule = b_2.b { CacheModuleDef.defineModule(this) }
