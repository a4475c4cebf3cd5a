package app.di

import ej.b_2

/**
 * Module whose body is filled in by UiModuleDef.defineModule.
 */
val uiModule = b_2.b { UiModuleDef.defineModule(this) }
