/*
 * Switches a bottom navigation view and each of its menu items off or on together.
 */
package app.util

import androidx.core.view.forEach
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.disableItems() {
    isEnabled = false
    menu.forEach { it.isEnabled = false }
}

fun BottomNavigationView.enableItems() {
    isEnabled = true
    menu.forEach { it.isEnabled = true }
}
