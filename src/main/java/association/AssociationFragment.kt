/*
 * Shows details of the first association in the view model's list. It observes the list for the
 * view's lifetime, then asks for a load. Each render sets name and description, an underlined "see
 * more" link when a URL exists, and an image decoded from a data URI when present. It also binds
 * the action button to a payout for that association's id.
 */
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
import app.binding.RelativeBinding
import ui.base.BaseFragment

/**
 * Show details of an association.
 */
class AssociationFragment : BaseFragment<AssociationViewModel, RelativeBinding>(
  AssociationViewModel::class.java,
  RelativeBinding::inflate,
  "Association - Détails",
  "association_details"
) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observe data
    viewModel.associations.observeNonNull(viewLifecycleOwner, ::renderAssociations)
    // Called on every view creation, so each recreation of the view reloads the list.
    viewModel.loadAssociations()
  }

  private fun renderAssociations(list: List<AssociationItem>) = withBinding {
    // An empty list renders nothing and leaves the views as they were.
    val association = list.firstOrNull() ?: return@withBinding

    detailView.text = association.name
    subtitleView.text = association.description

    titleView.toggleVisibility(association.hasUrl)
    if (association.hasUrl) {
      // The anchor text is the see_more string; LinkMovementMethod below makes the link clickable
      // in the TextView.
      titleView.text = fromHtmlCompat(
        "<u><a href=\"${association.url}\">${getString(R.string.see_more)}</a></u>"
      )
      titleView.setLinkTextColor(requireContext().getThemeColor(zendesk.chat.R.attr.colorPrimary))
      titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    iconView.toggleVisibility(association.hasImageUrl)
    if (association.hasImageUrl) {
      // If the data URI decodes to null, the icon shown just above is hidden again.
      association.imageUrl.decodeDataUri()?.let {
        iconView.setImageBitmap(it)
      } ?: iconView.toggleVisibility(false)
    }

    // The listener is set again on each render, so it always uses the latest first association's
    // id.
    actionButton.setOnClickListener { viewModel.onAssociationPayout(association.id) }
  }

  companion object AssociationFragmentCompanion {
    fun newInstance() = AssociationFragment()
  }
}
