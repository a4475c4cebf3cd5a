/*
 * Shows a dialog asking the user to rate the app and stores, through the injected AppRepository,
 * that the prompt was handled. Any change to the rating bar records that, and a rating of 4 or
 * more also opens the app's store listing. The second button records it as well before closing,
 * while the first button only closes the dialog.
 */
package com.garlenex.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import app.binding.RatingBinding
import app.repository.AppRepository
import com.garlenex.R
import org.koin.android.ext.android.inject

class RatingDialogFragment : DialogFragment() {

    private val store by inject<AppRepository>()
    private var binding: RatingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = RatingBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            secondButton.setOnClickListener(::onDismissClick)
            firstButton.setOnClickListener(::onCancelClick)
            // Tints the rating bar's progress drawable with the app's rating color.
            DrawableCompat.setTint(
                ratingBar.progressDrawable,
                ResourcesCompat.getColor(resources, R.color.rating_colored, null)
            )
            ratingBar.setOnRatingBarChangeListener(::onRatingChanged)
        }
    }

    /**
     * Marks the rating as shown before closing, unlike onCancelClick.
     */
    fun onDismissClick(view: View?) {
        store.markRatingShown()
        dismissAllowingStateLoss()
    }

    fun onCancelClick(view: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Reacts to any rating value, including 0 or a half star, and does not check fromUser. For
     * example, 4.5 opens the listing, while 3.5 only records and closes.
     */
    fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        store.markRatingShown()
        if (rating >= 4f) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app&hl=fr")
            }
            requireActivity().startActivity(intent)
        }
        // Uses dismiss, not dismissAllowingStateLoss as the buttons do, so it runs after the view
        // intent has been started.
        dismiss()
    }

    companion object {
        fun newInstance(): RatingDialogFragment {
            return RatingDialogFragment()
        }
    }
}
