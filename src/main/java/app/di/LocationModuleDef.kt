package app.di

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

object LocationModuleDef {
    fun defineModule(module: Module) {
        // Location client built from the Android context resolved from the scope.
        module.single<l4.b_2> { LocationServices.a(androidContext()) }
        // High accuracy request at a 3000 ms interval; the builder call d is passed 1000 ms.
        // A singleton, so every consumer shares this one request.
        module.single {
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, TimeUnit.SECONDS.toMillis(3L))
                .d(TimeUnit.SECONDS.toMillis(1L))
                .build()
        }
    }
}
