package association

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.delivery3.AssociationItem
import app.util.decodeDataUri
import app.util.fromHtmlCompat
import app.util.getThemeColor
import app.util.observeNonNull
import app.util.toggleVisibility
import com.garlenex.R
import com.garlenex.databinding.FragmentAssoBinding
import ui.base.BaseFragment

/**
 * Show details of an association.
 */
class AssociationFragment : BaseFragment<AssociationViewModel, FragmentAssoBinding>(
  AssociationViewModel::class.java,
  FragmentAssoBinding::inflate,
  "Association - Détails",
  "association_details"
) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observe data
    viewModel.associations.observeNonNull(viewLifecycleOwner, ::renderAssociations)
    // Observation is set up before loading so the first posted list is rendered.
    viewModel.loadAssociations()
  }

  private fun renderAssociations(list: List<AssociationItem>) = binding {
    // Only the first association is shown; an empty list leaves the view untouched.
    val association = list.firstOrNull() ?: return@binding

    detailView.text = association.name
    subtitleView.text = association.description

    tvAssociationUrl.toggleVisibility(association.hasUrl)
    if (association.hasUrl) {
      tvAssociationUrl.text = fromHtmlCompat(
        "<u><a href=\"${association.url}\">${getString(R.string.see_more)}</a></u>"
      )
      // Link color comes from the theme's colorPrimary attribute so the link matches the theme.
      tvAssociationUrl.setLinkTextColor(requireContext().getThemeColor(zendesk.chat.R.attr.colorPrimary))
      // LinkMovementMethod is needed for the anchor in the HTML text to respond to taps.
      tvAssociationUrl.movementMethod = LinkMovementMethod.getInstance()
    }

    ivAsso.toggleVisibility(association.hasImageUrl)
    if (association.hasImageUrl) {
      // If the data URI can't be decoded to a bitmap, the image view is hidden again.
      decodeDataUri(association.imageUrl)?.let {
        ivAsso.setImageBitmap(it)
      } ?: ivAsso.toggleVisibility(false)
    }

    // The listener is replaced on each render, so it always uses the latest association's id.
    actionButton.setOnClickListener { viewModel.onAssociationPayout(association.id) }
  }

  companion object AssociationFragmentCompanion {
    fun newInstance() = AssociationFragment()
  }
}
