/*
 * Lets the user tick which sizes apply to one transport type. onCreate maps the TRANSPORT_TYPE
 * argument onto an AlraTra value for the view model and builds a checklist of four size options,
 * pre-checked from that type's own sizes. Once the user loads, onUser re-selects the sizes already
 * saved when the primary transport type matches. The action button is enabled only while something
 * is checked, and tapping it sends the checked ids to updateUser. When updateState fires,
 * showDiscardDialog either confirms at once or first shows a one-button message.
 */
package alratra

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventName
import app.checklist.ChecklistAdapter
import app.checklist.Item
import app.checklist.SizeOption
import app.checklist.AlraTra
import app.dialog.MessageDialog
import app.util.addGridSpacing
import app.util.dpToPx
import app.util.observeAndClear
import app.util.observeNonNull
import com.garlenex.R
import com.garlenex.databinding.FragmentAlraTraBinding
import app.delivery3.UserHeader
import ui.base.BaseFragment

class AlraTraFragment : BaseFragment<AlraTraAndroidViewModel, FragmentAlraTraBinding>(
    AlraTraAndroidViewModel::class.java,
    FragmentAlraTraBinding::inflate,
    "Mode de transport - Édition taille",
    "transport_size_edit"
) {

    var adapter: ChecklistAdapter? = null
        private set

    /**
     * The order here sets adapter positions, and onUser looks up indices in this same list, so
     * both must stay aligned.
     */
    private val transportTypes = listOf(
        SizeOption.SmallSize,
        SizeOption.MediumSize,
        SizeOption.LargeSize,
        SizeOption.ExtraLargeSize
    )

    companion object {
        // Any key that matches none of the first three AlraTra keys ends up as FourthAlraTra in
        // onCreate.
        fun newInstance(transportType: String) = AlraTraFragment().apply {
            arguments = bundleOf(
                "TRANSPORT_TYPE" to transportType
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no argument, getString returns the "" default, which falls to the else branch and
        // selects FourthAlraTra.
        viewModel.selectedSize = when (arguments?.getString("TRANSPORT_TYPE", "")) {
            AlraTra.FirstAlraTra.key -> AlraTra.FirstAlraTra
            AlraTra.SecondAlraTra.key -> AlraTra.SecondAlraTra
            AlraTra.ThirdAlraTra.key -> AlraTra.ThirdAlraTra
            else -> AlraTra.FourthAlraTra
        }

        adapter = ChecklistAdapter(
            transportTypes.map { type ->
                Item(
                    id = type.label,
                    name = getString(type.nameRes),
                    description = getString(type.descRes),
                    checked = viewModel.selectedSize?.sizes?.any { it.label == type.label } ?: false,
                    enabled = true
                )
            },
            false,
            onItemsSelected = { selection ->
                binding?.actionButton?.isEnabled = selection.isNotEmpty()
            })
    }

    // Pre-selects the sizes the user already saved for the selected transport type
    private fun onUser(user: UserHeader?) {
        val adapter = adapter ?: return
        val status = viewModel.selectedSize ?: return

        user ?: return

        user.primaryTransportItem?.let { transportItem ->
            if (transportItem.type == status) {
                adapter.initialSelection = false

                transportItem.sizes.forEach { size ->
                    val index = transportTypes.indexOfFirst { it.label == size.label }
                    adapter.updateSelection(index, true)
                }
            }
        }
    }

    private fun showDiscardDialog() {
        // Without a loaded user, a completed save shows no dialog and does not navigate.
        val user = viewModel.userLiveData.value ?: return

        val context = requireContext()
        appSettings.track(context, EventName.TransportEdited)

        // Users who already had transport capacities go straight to confirmUpdate; other users see
        // the message dialog first.
        if(user.hasTransportCapacities) {
            viewModel.confirmUpdate()
        } else {
            val initialMessage = getString(R.string.dialog_configuration_message)
            val screenTitle = getString(R.string.screen_configuration_title)
            // Puts the screen title into the {{TRANSPORT_SCREEN_TITLE}} placeholder of the dialog
            // text.
            val message = initialMessage.replace("{{TRANSPORT_SCREEN_TITLE}}", screenTitle)

            MessageDialog.Builder(requireContext())
                .setIconRes(R.drawable.ic_bag)
                .setIconSize(66.dpToPx(), 39.dpToPx())
                .setTitleRes(R.string.dialog_configuration_title)
                .setDescription(message)
                .addFilledButtonRes(R.string.common_close) {
                    // The dialog is not cancelable, so this button is its only exit, and it
                    // reports login state through onContinue.
                    viewModel.onContinue()
                    it.dismissAllowingStateLoss()
                }
                .setCancelable(false)
                .create()
                .show(childFragmentManager, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userLiveData.observeNonNull(viewLifecycleOwner, ::onUser)
        // Each signal posted by updateUser opens the completion flow in showDiscardDialog.
        viewModel.updateState.observeAndClear(viewLifecycleOwner) { showDiscardDialog() }

        withBinding {
            // The adapter is built in onCreate, so it is normally set here; the guard skips list
            // and button setup if it is not.
            val adapter = adapter ?: return@withBinding
            val binding = this

            binding.sizes.layoutManager = LinearLayoutManager(requireContext())
            binding.sizes.adapter = adapter
            binding.sizes.addGridSpacing(resources.getDimensionPixelSize(R.dimen.card_padding_small))

            binding.actionButton.setOnClickListener {
                val names = adapter.checkedItems.map { it.id }
                viewModel.updateUser(names)
            }
            // Sets the starting button state from the initial checks; later changes come through
            // onItemsSelected.
            binding.actionButton.isEnabled = adapter.checkedItems.isNotEmpty()
        }

        // Requested after the observers are attached, so the loaded user reaches onUser.
        viewModel.getUser()
    }
}
