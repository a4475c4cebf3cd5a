package app.di

import ej.b_2

/**
 * Module whose body is filled in by PayoutModuleDef.defineModule.
 */
val payoutModule = b_2.b { PayoutModuleDef.defineModule(this) }
