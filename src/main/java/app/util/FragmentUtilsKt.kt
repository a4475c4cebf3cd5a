/*
 * Wraps back-stack pops and fragment replacement in the container so that neither throws once
 * state is saved. popBackStackSafely turns IllegalStateException into false. replaceFragment skips
 * the transaction entirely while isStateSaved is true.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garlenex.R

fun FragmentManager.popBackStackSafely(name: String? = null): Boolean {
    return try {
        if (name != null)
            // Flags 0 pops down to the named entry and keeps that entry on the stack.
            popBackStackImmediate(name, 0)
        else
            popBackStackImmediate()
    } catch (e: IllegalStateException) {
        false
    }
}

fun FragmentManager.replaceFragment(
    fragment: Fragment,
    anim: FragmentAnimation? = FragmentAnimation(),
    tag: String? = null
) {
    if (!isStateSaved) {
        val transaction = beginTransaction()
        // A null anim means no custom animations; by default FragmentAnimation's own values are
        // used.
        anim?.also {
            transaction.setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit)
        }
        transaction.replace(
            R.id.navigationHostFragmentContainer,
            fragment,
            tag
        )
            .addToBackStack(tag)
            .commit()
    }
}
