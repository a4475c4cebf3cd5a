/*
 * Places a TextureView in the parent frame, sized by the center crop and centered, replacing any
 * earlier child. Once its SurfaceTexture becomes available, it hands onReady a Surface wrapping
 * that texture. getPreviewBitmap copies the current frame into a new bitmap of the requested size.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal class TextureViewImpl(
    private val parentView: FrameLayout,
    private val previewSize: Size
) : AutoFitPreviewViewImpl() {

    private lateinit var textureView: TextureView

    override fun getPreviewBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Fills the passed bitmap with the current content scaled to its size and returns it,
        // without the extra thread and wait that the SurfaceView path needs.
        return textureView.getBitmap(bitmap)
    }

    override fun initialize(onReady: (preparedSurface: Surface) -> Unit) {
        textureView = TextureView(parentView.context)
        val newSize = performCenterCrop(
            previewSize,
            width = parentView.width,
            height = parentView.height
        )

        textureView.layoutParams = FrameLayout.LayoutParams(
            newSize.width, newSize.height, Gravity.CENTER
        )

        parentView.removeAllViews()
        parentView.addView(textureView)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.d("onSurfaceTextureAvailable: $width x $height")
                // Sets the producer's buffer to the preview size; the view scales it to its
                // cropped layout.
                surface.setDefaultBufferSize(previewSize.width, previewSize.height)
                // A new Surface is made each time the texture becomes available, so a recreated
                // texture calls onReady again.
                onReady(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.d("onSurfaceTextureSizeChanged: $width x $height")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Timber.d("onSurfaceTextureDestroyed")
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                Timber.d("onSurfaceTextureUpdated")
            }
        }
    }
}
