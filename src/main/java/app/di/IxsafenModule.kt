/*
 * Registers singletons for the Ixsafen client, created from the application, and for
 * IxsafenSettings.
 */
package app.di

import com.ixsafen.android.sdk.capture.IxsafenFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import app.ixsafen.IxsafenSettings

val ixsafenModule = module {
    single { IxsafenFactory.create(androidApplication()).client }
    single { IxsafenSettings }
}
