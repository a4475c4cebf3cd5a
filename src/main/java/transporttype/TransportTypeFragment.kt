/*
 * Lets the user pick one transport type from a fixed list and submits its key. The checklist
 * adapter is made once in onCreate and reattached in each onViewCreated, and the button's enabled
 * state follows its selection. When the user header arrives, the saved primary transport type, if
 * there is one, is selected by its index in transportTypes.
 */
package transporttype

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.checklist.AlraTra
import app.checklist.ChecklistAdapter
import app.checklist.Item
import app.delivery3.UserHeader
import app.util.observeNonNull
import com.garlenex.databinding.FragmentAlraTraBinding
import ui.base.BaseFragment

/**
 * First transport step: one transport type is picked (the user's saved one preselected), then the
 * sizes step opens for it.
 */
class TransportTypeFragment : BaseFragment<TransportTypeViewModel, FragmentAlraTraBinding>(
    TransportTypeViewModel::class.java,
    FragmentAlraTraBinding::inflate
) {

    /**
     * List order gives the indexes that onUser passes to updateSelection.
     */
    private val transportTypes = listOf(
        AlraTra.FirstAlraTra,
        AlraTra.SecondAlraTra,
        AlraTra.ThirdAlraTra,
        AlraTra.FourthAlraTra
    )

    private var adapter: ChecklistAdapter? = null

    companion object {
        fun newInstance() = TransportTypeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made before any view exists, so the selection callback reaches the button
        // only through the nullable binding.
        adapter = ChecklistAdapter(
            transportTypes.map { type ->
                Item(id = type.key, name = getString(type.nameRes), description = "")
            },
            true,
            onItemsSelected = { selection ->
                binding?.actionButton?.isEnabled = selection.isNotEmpty()
            })
    }

    private fun onUser(user: UserHeader) {
        val adapter = adapter ?: return
        // Nothing is preselected when the user has no primary transport item or that item has no
        // type.
        val type = user.primaryTransportItem?.type ?: return
        adapter.updateSelection(transportTypes.indexOf(type), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userLiveData.observeNonNull(viewLifecycleOwner, ::onUser)

        withBinding {
            val adapter = adapter ?: return@withBinding
            sizes.layoutManager = LinearLayoutManager(requireContext())
            sizes.adapter = adapter
            actionButton.setOnClickListener {
                // Submits the first checked item's id, which is the type key. With nothing
                // checked, the click does nothing.
                adapter.checkedItems.firstOrNull()?.let { viewModel.submit(it.id) }
            }
            // Set from the current selection, because the adapter made in onCreate may still hold
            // one from an earlier view.
            actionButton.isEnabled = adapter.checkedItems.isNotEmpty()
        }

        // Requested after the observer is registered, so the reply reaches onUser.
        viewModel.getUser()
    }
}
