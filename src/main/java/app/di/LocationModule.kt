package app.di

import ej.b_2

/**
 * Module whose body is filled in by LocationModuleDef.defineModule.
 */
val locationModule = b_2.b { LocationModuleDef.defineModule(this) }
