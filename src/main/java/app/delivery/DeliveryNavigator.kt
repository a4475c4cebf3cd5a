/*
 * Turns delivery navigation requests into transactions on DeliveryFragment's child fragment
 * manager, or into intents for maps, the dialer and SMS. Most screens simply replace the current
 * child. The start screen is added under the tag "start", so showStart can pop back to it and
 * showOrUpdateStart can find it again. Back press handling comes from BackPressHandler, built on
 * the same fragment and feature navigator.
 */
package app.delivery

import android.content.Intent
import android.net.Uri
import app.coordinator.FeatureNavigator
import app.delivery2.BarcodeReferenceFragment
import app.rate.RateDeliveryFragment
import app.util.popBackStackSafely
import app.util.replaceFragment
import com.garlenex.R
import com.garlenex.ui.ScreenState
import delivery.ongoing.OnGoingDeliveriesFragment
import delivery.ongoingdetail.OnGoingDeliveryDetailFragment
import velrarex.VelraRexFragment
import talvovo.DeliveryRateFragment
import ui.base.BackPressHandler
import ui.delivery.reference.OngoingReferenceFragment

class DeliveryNavigator(
    fragment: DeliveryFragment,
    featureNavigator: FeatureNavigator<ScreenState<*>>,
) : BackPressHandler(fragment, featureNavigator) {
    fun showStart() {
        // Returns to the back stack entry named "start", which is the tag that showOrUpdateStart
        // uses.
        fragment.childFragmentManager.popBackStackSafely("start")
    }

    fun showDetailsById(id: String) {
        fragment.childFragmentManager.replaceFragment(
            BarcodeReferenceFragment.newInstance(id),
        )
    }

    fun showHome() {
        fragment.childFragmentManager.replaceFragment(
            VelraRexFragment.newInstance(),
        )
    }

    fun showProblemReport(id: String, problem: Int, comment: String) {
        fragment.childFragmentManager.replaceFragment(
            DeliveryRateFragment.newInstance(id, problem, comment),
        )
    }

    fun openMap(latitude: Double, longitude: Double, address: String) {
        // The address is encoded before it is inserted into the query, so characters such as '&'
        // or '#' do not change how the URI is parsed.
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=${Uri.encode(address)}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // If no installed app handles the geo URI, nothing is started. Without this check,
        // startActivity would throw ActivityNotFoundException.
        if (mapIntent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(mapIntent)
        }
    }

    /**
     * With reload true and the tagged start fragment visible, the existing fragment is reloaded
     * and deliveryId is ignored. In every other case a new start fragment is created for
     * deliveryId.
     */
    fun showOrUpdateStart(reload: Boolean, deliveryId: String?) {
        val findFragmentByTag = fragment.childFragmentManager.findFragmentByTag("start")
        // A visible start screen is reloaded in place instead of being replaced.
        if (reload && findFragmentByTag is OnGoingDeliveriesFragment && findFragmentByTag.isVisible) {
            findFragmentByTag.reload()
        } else {
            // Both branches add the same fragment under the same tag. They differ only in the
            // second argument: null here, and the replaceFragment default in the else branch.
            if (fragment.isFeatureEnabled) {
                fragment.childFragmentManager.replaceFragment(
                    OnGoingDeliveriesFragment.newInstance(deliveryId),
                    null,
                    "start",
                )
            } else {
                fragment.childFragmentManager.replaceFragment(
                    OnGoingDeliveriesFragment.newInstance(deliveryId),
                    tag = "start",
                )
            }
        }
    }

    /**
     * The tag "ongoing_details" lets this detail fragment be looked up by name later.
     */
    fun showOngoingDetails(id: String, reload: Boolean) {
        fragment.childFragmentManager.replaceFragment(
            OnGoingDeliveryDetailFragment.newInstance(id, reload),
            tag = "ongoing_details",
        )
    }

    fun showDeliveryDetail(id: String) {
        fragment.childFragmentManager.replaceFragment(
            RateDeliveryFragment.newInstance(id),
        )
    }

    fun showDeliveryIssue(id: String) {
        fragment.childFragmentManager.replaceFragment(
            OngoingReferenceFragment.newInstance(id),
        )
    }

    fun callPhone(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still has to place the
        // call.
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).also {
            fragment.startActivity(it)
        }
    }

    /**
     * Fills the SMS template by replacing its placeholders. For example, clientName "Ana" turns
     * "{{CLIENT_NAME}}" into "Ana", and the same happens for the shopper and drive names. The sms:
     * URI supplies the recipient and "sms_body" supplies the prefilled text.
     */
    fun sendClientSms(shopperName: String, clientName: String, driveName: String, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("sms:$phoneNumber")
        intent.putExtra(
            "sms_body",
            fragment.getString(R.string.delivery_sms_template)
                .replace("{{CLIENT_NAME}}", clientName)
                .replace("{{SHOPPER_NAME}}", shopperName)
                .replace("{{DRIVE_NAME}}", driveName),
        )
        fragment.startActivity(intent)
    }

    companion object
}
