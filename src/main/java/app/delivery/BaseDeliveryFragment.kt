/*
 * Base fragment for delivery screens that turns a driver's help-menu choice into an analytics
 * event, a dialog and a view-model navigation call. handleHelpAction routes each LabelText to one
 * handler, and most handlers track an event tagged with the delivery status before building a
 * MessageDialog whose button callbacks call the view model or onHelpCall. Subclasses supply the
 * three abstract hooks that finish cancellation, rescheduling and acceptance. Cancelling is a
 * round trip: the OK button in showScheduleDialog calls viewModel.cancelDelivery. The view model's
 * canceledDeliveryLiveData, observed from onViewCreated, then brings the delivery back to
 * onCanceledDelivery.
 */
package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics.EventName
import app.delivery3.DeliveryData
import app.delivery3.LabelText
import app.delivery3.SortOrder
import app.util.formatTime
import app.util.observeAndClear
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.dialog.MessageDialog
import com.garlenex.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.base.BaseCountryFragment

/**
 * VM is bound to BaseDeliveryAndroidViewModel so the handlers below can call its navigation and
 * cancel methods; the constructor arguments go unchanged to BaseCountryFragment.
 */
abstract class BaseDeliveryFragment<
    VM : BaseDeliveryAndroidViewModel, VB :
    ViewBinding
    >(
    vmClazz: Class<VM>,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    name: String,
    title: String,
) : BaseCountryFragment<VM, VB>(vmClazz, inflate, name, title) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer ends with the view and is registered again
        // for each recreated view.
        viewModel.canceledDeliveryLiveData
            .observeAndClear(viewLifecycleOwner, ::onCanceledDelivery)
    }


    // Runs for each cancelled delivery the view model emits: it tracks with the status, reports to
    // Adjust, shows a toast, and only then calls the subclass hook, so the feedback comes before
    // any screen change the hook makes.
    private fun onCanceledDelivery(delivery: DeliveryData) {
        appSettings.track(
            requireContext(),
            EventName.DeliveryHelpCancel,
            bundleOf("status" to delivery.status)
        )
        // Reports the cancellation to Adjust under a fixed event token, alongside the app's own
        // tracker.
        Adjust.trackEvent(AdjustEvent("nvxi2s"))
        Toast.makeText(requireContext(), getString(R.string.delivery_help_cancelled), Toast.LENGTH_LONG).show()
        onCancellationComplete()
    }

    // Called at the end of onCanceledDelivery once tracking and the toast are done.
    abstract fun onCancellationComplete()




    // Builds a help dialog for the delivery's current display state: title, message with
    // placeholders filled from the delivery, and an optional action button.
    fun onHelpStep(delivery: DeliveryData) {
        val args = bundleOf("status" to delivery.status)

        // The same args bundle is reused for the step-action event inside each action, so both
        // events carry the same status.
        appSettings.track(requireContext(), EventName.DeliveryHelpStep, args)
        // A null name means no positive button is added, so only Cancel is shown; message and
        // action keep their defaults in states that don't set them.
        var name: String?
        var title: String
        var message: String = ""
        var action: () -> Unit = {}


        // States that share wording share a branch, e.g. RankTwo and RankThree both use the step2
        // strings and the reference-check action.
        when (delivery.computeDisplayState()) {

            is SortOrder.RankZero -> {
                title = getString(R.string.delivery_help_step0_title)
                val around = getString(R.string.delivery_help_step0_around)
                message = around.replace("{{WITHDRAWAL_HOUR}}", delivery.withdrawalStartText)
                name = null
            }

            is SortOrder.RankOne -> {
                title = getString(R.string.delivery_help_step1_title)
                val around = getString(R.string.delivery_help_step1_around)
                message = around.replace("{{FIRST_NAME}}", delivery.clientName)
                name = getString(R.string.delivery_help_step1_name)
                action = {
                    appSettings.track(requireContext(), EventName.DeliveryHelpStepAction, args)
                    viewModel.goToDriveClicked(delivery)
                }
            }

            is SortOrder.RankTwo, is SortOrder.RankThree -> {
                title = getString(R.string.delivery_help_step2_title)
                val around = getString(R.string.delivery_help_step2_around)
                message = around.replace("{{FIRST_NAME}}", delivery.clientName)
                name = getString(R.string.delivery_help_step2_name)
                action = {
                    appSettings.track(requireContext(), EventName.DeliveryHelpStepAction, args)
                    lifecycleScope.launch {
                        // first() suspends until the location flow emits once; because it runs in
                        // lifecycleScope, the check is dropped if the fragment is destroyed before
                        // a location arrives.
                        val location = sharedViewModel.locationFlow.first()
                        viewModel.checkAndOpenReference(location, delivery)
                    }
                }
            }

            // Here the client's name is put into the title as well as the message, and the button
            // label is the home string, a space, then the client's name.
            SortOrder.RankFour -> {
                title = getString(R.string.delivery_help_step3_title)
                    .replace("{{FIRST_NAME}}", delivery.clientName)
                message = getString(R.string.delivery_help_step3_around)
                    .replace("{{FIRST_NAME}}", delivery.clientName)
                name = getString(R.string.delivery_home) + " " + delivery.clientName
                action = {
                    appSettings.track(requireContext(), EventName.DeliveryHelpStepAction, args)
                    viewModel.goToClientClicked(delivery)
                }
            }

            // These three states all lead to marking the delivery as delivered.
            SortOrder.RankFive, SortOrder.RankSix, SortOrder.RankSeven -> {
                title = getString(R.string.delivery_help_step4_title)
                val around = getString(R.string.delivery_help_step4_around)
                message = around.replace("{{FIRST_NAME}}", delivery.clientName)
                name = getString(R.string.delivery_mark_delivered)
                action = {
                    appSettings.track(requireContext(), EventName.DeliveryHelpStepAction, args)
                    delivery.enteringValidationCode = true
                    onDeliveryAccepted(delivery)
                }
            }


            else -> {
                // Unmatched states get an empty title, an empty message and only the Cancel
                // button.
                name = null
                title = ""
            }
        }

        val dialog = MessageDialog.Builder(requireContext())
            .setTitle(title)
            .setDescription(message)
        // The action runs before the dialog is dismissed.
        if (name != null) {
            dialog.setPositiveButton(name) {
                action()
                it.dismissAllowingStateLoss()
            }
        }
        dialog.setNegativeButton(R.string.util_cancel) { it.dismissAllowingStateLoss() }
        dialog.create().show(childFragmentManager, "")
    }




    // Called by both code-help handlers, which differ only in the event they track.
    abstract fun onCancelAndReschedule(delivery: DeliveryData)

    abstract fun onDeliveryAccepted(delivery: DeliveryData)






    // Each of the eleven label types maps to exactly one handler; the mapping goes by the
    // handler's behaviour, not by how alike the names look.
    fun handleHelpAction(delivery: DeliveryData, helpAction: LabelText) {
        when (helpAction) {
            is LabelText.SettingsLabel -> onHelpStep(delivery)
            is LabelText.BrowseTripsLabel -> showScheduleDialog(delivery)
            is LabelText.ReferralLabel -> showConfirmDialog(delivery)
            is LabelText.TripsLabel -> showReportDialog(delivery)
            is LabelText.BadgesLabel -> onHelpDeferred(delivery)
            is LabelText.HelpLabel -> showContactDialog(delivery)
            is LabelText.ProfileLabel -> showInfoDialog(delivery)
            is LabelText.HomeLabel -> showSupportDialog(delivery)
            is LabelText.ResourceLabel -> callClient(delivery)
            is LabelText.WalletLabel -> onHelpRescheduleTapped(delivery)
            is LabelText.DeliveryLabel -> onHelpRescheduleDismissed(delivery)
        }
    }


    // Missing-code help: tracks the event, then hands off to the subclass to cancel and
    // reschedule.
    fun onHelpRescheduleTapped(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpMissingCode, bundleOf("status" to delivery.status))
        onCancelAndReschedule(delivery)
    }

    // Code-not-working help: same hand-off as onHelpRescheduleTapped, with a different event.
    fun onHelpRescheduleDismissed(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpCodeNotWorking, bundleOf("status" to delivery.status))
        onCancelAndReschedule(delivery)
    }

    // Order-issue help opens the form through the view model.
    fun onHelpDeferred(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpOrderIssue, bundleOf("status" to delivery.status))
        viewModel.goToForm(delivery)
    }

    // Client-absent dialog with up to three call buttons: client and driver only when they exist
    // and have a telephone, support always.
    fun showSupportDialog(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpClientAbsent, bundleOf("status" to delivery.status))
        val dialog = MessageDialog.Builder(requireContext())
            .setTitleRes(R.string.delivery_help_client_absent)

        // Copied to a local val so the null and telephone check still applies inside the button
        // callback.
        val client = delivery.client
        if (client?.hasTelephone == true) {
            dialog.setPositiveButton(delivery.clientLabel) {
                appSettings.track(requireContext(), EventName.DeliveryHelpCaCallClient)
                onHelpCall(client.telephone)
            }
        }
        val drive = delivery.drive
        if (drive?.hasTelephone == true) {
            dialog.setPositiveButton(R.string.delivery_drive) {
                appSettings.track(requireContext(), EventName.DeliveryHelpCaCallDrive)
                onHelpCall(drive.telephone)
            }
        }

        // Calling with no number makes onHelpCall track CallSupport and pass null on to goToPhone.
        dialog.setPositiveButton(R.string.delivery_call_support) {
            appSettings.track(requireContext(), EventName.DeliveryHelpCaCallSupport)
            onHelpCall()
        }
        dialog.setNegativeButton(R.string.util_cancel) { it.dismissAllowingStateLoss() }
        dialog.create().show(childFragmentManager, "")
    }

    fun callClient(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpCallClient, bundleOf("status" to delivery.status))
        // If the client or their telephone is null, only the event is tracked and no call starts.
        delivery.client?.telephone?.let { onHelpCall(it) }
    }

    // Fills three placeholders: the start date text, and the start and end times formatted by
    // formatTime.
    fun showScheduleDialog(delivery: DeliveryData) {
        MessageDialog.Builder(requireContext())
            .setStyle(R.style.MessageDialogYellowStyle)
            .setTitleRes(R.string.delivery_help_reschedule_title)
            .setDescription(getString(R.string.delivery_help_reschedule_message)
                .replace("{{DELIVERY_START_DATE}}", delivery.deliveryStartText)
                .replace("{{DELIVERY_START_HOUR}}",delivery.deliveryStartDate.formatTime())
                .replace("{{DELIVERY_END_HOUR}}", delivery.deliveryEndDate.formatTime()))
            .setPositiveButton(R.string.dial_ok) {
                // Dismisses first, then cancels; the result comes back through
                // canceledDeliveryLiveData to onCanceledDelivery.
                it.dismissAllowingStateLoss()
                viewModel.cancelDelivery(delivery)
            }
            .setNegativeButton(R.string.util_cancel) { it.dismissAllowingStateLoss() }
            .create()
            .show(childFragmentManager, "")
    }

    // A null number means support: only then is CallSupport tracked, and goToPhone receives the
    // null unchanged.
    fun onHelpCall(phoneToCall: String? = null) {
        if (phoneToCall == null) {
            appSettings.track(requireContext(), EventName.CallSupport)
        }
        viewModel.goToPhone(phoneToCall)
    }

    // Late-client dialog: with no client, only Cancel is shown.
    fun showContactDialog(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpLateClient, bundleOf("status" to delivery.status))
        val dialog = MessageDialog.Builder(requireContext())
            .setTitleRes(R.string.delivery_help_client_late)
            .setDescriptionRes(R.string.delivery_help_client_late_message)

        delivery.client?.also { client ->
            if (client.hasTelephone && client.mobilePhone) {
                dialog.setPositiveButton(R.string.util_send_a_sms) {
                    appSettings.track(requireContext(), EventName.DeliveryHelpLateSmsClient)
                    viewModel.goToSms(delivery)
                    it.dismissAllowingStateLoss()
                }
            }
            dialog.setPositiveButton(R.string.util_call) {
                appSettings.track(requireContext(), EventName.DeliveryHelpLateCallClient)
                onHelpCall(client.telephone)
                it.dismissAllowingStateLoss()
            }
        }
        dialog.setNegativeButton(R.string.util_cancel) { it.dismissAllowingStateLoss() }
        dialog.create().show(childFragmentManager, "")
    }

    fun showReportDialog(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpNobodyDrive, bundleOf("status" to delivery.status))
        MessageDialog.Builder(requireContext())
            .setTitleRes(R.string.delivery_help_unreachable_drive)
            .setDescriptionRes(R.string.delivery_help_report_drive)
            .setPositiveButton(R.string.delivery_drive) {
                it.dismissAllowingStateLoss()
                // Dismisses first; if the driver or their telephone is null, tapping does nothing
                // more.
                delivery.drive?.telephone?.let { phone -> onHelpCall(phone) }
            }
            .setNegativeButton(R.string.util_cancel) { it.dismissAllowingStateLoss() }
            .create()
            .show(childFragmentManager, "")
    }

    // Address dialog with an optional call-client button and a description assembled from the
    // client's address.
    fun showInfoDialog(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpClientAddress, bundleOf("status" to delivery.status))
        val dialog = MessageDialog.Builder(requireContext()).setTitleRes(R.string.delivery_help_address_title)
        val client = delivery.client
        if (client?.hasTelephone == true) {
            dialog.setPositiveButton(delivery.clientLabel) {
                appSettings.track(requireContext(), EventName.DeliveryHelpAddressCallClient)
                onHelpCall(client.telephone)
            }
        }
        dialog.setNegativeButton(R.string.util_cancel) { it.dismissAllowingStateLoss() }

        // The header, full address and extra info are separated by blank lines.
        val displayAddress = getString(R.string.delivery_help_address_full) + "\n\n" +
            client?.address?.fullAddress + "\n\n" +
            client?.address?.additionalInfo
        dialog.setDescription(displayAddress)
        dialog.create().show(childFragmentManager, "")
    }

    fun showConfirmDialog(delivery: DeliveryData) {
        appSettings.track(requireContext(), EventName.DeliveryHelpNotLocatedDrive, bundleOf("status" to delivery.status))
        MessageDialog.Builder(requireContext())
            .setTitleRes(R.string.delivery_help_not_located_drive_title)
            .setDescriptionRes(R.string.delivery_help_not_located_drive_message)
            .setPositiveButton(R.string.delivery_call_support) {
                // Goes through onHelpCall with no number, so the CallSupport event is tracked as
                // well as the not-located event above.
                onHelpCall()
                it.dismissAllowingStateLoss()
            }
            .setPositiveButton(R.string.util_cancel) { it.dismissAllowingStateLoss() }
            .create()
            .show(childFragmentManager, "")
    }
}
