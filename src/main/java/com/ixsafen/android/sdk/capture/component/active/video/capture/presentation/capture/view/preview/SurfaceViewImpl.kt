/*
 * Places a SurfaceView in the parent frame, sized by the center crop and centered, and hands its
 * surface to onReady once the surface is created, with the buffer fixed to the preview size.
 * getPreviewBitmap reads the shown pixels back through PixelCopy and blocks the calling thread
 * until the copy reports.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Gravity
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import java.util.concurrent.CountDownLatch

internal class SurfaceViewImpl(
    private val parentView: FrameLayout,
    private val previewSize: Size
) : AutoFitPreviewViewImpl() {

    private lateinit var surfaceView: SurfaceView

    @RequiresApi(Build.VERSION_CODES.N)
    override fun getPreviewBitmap(width: Int, height: Int): Bitmap {
        // The bitmap has the caller's size, and PixelCopy scales the source to fit it; if the
        // surface is invalid, the bitmap comes back blank.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (!surfaceView.holder.surface.isValid) {
            return bitmap
        }

        val copied = CountDownLatch(1)
        val listener = PixelCopy.OnPixelCopyFinishedListener { result ->
            if (result == PixelCopy.SUCCESS) Timber.d("PreviewSurfaceView PixelCopy succeeded")
            else Timber.e("PreviewSurfaceView PixelCopy failed with error $result")
            copied.countDown()
        }
        // The copy runs asynchronously and reports on a thread of its own, so the bitmap is
        // returned once the copy has ended; it stays blank if the copy fails.
        val listenerThread = HandlerThread("PreviewSurfaceView").apply { start() }
        PixelCopy.request(surfaceView, bitmap, listener, Handler(listenerThread.looper))
        // Waits with no timeout until the listener counts down, which it does on success and on
        // failure alike.
        copied.await()
        // Each call starts its own listener thread and then stops it.
        listenerThread.quitSafely()

        return bitmap
    }

    override fun initialize(onReady: (preparedSurface: Surface) -> Unit) {
        surfaceView = SurfaceView(parentView.context)
        // For a 1280x720 preview in a 1080x2340 parent, the portrait ratio is 0.5625. Since
        // 2340*0.5625=1316.25 is more than 1080, the view becomes 1316x2340 and its centered sides
        // spill past the parent.
        val newSize = performCenterCrop(previewSize, parentView.width, parentView.height)
        surfaceView.layoutParams = FrameLayout.LayoutParams(newSize.width, newSize.height, Gravity.CENTER)

        parentView.removeAllViews()
        parentView.addView(surfaceView)
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Timber.d("surfaceChanged: $width x $height")
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                Timber.d("surfaceCreated: ${surfaceView.width} x ${surfaceView.height}")
                // Fixes the buffer at the preview size, so the frame size does not follow the
                // cropped view size.
                holder.setFixedSize(previewSize.width, previewSize.height)
                onReady(holder.surface)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Timber.d("surfaceDestroyed")
            }
        })
    }
}
