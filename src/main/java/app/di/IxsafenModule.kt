package app.di

import com.ixsafen.android.sdk.capture.IxsafenFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import verification.OnfidoSettings

val ixsafenModule = module {
    // One client per process, built from the application context rather than an activity.
    single { IxsafenFactory.create(androidApplication()).client }
    single { OnfidoSettings }
}
