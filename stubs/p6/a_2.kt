// Stand-in for Remote Config's accessor on the Firebase entry point (`Firebase.remoteConfig`),
// shortened to p6.a_2.a(j6.a_2.a): gives the one Remote Config instance of the process.
package p6

object a_2 {
    private val instance by lazy { n6.j() }

    @JvmStatic
    fun a(firebase: j6.a_2): n6.j = instance
}
