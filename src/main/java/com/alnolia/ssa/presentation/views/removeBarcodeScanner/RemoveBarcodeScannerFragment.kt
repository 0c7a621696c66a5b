package com.alnolia.ssa.presentation.views.removeBarcodeScanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.base.BaseScreenFragment
import com.alnolia.ssa.presentation.views.base.ToolbarTheme

/**
 * Screen that only inflates the barcode camera layout for removing a product.
 */
class RemoveBarcodeScannerFragment : BaseScreenFragment() {

    override fun getStatusBarStyle(): ToolbarTheme {
        return ToolbarTheme.White
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With attachToRoot false the layout is not added to container, and the returned view is
        // the inflated root rather than container.
        return inflater.inflate(R.layout.view_remove_product_barcode_camera, container, false)
    }
}
