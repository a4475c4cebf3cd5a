/*
 * Hosts the camera preview in one of two child views chosen by API level, a SurfaceView built by
 * initialize or a TextureView built by onStart, and exposes the surface that child prepares.
 * initialize must run first because it stores previewSize, which onStart reads. Each path builds
 * its implementation inside post, so the work runs later on the UI thread.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.widget.FrameLayout

internal class AutoFitPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only inside the posted blocks; calling getPreviewBitmap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var implementation: AutoFitPreviewViewImpl
    private lateinit var previewSize: Size
    /**
     * Assigned just before onReady is called, so reading it before that callback throws.
     */
    lateinit var surface: Surface

    /**
     * TextureView renders the preview up to API 24, SurfaceView above it.
     */
    private fun shouldUseTextureView() = Build.VERSION.SDK_INT <= 24

    fun getPreviewBitmap(requiredSize: Size): Bitmap {
        return implementation.getPreviewBitmap(requiredSize.width, requiredSize.height)
    }

    fun initialize(previewSize: Size, onReady: () -> Unit) {
        this.previewSize = previewSize

        post {
            if (!shouldUseTextureView()) {
                implementation = SurfaceViewImpl(this, previewSize).apply {
                    initialize { preparedSurface ->
                        surface = preparedSurface
                        onReady()
                    }
                }
            }
        }
    }

    fun onStart(onReady: () -> Unit) {
        post {
            if (shouldUseTextureView()) {
                implementation = TextureViewImpl(this, previewSize).apply {
                    initialize { preparedSurface ->
                        surface = preparedSurface
                        onReady()
                    }
                }
            }
        }
    }
}
