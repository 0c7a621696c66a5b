/*
 * Shows the barcode camera layout and wires its "scan multiple" switch to the inherited scan-mode
 * listener. onCreateView inflates the layout and keeps the switch, onViewCreated routes back
 * clicks to a host-set listener, and resetScanMultipleToggle turns scanning back off.
 */
package com.alnolia.ssa.presentation.views.addBarcodeScanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.base.BaseScreenFragment
import com.alnolia.ssa.presentation.views.base.ToolbarTheme

class AddBarcodeScannerFragment : BaseScreenFragment() {

    private var scanMultipleToggle: Switch? = null
    private var onBackClickListener: View.OnClickListener? = null

    /**
     * Unchecking a checked switch fires the change listener; super.disableScanMode is also called,
     * so scan mode is turned off even when the switch was already off.
     */
    fun resetScanMultipleToggle() {
        scanMultipleToggle?.isChecked = false
        super.disableScanMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored listener is read at click time, so it may be set after view creation; it
        // receives the fragment's root view, and nothing happens while it is null.
        setBackClickAction {
            onBackClickListener?.onClick(this.view)
        }
    }

    override fun getThemeMode() = ToolbarTheme.White

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the returned view is the camera layout root and the
        // fragment manager attaches it to the container.
        super.onCreateView(inflater, container, savedInstanceState)
        val cameraView =
            inflater.inflate(
                R.layout.view_add_product_barcode_camera,
                container,
                false
            )

        scanMultipleToggle = cameraView.findViewById(R.id.scanMultipleToggle)
        // scanModeListener is inherited and read on each toggle; while it is null, toggling
        // changes nothing.
        scanMultipleToggle?.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                scanModeListener?.enableScanMode()
            } else {
                scanModeListener?.disableScanMode()
            }
        }

        return cameraView
    }

    fun setOnBackClickListener(onBackClickListener: View.OnClickListener) {
        this.onBackClickListener = onBackClickListener
    }
}
