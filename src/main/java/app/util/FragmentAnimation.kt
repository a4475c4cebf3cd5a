package app.util

import com.garlenex.R

/** Custom animations of a fragment transaction: the new screen slides in from the right, the old one stays. */
data class FragmentAnimation(
    val enter: Int = R.anim.anim_slide_in_right,
    val exit: Int = R.anim.anim_stay,
    val popEnter: Int = R.anim.anim_stay,
    val popExit: Int = R.anim.anim_slide_out_right
)
