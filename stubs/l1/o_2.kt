// Stand-in for a library initialiser that MainApplication.onCreate calls once as l1.o_2.b.a(app)
// (shortened names; the only caller says nothing more of the library, which no served package
// holds). It sets up the one instance of the process, bound to the application.
package l1

import android.app.Application

class o_2 private constructor(val application: Application) {
    companion object b {
        @Volatile
        var instance: o_2? = null
            private set

        fun a(application: Application): o_2 =
            instance ?: synchronized(this) { instance ?: o_2(application).also { instance = it } }
    }
}
