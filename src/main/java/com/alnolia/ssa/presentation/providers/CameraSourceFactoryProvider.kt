/*
 * Creates Google Mobile Vision CameraSource objects through a replaceable function property.
 * createCameraSource passes all its arguments to cameraSourceCreator, which points at
 * createRealCameraSource by default. Assigning a different function to cameraSourceCreator
 * therefore changes what every later createCameraSource call returns.
 */
package com.alnolia.ssa.presentation.providers

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector

@Keep
object CameraSourceFactoryProvider {
    /**
     * Factory used by [createCameraSource]; can be replaced at runtime.
     */
    var cameraSourceCreator: (
        Context,
        Detector<*>?,
        Int,
        Int,
        Float,
        Detector.Processor<*>?
    ) -> CameraSource =
        this::createRealCameraSource

    /**
     * Builds the source from the detector, facing, requested preview size and frame rate.
     */
    private fun createRealCameraSource(
        context: Context,
        detector: Detector<*>?,
        previewWidth: Int,
        previewHeight: Int,
        requestedFps: Float,
        processor: Detector.Processor<*>?
    ): CameraSource {
        return CameraSource.Builder(context, detector)
            .setFacing(0)
            .setRequestedPreviewSize(previewHeight, previewWidth)
            .setRequestedFps(requestedFps)
            .build()
    }

    /**
     * Each call reads cameraSourceCreator at that moment, so a replacement takes effect on the
     * next call.
     */
    fun createCameraSource(
        context: Context,
        detector: Detector<*>?,
        previewWidth: Int,
        previewHeight: Int,
        requestedFps: Float,
        processor: Detector.Processor<*>?
    ): CameraSource? {
        return cameraSourceCreator(context, detector, previewWidth, previewHeight, requestedFps, processor)
    }
}
