/*
 * Lets the user rotate and crop a picture given by URI, then hands the result back as a fragment
 * result. The URI goes through the arguments into the view model in onCreate, and onViewCreated
 * loads it into the crop view. On confirm, the cropped bitmap is resized and saved, and the save
 * call's return value is published under PICTURE_URI before the view model callback fires.
 */
package welrezo

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.CropImageBinding
import app.util.resizeBitmap
import app.util.saveBitmapToFile
import ui.base.BaseFragment

class WelreZoFragment : BaseFragment<WelreZoViewModel, CropImageBinding>(
	WelreZoViewModel::class.java,
	CropImageBinding::inflate
) {
	
	/** Lifecycle */
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		arguments?.also { arguments ->
			viewModel.pictureUri = arguments.getString("PICTURE_URI", "")
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		withBinding {
			preview.setImageUriAsync(Uri.parse(viewModel.pictureUri))
			// A 270 rotation turns the image a quarter turn opposite to the 90 one.
			firstFab.setOnClickListener { preview.rotateImage(270) }
			secondFab.setOnClickListener { preview.rotateImage(90) }
			backButton.setOnClickListener {
				// If no cropped image is available, the tap does nothing: no result is sent and
				// the callback never fires.
				preview.getCroppedImage()?.also { bitmap ->
					val resizedBitmap = bitmap.resizeBitmap(requireContext())
					setFragmentResult(
						"REQUEST_CODE_PICTURE_CROP",
						bundleOf(
							"PICTURE_URI" to resizedBitmap.saveBitmapToFile(
								requireContext(),
								System.currentTimeMillis().toString()
							)
						)
					)
					viewModel.notifyCropClicked()
				}
			}
			// This runs on every view creation, so a recreated view is rotated by 90 again.
			preview.rotateImage(90)
		}
	}
	
	/** Public methods */
	
	companion object {
		
		fun newInstance(pictureUri: String) =
			WelreZoFragment().apply {
				arguments = bundleOf("PICTURE_URI" to pictureUri)
			}
	}
}

// The crop view is bound as cropView in the tree's binding.
private val CropImageBinding.preview get() = cropView
