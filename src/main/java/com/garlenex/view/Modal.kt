/*
 * Inflates an animated-action layout into itself and offers setters that fill in its button,
 * title, optional message, animation view and image. Most setters pick visibility from their
 * argument, so a null hides that part. setImage hides the animation view when an image is given,
 * and setAnimating only touches the animation view.
 */
package com.garlenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AnimatedActionBinding
import app.util.toggleVisibility

class Modal
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    var binding: AnimatedActionBinding

    init {
        // Attached to this layout directly, so no separate addView call is needed.
        binding = AnimatedActionBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    fun setButton(
        text: String?,
        onClick: () -> Unit,
    ) = binding.button.run {

        // The block returns VISIBLE or GONE, which let passes to setVisibility; null text hides
        // the button and leaves its earlier listener in place.
        if (text != null) {

            setText(text)
            setOnClickListener { onClick() }

            View.VISIBLE
        } else View.GONE
    }.let(binding.button::setVisibility)

    fun setMessages(
        title: CharSequence,
        message: CharSequence? = null,
    ): Unit = with(binding) {

        firstTextView.text = title

        secondTextView
            .apply {

                // A null message hides the second line but leaves its previous text.
                if (message != null) {

                    text = message

                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }
    }

    fun setAnimating(
        animation: Boolean,
    ) = with(binding) {
        animationView.toggleVisibility(animation)
        // Plays only when shown; passing false only hides the view through toggleVisibility, with
        // no stop call.
        if (animation) animationView.playAnimation()
    }

    fun setImage(
        @DrawableRes image: Int?
    ): Unit = with(binding) {

        // A null image hides only the image view; the animation view keeps its current state.
        image?.also {
            animationView.toggleVisibility(false)
            imageView.toggleVisibility(true)
            imageView.setImageResource(it)
        } ?: imageView.toggleVisibility(false)
    }

    // Runs block once the view animation now set on this modal ends; without one, nothing runs.
    fun setOnAnimationEnd(block: () -> Unit) = animation?.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) = block()
    })
}
