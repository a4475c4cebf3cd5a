// Stand-in for the Firebase entry point (`Firebase`) under its shortened name j6.a_2; the app only
// passes `j6.a_2.a` to p6.a_2.a to reach Remote Config.
package j6

class a_2 private constructor() {
    companion object {
        @JvmField
        val a = a_2()
    }
}
