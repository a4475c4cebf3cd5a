/*
 * Defines the closed set of delivery screens, each mapped to TitledScreen display options through
 * constructor defaults. Unless a screen overrides them, the defaults give a shown toolbar, an
 * enabled back stack, full screen, no immersive mode and the colorPrimaryVariant style. Screens
 * that carry data hold the arguments that the matching navigator call needs.
 */
package app.delivery

import app.coordinator.Screen
import com.ixsafen.android.sdk.capture.R as CaptureR
import com.garlenex.R

sealed class DeliveryScreen(
    title: Int? = null,
    icon: Int? = null,
    menuResource: Int? = null,
    showToolbar: Boolean = true,
    backStackEnabled: Boolean = true,
    appTheme: Int = CaptureR.attr.colorPrimaryVariant,
    fullScreen: Boolean = true,
    immersive: Boolean = false,
) : Screen.TitledScreen(
    title,
    icon,
    showToolbar,
    menuResource,
    backStackEnabled,
    styleAttr = appTheme,
    isFullScreen = fullScreen,
    isImmersive = immersive,
) {
    /**
     * The only screen with a menu and its own theme, shown not full screen and immersive. The deep
     * link handler sets message to a delivery reference; enabled defaults to false.
     */
    class StartScreen(
        val enabled: Boolean = false,
        val message: String? = null,
    ) : DeliveryScreen(
        title = R.string.feature_delivery_title,
        icon = R.drawable.ic_feature_delivery_24x24,
        menuResource = R.menu.feature_delivery_home,
        appTheme = R.attr.colorPrimary,
        fullScreen = false,
        immersive = true,
    )

    object EmptyScreen : DeliveryScreen()
    object HomeScreen : DeliveryScreen(title = R.string.feature_delivery_finished_title)
    class DeliveryStatusScreen(val id: String, val reload: Boolean) :
        DeliveryScreen(title = R.string.feature_delivery_status_title)

    /**
     * MapScreen, CallScreen and SmsScreen carry the arguments of openMap, callPhone and
     * sendClientSms, which start another app. They keep no back stack entry.
     */
    class MapScreen(val latitude: Double, val longitude: Double, val address: String) :
        DeliveryScreen(backStackEnabled = false)

    /**
     * No toolbar here. DeliveryFragment also hides the bottom navigation for this screen and
     * switches to landscape.
     */
    class DeliveryIdScreen(val id: String) : DeliveryScreen(showToolbar = false)
    class DeliveryIssueScreen(val id: String) :
        DeliveryScreen(title = R.string.feature_delivery_problem_report_title)

    class DeliveryRateScreen(val id: String) :
        DeliveryScreen(title = R.string.feature_delivery_rate_delivery_title)

    class CallScreen(val phoneNumber: String) : DeliveryScreen(backStackEnabled = false)
    class SmsScreen(
        val shopperName: String,
        val clientName: String,
        val driveName: String,
        val phoneNumber: String,
    ) : DeliveryScreen(backStackEnabled = false)

    /**
     * Uses the same title as DeliveryIssueScreen. Its fields match the arguments of
     * showProblemReport.
     */
    class ProblemReportScreen(val id: String, val problem: Int, val comment: String) :
        DeliveryScreen(title = R.string.feature_delivery_problem_report_title)

    class ProblemScreen(val problemName: String, val deliveryInternalReference: String) :
        DeliveryScreen(backStackEnabled = false)
}
