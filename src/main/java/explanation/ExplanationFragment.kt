/*
 * Shows one explanation step, chosen by an ExplanationType passed in the arguments. It fills the
 * icon, the texts and a highlighted message from that type's resources, and forwards next and
 * close taps to the view model. The type is copied into the view model when the view is created,
 * so onResume can log the screen and a later view creation without arguments can reuse it.
 */
package explanation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import app.ui.support.PaddedBackgroundSpan
import app.util.dpToPx
import app.util.getThemeColor
import app.util.logScreenView
import app.util.setStatusBarColorCompat

import app.binding.IconTitleBinding

import ui.base.BaseFragment

@StabilityInferred(0)
class ExplanationFragment : BaseFragment<ExplanationAndroidViewModel, IconTitleBinding>(
    vmClazz = ExplanationAndroidViewModel::class.java,
    inflate = IconTitleBinding::inflate
) {

    companion object {
        /**
         * The type is stored as a Parcelable under explanation_type, and onViewCreated reads it
         * back with the same key.
         */
        fun newInstance(explanationType: ExplanationType): ExplanationFragment {
            return ExplanationFragment().apply {
                arguments = bundleOf("explanation_type" to explanationType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.explanationType?.let {
            requireActivity().logScreenView(it.analyticsTag, it.analyticsEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorCompat(requireActivity().window, ResourcesCompat.getColor(resources, 2131100559, requireContext().theme))

        // Retrieve explanation type from arguments
        @Suppress("DEPRECATION")
        val explanationType = arguments?.let {
            // API 33 and later use the typed getParcelable overload, while older versions read an
            // untyped Parcelable and cast it, which gives null for any other type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("explanation_type", ExplanationType::class.java)
            } else {
                it.getParcelable<Parcelable>("explanation_type") as? ExplanationType
            }
        }?.also {
            // A type from the arguments replaces the view model's copy. With no argument the
            // stored copy is used, and if that is null too, the view is left unbound.
            viewModel.explanationType = it
        } ?: viewModel.explanationType ?: return

        withBinding {
            description.setText(explanationType.titleRes)
            next.setText(explanationType.descriptionRes)

            val messageRes = getString(explanationType.messageRes)
            val message = SpannableString(messageRes)
            // The 10 dp padding is converted to pixels by dpToPx before it is given to the span.
            val padding = 10.dpToPx()
            val spannable: Spannable = SpannableString(message)
            val color = requireContext().getThemeColor(com.google.android.material.R.attr.colorOnPrimary)
            // The padded background covers the whole message, from index 0 to its length.
            spannable.setSpan(PaddedBackgroundSpan(color, padding), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = spannable
            icon.setImageResource(explanationType.iconRes)

            // Handle click on 'next' button and open next section
            next.setOnClickListener {
                // Open next step
                viewModel.nextClicked(explanationType)
            }

            // Handle close
            image.setOnClickListener { viewModel.onClose() }
        }
    }
}
