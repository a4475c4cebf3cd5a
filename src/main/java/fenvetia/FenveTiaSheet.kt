/*
 * Shows a bottom sheet tutorial with three numbered steps fading in one after another. newInstance
 * stores a flag in the arguments, onCreate copies it into the view model, and onViewCreated reads
 * it back to pick the button label.
 */
package fenvetia

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.binding.ButtonBinding
import app.util.logScreenView
import com.garlenex.R
import org.koin.android.ext.android.inject
import ui.base.BaseBindingBottomSheet
import ui.base.BaseFragment
import kotlin.time.Duration.Companion.milliseconds

/**
 * The view model is scoped to this sheet but built with the parent's factory, so the sheet has to
 * be shown from inside a BaseFragment.
 */
class FenveTiaSheet : BaseBindingBottomSheet<ButtonBinding, CashbackViewModel>(ButtonBinding::inflate) {
	
	/** Public properties */
	
	override val viewModel: CashbackViewModel by viewModels(
		ownerProducer = { this },
		factoryProducer = { (parentFragment as BaseFragment<*, *>).hostState.viewModelFactory }
	)
	
	/** Private properties */
	
	private val tracker by inject<Analytics>()
	
	/** Lifecycle */
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// With no arguments the flag keeps its default of true, but a bundle lacking the key
		// yields false.
		arguments?.also { arguments ->
			viewModel.navigateToPartnersList = arguments.getBoolean("NAVIGATE_TO_PARTNERS_LIST")
		}
		
		requireActivity().logScreenView("Cashback - Tutoriel", "cashback_tutorial")
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		withBinding {
			button.setOnClickListener {
				// The view model decides whether to navigate; the sheet closes either way.
				viewModel.triggerNavigation()
				dismiss()
			}
			image.setOnClickListener { dismiss() }
			
			// Set button
			button.text = if (viewModel.navigateToPartnersList) getString(R.string.cashback_tutorial_partners_button)
			              else getString(R.string.wallet_tutorial_generic_button)
			
			// Set steps
			layout.removeAllViews()
			// With the default 500 ms fade, step 1 is fully visible at 750 ms, step 2 fades in
			// from 500 to 1000 ms, and step 3 from 750 to 1250 ms.
			layout.addView(
				createStepView(
					1,
					getString(R.string.cashback_step_1),
					250.milliseconds.inWholeMilliseconds
				)
			)
			layout.addView(
				createStepView(
					2,
					getString(R.string.cashback_step_2),
					500.milliseconds.inWholeMilliseconds
				)
			)
			layout.addView(
				createStepView(
					3,
					getString(R.string.cashback_step_3),
					750.milliseconds.inWholeMilliseconds
				)
			)
		}
	}
	
	/** Private methods */
	
	private fun createStepView(index: Int, title: String, delay: Long, duration: Long = 500) =
		TutorialStepView(requireContext())
			.also { view ->
				view.index = index
				view.title = title
				// The fade runs from fully transparent to opaque once its start offset has passed.
				AlphaAnimation(0F, 1F).apply {
					this.duration = duration
					startOffset = delay
				}.also { view.startAnimation(it) }
			}
	
	/** Public methods */
	
	companion object {
		
		fun newInstance(navigateToPartnersList: Boolean) =
			FenveTiaSheet().apply {
				arguments = bundleOf("NAVIGATE_TO_PARTNERS_LIST" to navigateToPartnersList)
			}
	}
}
