package app.di

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.TimeUnit

object LocationModuleDef {
    fun defineModule(module: zi.a_2) {
        val qualifier = cj.c_2.e.a()
        // Location client built from the Android context resolved from the scope.
        val definition: (dj.a_2, aj.a_2) -> l4.b_2 = { scope, _ ->
            LocationServices.a(mi.b_2.a(scope))
        }
        val beanDefinition = vi.a_2(qualifier, l4.b_2::class, null, definition, vi.d.Singleton, emptyList())
        val rootScopeRestriction = xi.e_2(beanDefinition)
        module.f(rootScopeRestriction)
        if (module.e()) {
            module.g(rootScopeRestriction)
        }
        vi.e_2(module, rootScopeRestriction)
        // High accuracy request at a 3000 ms interval; the builder call d is passed 1000 ms.
        val definition2: (dj.a_2, aj.a_2) -> LocationRequest = { _, _ ->
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, TimeUnit.SECONDS.toMillis(3L))
                .d(TimeUnit.SECONDS.toMillis(1L))
                .build()
        }
        // Each definition gets its own qualifier value, the same way as the first one.
        val qualifier2 = cj.c_2.e.a()
        // A singleton, so every consumer shares this one request.
        val beanDefinition2 = vi.a_2(qualifier2, LocationRequest::class, null, definition2, vi.d.Singleton, emptyList())
        val rootScopeRestriction2 = xi.e_2(beanDefinition2)
        module.f(rootScopeRestriction2)
        if (module.e()) {
            module.g(rootScopeRestriction2)
        }
        vi.e_2(module, rootScopeRestriction2)
    }
}
