/*
 * Registers one Clock, created lazily and shared by every injection site.
 */
package app.di

import org.koin.dsl.module
import util.Clock

  val singletonModule = module {
    single { Clock() }
  }
