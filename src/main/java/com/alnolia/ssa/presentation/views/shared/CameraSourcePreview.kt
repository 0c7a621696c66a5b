/*
 * Hosts a vision CameraSource preview in a SurfaceView and sizes its children to the preview's
 * aspect ratio. setCameraSource adds a fresh SurfaceView and sets readyToStart. The surface
 * callbacks and onLayout each call startIfReady, which starts the source only when readyToStart,
 * surfaceAvailable and a source are all present. The first start is posted after startDelayMillis,
 * and later starts run at once. After a start, startCamera reaches the underlying Camera by
 * reflection to set focus, and startAutoFocus repeats auto-focus while the focus mode is auto.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.gms.vision.CameraSource
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import kotlin.collections.arrayListOf

@Instrumented
class CameraSourcePreview(private val mContext: Context, attrs: AttributeSet?) : ViewGroup(mContext, attrs) {

    private lateinit var mSurfaceView: SurfaceView
    private var cameraSource: CameraSource? = null
    private var camera: Camera? = null
    /**
     * Fallback preview size that onLayout uses when the source reports no preview size, set
     * through setPortraitSize.
     */
    private var portraitWidth = 320
    private var portraitHeight = 320
    private var handler = Handler()
    /**
     * Stays true until a delayed start succeeds, so only the first start after construction waits
     * startDelayMillis.
     */
    private var startDelayed = true
    private val startDelayMillis = 500L

    /**
     * When false, children fill the whole view with no aspect fit.
     */
    var allowResizeChilds = true

    companion object

    /**
     * Set by setCameraSource and cleared after a successful start, so each setCameraSource call
     * permits one start.
     */
    private var readyToStart = false
    private var surfaceAvailable = false

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, i: Int, i1: Int, i2: Int) {
            // Checks the same conditions as startIfReady, which checks them again.
            if (surfaceAvailable && readyToStart && cameraSource != null) {
                try {
                    startIfReady()
                } catch (e: IOException) {
                    LogInstrumentation.e("CameraSourcePreview", "Could not start camera on surface changed.", e)
                }
            }
        }

        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            // Defers the start by 100 ms, and while startDelayed is true startIfReady then waits
            // another startDelayMillis.
            handler.postDelayed({
                try {
                    startIfReady()
                } catch (e: IOException) {
                    LogInstrumentation.e("CameraSourcePreview", "Could not start camera source after delay.", e)
                }
            }, 100)
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            surfaceAvailable = false
        }
    }

    // Reads the Camera held privately by the camera source via reflection.
    private fun getCamera(): Camera? {
        if (cameraSource == null) return null
        for (field in CameraSource::class.java.declaredFields) {
            if (field.type == Camera::class.java) {
                field.isAccessible = true
                return try {
                    field.get(cameraSource) as Camera?
                } catch (e: Exception) {
                    continue
                }
            }
        }
        return null
    }

    private fun startCamera() {
        camera = getCamera()
        // With no Camera found, focus settings are skipped and startAutoFocus returns at once.
        if (camera != null) {
            val params = camera!!.parameters
            if (params.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            } else {
                if (params.maxNumFocusAreas > 0) {
                    params.focusAreas = arrayListOf(Camera.Area(Rect(-250, -250, 250, 250), 1000))
                }
                if (params.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }
            }
            // Parameters are a copy, so changes only apply once written back to the camera.
            camera!!.parameters = params
        }
        startAutoFocus()
    }

    private fun isPortraitMode(): Boolean {
        return when (mContext.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> true
            Configuration.ORIENTATION_LANDSCAPE -> false
            else -> false.also { LogInstrumentation.d("CameraSourcePreview", "isPortraitMode returning false by default") }
        }
    }

    private fun startAutoFocus() {
        try {
            // Loops only in auto focus mode: each completed focus posts another attempt 300 ms
            // later. Any exception is swallowed and ends the loop. A null camera also stops it,
            // because the focus mode then reads as null.
            if (camera?.parameters?.focusMode != Camera.Parameters.FOCUS_MODE_AUTO) return
            camera?.autoFocus { _, _ ->
                handler.postDelayed({ startAutoFocus() }, 300)
            }
        } catch (e: Exception) {}
    }

    private fun startIfReady() {
        if (readyToStart && surfaceAvailable && cameraSource != null) {
            try {
                if (mSurfaceView.holder == null) {
                    LogInstrumentation.e("CameraSourcePreview", "Surface holder is null")
                    return
                }
                if (startDelayed) {
                    handler.postDelayed({
                        // Several starts can be queued by surfaceCreated, surfaceChanged and
                        // onLayout. The first to run clears readyToStart, and the others return
                        // here, as they also do if the surface or source went away during the
                        // delay.
                        if (!readyToStart || !surfaceAvailable || cameraSource == null) return@postDelayed
                        try {
                            cameraSource?.start(mSurfaceView.holder)
                            startCamera()
                            readyToStart = false
                            startDelayed = false
                        } catch (e: Exception) {
                            LogInstrumentation.e("CameraSourcePreview", "Error starting camera: ${e.message}")
                        }
                    }, startDelayMillis)
                } else {
                    cameraSource?.start(mSurfaceView.holder)
                    startCamera()
                    readyToStart = false
                }
            } catch (e: Exception) {
                LogInstrumentation.e("CameraSourcePreview", "Error in startIfReady: ${e.message}")
            }
        }
    }

    /**
     * Nulling the source stops any further start. The surface view and camera reference stay as
     * they are.
     */
    fun release() {
        if (cameraSource != null) {
            cameraSource!!.release()
            cameraSource = null
        }
    }

    /**
     * Example: a 1280x720 preview in portrait becomes 720x1280. In a 1080x1500 view, scaledHeight
     * = 1080/720*1280 = 1920 exceeds 1500, so the width shrinks to 1500/1280*720 = 843. Children
     * are then laid out at 0,0 with that size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var width = portraitWidth
        var height = portraitHeight
        cameraSource?.previewSize?.let { size ->
            width = size.width
            height = size.height
        }
        // Preview sizes are given in landscape; swap them for portrait.
        if (isPortraitMode()) {
            val tmp = width
            width = height
            height = tmp
        }
        var layoutWidth = right - left
        var layoutHeight = bottom - top
        if (allowResizeChilds) {
            val scaledHeight = (layoutWidth.toFloat() / width * height).toInt()
            if (scaledHeight > layoutHeight) {
                layoutWidth = (layoutHeight.toFloat() / height * width).toInt()
            } else {
                layoutHeight = scaledHeight
            }
        }
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, layoutWidth, layoutHeight)
        }
        // Because this runs on every layout pass, a layout can trigger the pending start.
        try {
            startIfReady()
        } catch (e: IOException) {
            LogInstrumentation.e("CameraSourcePreview", "Could not start camera source.", e)
        }
    }

    fun setPortraitSize(width: Int, height: Int) {
        portraitWidth = width
        portraitHeight = height
    }

    fun setCameraSource(cameraSource: CameraSource?) {
        // Any existing surface view is removed, and a new one is created and added below.
        if (::mSurfaceView.isInitialized) removeSurfaceView()
        this.cameraSource = cameraSource
        // Each source gets a new SurfaceView with its own callback, so surfaceAvailable follows
        // the newest surface.
        mSurfaceView = SurfaceView(context).apply {
            setZOrderOnTop(false)
            setZOrderMediaOverlay(false)
            holder.addCallback(SurfaceCallback())
        }
        addView(mSurfaceView)
        readyToStart = true
    }

    /**
     * Requires setCameraSource to have run first, or the lateinit mSurfaceView throws. Nulling
     * camera also ends the auto-focus loop on its next pass.
     */
    fun removeSurfaceView() {
        camera = null
        mSurfaceView.holder.setFormat(PixelFormat.TRANSPARENT)
        mSurfaceView.holder.setFormat(PixelFormat.OPAQUE)
        mSurfaceView.invalidate()
        removeView(mSurfaceView)
    }
}
