/*
 * Transport feature screens; showBackButton sets the toolbar flag. List and type screens share a
 * title resource, while BackScreen has none.
 */
package transport

import app.coordinator.Screen

sealed class TransportScreen(
	titleRes: Int? = null,
	showBackButton: Boolean = true
) : Screen.TitledScreen(titleRes = titleRes, isShowToolbar = showBackButton) {

	object BackScreen : TransportScreen()

	object TransportListScreen : TransportScreen(2131953411)

	class TransportTypeScreen(val transportType: String) : TransportScreen(2131953411)
}
