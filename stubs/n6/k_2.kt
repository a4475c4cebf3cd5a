// Stand-in for the Remote Config settings and their builder (shortened n6.k_2 and n6.k_2.b_2):
// `b_2().d(seconds).c()` = a minimum fetch interval, then build.
package n6

class k_2 private constructor(val minimumFetchIntervalInSeconds: Long) {
    class b_2 {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun d(seconds: Long): b_2 {
            require(seconds >= 0) { "Minimum interval between fetches must be non-negative" }
            minimumFetchIntervalInSeconds = seconds
            return this
        }

        fun c(): k_2 = k_2(minimumFetchIntervalInSeconds)
    }
}
