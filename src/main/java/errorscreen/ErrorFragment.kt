/*
 * Shows an error screen for a network or a server failure, chosen from a class name passed in the
 * fragment arguments. onCreate turns that name back into a state on the view model. onResume logs
 * a screen view for that state. onViewCreated fills in the icon, title and message and wires the
 * action button. A press on that button is reported through a fragment result and the view model's
 * retry callback.
 */
package errorscreen

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.R
import app.binding.MessageDialogBinding
import app.ui.support.TypefaceSpan
import app.util.logScreenView
import app.util.toggleVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.base.BaseFragment

class ErrorFragment : BaseFragment<ErrorViewModel, MessageDialogBinding>(
    vmClazz = ErrorViewModel::class.java,
    inflate = MessageDialogBinding::inflate
) {
    companion object {
        // The error type travels in the arguments as the state's simple class name.
        fun newInstance(errorType: ErrorState) = ErrorFragment().apply {
            arguments = bundleOf("errorType" to errorType::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the InternetError and ServerError names are matched. Any other ErrorState, or a
        // missing name, leaves state null, so nothing is logged and the views keep their layout
        // contents.
        arguments?.let { args ->
            viewModel.state = when (args.getString("errorType")) {
                ErrorState.InternetError::class.simpleName -> ErrorState.InternetError
                ErrorState.ServerError::class.simpleName -> ErrorState.ServerError
                else -> null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each known state maps to a pair of screen name and event key for logScreenView. A null
        // or unmatched state returns before logging.
        val data = when (viewModel.state) {
            is ErrorState.InternetError -> "Erreur réseau - Internet" to "network_error_internet"
            is ErrorState.ServerError -> "Erreur réseau - Serveur" to "network_error_server"
            else -> return
        }
        requireActivity().logScreenView(data.first, data.second)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = withBinding {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            if (viewModel.state is ErrorState.InternetError) {
                iconImage.setImageResource(R.drawable.ic_no_wifi)
                titleText.setText(R.string.error_internet)
                messageText.setText(R.string.error_internet_please_check)
            } else if (viewModel.state is ErrorState.ServerError) {
                iconImage.setImageResource(R.drawable.ic_server_error)
                titleText.setText(R.string.error_data_load)
                val title = getString(R.string.we_are_sorry)
                val description = getString(R.string.service_unavailable)
                // With a 12-character title, the description starts at index 13, just past the
                // newline, and ends at 13 plus its length. SPAN_EXCLUSIVE_INCLUSIVE also extends
                // the font to text appended at the end.
                messageText.text = SpannableStringBuilder().apply {
                    append(title)
                    append('\n')
                    append(description)
                    // The custom font covers the description after the line break.
                    setSpan(
                        TypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.poppins)),
                        title.length + 1,
                        title.length + 1 + description.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                    )
                }
            }
            actionButton.setOnClickListener {
                // The button is toggled off before the delay starts.
                actionButton.toggleVisibility(false)
                // Wait a second in the background, then report the retry on the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The coroutine runs in lifecycleScope, so if the fragment is destroyed within
                    // this second, neither the result nor the retry is sent.
                    delay(1000)
                    launch(Dispatchers.Main) {
                        // The result is set before viewModel.retry() runs, and both calls happen
                        // on the main thread.
                        setFragmentResult("REQUEST_CODE_ERROR", bundleOf("retry" to true))
                        viewModel.retry()
                    }
                }
            }
        }
    }
}
