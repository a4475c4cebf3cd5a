package app.di

import ej.b_2

/**
 * Module whose body is filled in by RatingModuleDef.defineModule.
 */
val ratingModule = b_2.b { RatingModuleDef.defineModule(this) }
