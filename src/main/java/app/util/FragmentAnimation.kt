package app.util

import androidx.annotation.AnimRes

/**
 * The four custom animations of a fragment transaction; 0 means none.
 */
data class FragmentAnimation(
    @AnimRes val enter: Int = 0,
    @AnimRes val exit: Int = 0,
    @AnimRes val popEnter: Int = 0,
    @AnimRes val popExit: Int = 0
)
