package com.alnolia.ssa.presentation.views.scanToExit;

import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview;

import scanner.ScanCode;

public interface ScanToExitView {

    void showScanResult(ScanCode scanCode);
    void showError(ScanToExitResult.QrCodeFailure error);
    void onScanCancelled();

    /**
     * Reports whether the given camera preview is ready, so scanning can wait until it is.
     */
    boolean isPreviewReady(CameraSourcePreview cameraSourcePreview);
}
