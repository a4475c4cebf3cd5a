package obladex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.NorviTixTutorialBinding2 as BottomSheetNorviTixInfoBinding
import app.util.logScreenView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.base.BaseBindingBottomSheet
import ui.base.BaseFragment

/**
 * Bottom sheet that shows regular trip info and lets the user add a trip.
 */
class OblaDexFragment : BaseBindingBottomSheet<BottomSheetNorviTixInfoBinding, OblaDexViewModel>(
    BottomSheetNorviTixInfoBinding::inflate
) {

    // Scoped to this fragment, created with the parent fragment's factory.
    override val viewModel: OblaDexViewModel by viewModels {
        (parentFragment as BaseFragment<*, *>).hostState.viewModelFactory
    }

    /**
     * Sets up the bottom sheet; both tappable elements close it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Log analytics
        requireActivity().logScreenView("Mes trajets réguliers", "regular_trips")

        // Set up bottom sheet.
        (dialog as? BottomSheetDialog)?.behavior?.isFitToContents = true

        // Set up UI components.
        binding?.let { binding ->
            binding.tutorial.setExpanded(false)
            // The sheet is dismissed before notifying so that whatever the callback opens is not
            // covered by it; state loss is allowed because the tap can arrive after state is
            // saved.
            binding.tutorial.setOnAddClickedListener {
                dismissAllowingStateLoss()
                viewModel.notifyAddTripClicked()
            }
            // Tapping the image only closes the sheet, without adding a trip.
            binding.image.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * Creates a new instance of the dialog fragment.
         */
        fun newInstance(): OblaDexFragment
            = OblaDexFragment()
    }
}
