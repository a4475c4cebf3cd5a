/*
 * Shows a vertical list of four document-type cards: ID card, address proof, passport and
 * residence permit. Each card's trailing lambda passes its UploadType to the view model's
 * selectUploadType. The fragment only builds the list; what a selection leads to is decided by the
 * callback the view model was constructed with.
 */
package app.ui.documents

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConstraintTextListBinding
import app.ixsafen.UploadType
import app.util.addGridSpacing
import com.garlenex.R
import ui.base.BaseFragment
import ui.base.OptionAdapter as CardAdapter
import ui.base.CardItem

class DocumentIdChoiceFragment :
  BaseFragment<UploadTypeViewModel, ConstraintTextListBinding>(
    vmClazz = UploadTypeViewModel::class.java,
    inflate = ConstraintTextListBinding::inflate,
    analyticsScreen = "Mes documents - Sélection ID",
    analyticsId = "documents_id_choice"
  ) {

  companion object {
    fun newInstance(): DocumentIdChoiceFragment {
      return DocumentIdChoiceFragment()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    withBinding {
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      // Gap between cards comes from the item_dimension_small dimension resource, converted to
      // pixels.
      recyclerView.addGridSpacing(
        resources.getDimensionPixelSize(R.dimen.item_dimension_small)
      )
      val adapter = CardAdapter(appSettings)
      // List order is the on-screen order, and each lambda fixes one UploadType, so reordering
      // cards keeps each card tied to its own type. The residence permit card reuses the generic
      // img_paper image.
      adapter.items = (listOf(
        CardItem(
          name = R.string.document_type_id_card,
          R.drawable.img_id_card,
        ) { viewModel.selectUploadType(UploadType.IdCard) },
        CardItem(
          name = R.string.document_type_address_proof,
          image = R.drawable.img_address_proof,
        ) { viewModel.selectUploadType(UploadType.AddressProof) },
        CardItem(
          name = R.string.document_type_passport,
          image = R.drawable.img_passport,
        ) { viewModel.selectUploadType(UploadType.Passport) },
        CardItem(
          name = R.string.document_type_residence_permit,
          image = R.drawable.img_paper,
        ) { viewModel.selectUploadType(UploadType.ResidencePermit) },
      ))
      // Attached after items are set, so the list shows all four cards as soon as it is bound.
      recyclerView.adapter = adapter
    }
  }
}
