/*
 * Hosts the rating screen for one delivery. newInstance stores an id or internal reference in the
 * arguments, onCreate copies it into viewModel.deliveryId, and onViewCreated attaches the
 * observers before starting the delivery and user loads. A posted delivery sets the step view's
 * progress. A non-null user fills the greeting and attaches the button listener, which rounds the
 * rating bar and submits it with the comment.
 */
package app.rate

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.util.observeAlways
import app.util.observeNonNull
import com.garlenex.R
import app.binding.DeliveryStepFormBinding
import app.delivery3.DeliveryData
import app.delivery3.UserHeader
import ui.base.BaseFragment
import kotlin.math.roundToInt

class RateDeliveryFragment : BaseFragment<RateDeliveryAndroidViewModel, DeliveryStepFormBinding>(
    vmClazz = RateDeliveryAndroidViewModel::class.java,
    inflate = DeliveryStepFormBinding::inflate,
    analyticsScreen = "Livraison - Avis",
    analyticsId = "delivery_rate",
) {

    companion object {
        const val ID_OR_INTERNAL_REFERENCE = "ID_OR_INTERNAL_REFERENCE"

        fun newInstance(idOrInternalReference: String) =
            RateDeliveryFragment().apply {
                arguments = bundleOf(
                    ID_OR_INTERNAL_REFERENCE to idOrInternalReference
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives "" here, while having no arguments at all leaves the view
            // model's default of "0".
            viewModel.deliveryId = it.getString(ID_OR_INTERNAL_REFERENCE, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        viewModel.deliveryData.observeNonNull(viewLifecycleOwner, ::onDelivery)
        viewModel.userLiveData.observeAlways(viewLifecycleOwner, ::onUser)
        binding?.scrollView?.fullScroll(View.FOCUS_UP)
        viewModel.getDelivery(viewModel.deliveryId)
        viewModel.getUser()
    }

    private fun submitRatingFromBinding() {
        withBinding {
            // roundToInt rounds half up, so 3.5 stars become 4, while 0.4 becomes 0, which
            // submitRating rejects.
            val rating = ratingBar.rating.roundToInt()
            viewModel.submitRating(rating = rating, comment = input.getContent())
        }
    }

    private fun onDelivery(deliveryItem: DeliveryData) {
        binding?.stepView?.progress = deliveryItem.computeDisplayState()
    }

    private fun onUser(user: UserHeader?) = withBinding {
        // observeAlways also delivers null, and no click listener is attached to the button until
        // a user arrives.
        if (user == null) return@withBinding
        message.text = getString(R.string.give_rate_msg)
            .replace("{{CLIENT_NAME}}", user.firstName)
        button.setOnClickListener { submitRatingFromBinding() }
    }
}
