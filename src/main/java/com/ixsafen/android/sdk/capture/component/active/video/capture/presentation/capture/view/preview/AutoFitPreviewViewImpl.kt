package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.graphics.Bitmap
import android.util.Size
import android.view.Surface

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

import kotlin.math.roundToInt

internal abstract class AutoFitPreviewViewImpl {
    abstract fun getPreviewBitmap(width: Int, height: Int): Bitmap

    abstract fun initialize(onReady: (preparedSurface: Surface) -> Unit)

    /**
     * Returns the new preview view size, after cropping.
     */
    fun performCenterCrop(previewSize: Size, width: Int, height: Int): Size {
        // For example, a 1920x1080 preview gives 1.777. A zero height yields infinity or NaN, not
        // zero, so the guard below does not catch it.
        var aspectRatio = (previewSize.width.toFloat() / previewSize.height)
        Timber.d("Original dimensions: $width x $height")

        var newWidth = width
        var newHeight = height

        // A zero ratio leaves the view size unchanged.
        if (aspectRatio != 0F) {
            // Camera sizes are landscape, so a portrait view compares against the inverse ratio.
            if (width <= height) {
                // Portrait: use the inverted aspect ratio
                aspectRatio = (1 / aspectRatio)
            }
            val widthFloat = width.toFloat()
            val widthForHeight = height * aspectRatio
            // The result is never smaller than the view, so it overflows and is centered. For
            // example, a 1080x2000 view with ratio 0.5625 needs width 1125, so the width grows.
            if (widthFloat < widthForHeight) {
                // The view is too narrow: increase the width
                newWidth = widthForHeight.roundToInt()
            } else {
                // The view is too short: increase the height
                newHeight = (widthFloat / aspectRatio).roundToInt()
            }
            Timber.d("New dimensions: $newWidth x $newHeight")
        }

        return Size(newWidth, newHeight)
    }
}
