/*
 * Shows the finished deliveries list. Once the view exists, the fragment observes the view model's
 * deliveries LiveData and then asks it to load. Each non-null list either fills the RecyclerView
 * or shows the empty-state text. Taps on items go back to the view model through onNext.
 */
package velrarex

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.delivery3.DeliveryData
import app.util.addGridSpacing
import app.util.observeNonNull
import com.garlenex.R
import ui.base.BaseFragment
import ui.delivery.list.DeliveryAdapter

class VelraRexFragment : BaseFragment<VelraRexViewModel, RecyclerBinding>(
    vmClazz = VelraRexViewModel::class.java,
    inflate = RecyclerBinding::inflate,
    analyticsScreen = "Mes livraisons - Terminées",
    analyticsId = "finished_deliveries"
) {

    companion object {
        fun newInstance() =
            VelraRexFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment lives on.
        viewModel.deliveries.observeNonNull(viewLifecycleOwner, ::onVelraRex)

        // This runs on every onViewCreated, so a recreated view requests the data again.
        viewModel.loadVelraRex()
    }

    private fun onVelraRex(deliveryDatas: List<DeliveryData>) = withBinding {
        if (deliveryDatas.isNotEmpty()) {
            text.visibility = View.GONE
            list.visibility = View.VISIBLE
            // Every non-empty emission sets a new layout manager, spacing and adapter rather than
            // updating the existing adapter.
            list.layoutManager = LinearLayoutManager(requireContext())
            list.addGridSpacing(resources.getDimensionPixelSize(R.dimen.grid_size_rel))
            list.adapter = DeliveryAdapter(true, onNext = ::onNext).apply {
                submitDeliveries(deliveryDatas)
            }
        } else {
            // The empty branch hides the list and the non-empty branch shows it again.
            list.visibility = View.GONE
            text.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards the tapped item to the view model, which passes its delivery id on together with
     * the login state.
     */
    private fun onNext(deliveryData: DeliveryData) {
        viewModel.onDeliveryClicked(deliveryData)
    }
}
