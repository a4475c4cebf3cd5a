package app.talroza

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.DeliveryDetailsBinding
import app.delivery3.DeliveryData
import app.util.observeNonNull
import com.garlenex.R
import ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Detail of a delivery opened from the map pager: books it, or sends the courier to the account
 * when the documents do not allow booking yet. The map reads the outcome from the fragment result.
 */
class DeliveryDetailFragment : BaseFragment<TalroZaAndroidViewModel, DeliveryDetailsBinding>(
    TalroZaAndroidViewModel::class.java,
    DeliveryDetailsBinding::inflate,
) {

    companion object {
        private const val ARG_DELIVERY_ID = "DELIVERY_ID"
        private const val ARG_CURRENT_POSITION = "CURRENT_POSITION"
        private const val ARG_SIZE = "SIZE"
        private const val REQUEST_CODE_MAP_DELIVERY_DETAIL = "REQUEST_CODE_MAP_DELIVERY_DETAIL"

        fun newInstance(deliveryId: String, currentPosition: Int, size: Int) =
            DeliveryDetailFragment().apply {
                arguments = bundleOf(
                    ARG_DELIVERY_ID to deliveryId,
                    ARG_CURRENT_POSITION to currentPosition,
                    ARG_SIZE to size
                )
            }
    }

    // Opened inside the map, whose host it shares; its view model comes from Koin, as declared there.
    override val userRepository get() = (parentFragment as BaseFragment<*, *>).userRepository
    /**
     * Scoped to this fragment, so it is a separate instance from the map's view model.
     */
    override val viewModel: TalroZaAndroidViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments the view model keeps its own values. A missing id reads as "" and
            // missing ints read as 0.
            viewModel.deliveryId = it.getString(ARG_DELIVERY_ID, "")
            viewModel.pageNumber = it.getInt(ARG_CURRENT_POSITION)
            viewModel.pageSize = it.getInt(ARG_SIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before loading and tied to the view lifecycle, so they stop
        // when the view is destroyed.
        viewModel.deliveryLiveData.observeNonNull(viewLifecycleOwner, ::onDelivery)
        viewModel.accountStatusLiveData.observeNonNull(viewLifecycleOwner, ::onAccountStatus)
        // Any non-null value sends the booked result, not only true.
        viewModel.deliveryBookedLiveData.observeNonNull(viewLifecycleOwner) {
            sendResult("EXTRA_DELIVERY_BOOKED")
        }
        // Loaded each time the view is created, for example again after returning from the back
        // stack.
        viewModel.getDelivery(viewModel.deliveryId)
    }

    private fun onDelivery(deliveryData: DeliveryData) = withBinding {
        deliveryView.delivery = deliveryData
        stepView.progress = deliveryData.computeDisplayState()
    }

    private fun onAccountStatus(data: DeliveryAccountStatusData) = withBinding {
        // Booking needs documents that allow submission; otherwise the button leads to the account.
        if (data.accountStatus.canSubmit) {
            button.setText(R.string.delivery_detail_book)
            button.setOnClickListener { viewModel.setDeliveryBooked(data.delivery) }
        } else {
            button.setText(R.string.delivery_detail_complete_account)
            button.setOnClickListener { sendResult("EXTRA_GO_TO_ACCOUNT") }
        }
    }

    private fun sendResult(extra: String) {
        // The result is set before popping, on the manager the map listens to for this key. The
        // extra is the bundle's only key, set to true.
        parentFragmentManager.setFragmentResult(REQUEST_CODE_MAP_DELIVERY_DETAIL, bundleOf(extra to true))
        // Popping closes this detail and returns to the map.
        parentFragmentManager.popBackStack()
    }
}
