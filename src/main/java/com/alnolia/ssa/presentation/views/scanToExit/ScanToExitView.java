package com.alnolia.ssa.presentation.views.scanToExit;

import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview;

/**
 * The exit QR scan's presenter contract (ScanToExitPresenterImpl), as ScanToExitFragment drives it.
 */
public interface ScanToExitView {

    void showScanResult(ScanToExitFragment view);
    void showError(ScanToExitPresenterImpl.QrCodeFailure error);
    void onScanCancelled();

    /**
     * Reports whether the given camera preview is ready, so scanning can wait until it is.
     */
    boolean isPreviewReady(CameraSourcePreview cameraSourcePreview);
}
