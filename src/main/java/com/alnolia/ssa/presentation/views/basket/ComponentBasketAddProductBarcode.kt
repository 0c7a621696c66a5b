/*
 * Hosts the live camera preview used to add products to the basket by scanning. Two collaborators
 * are set from outside: a CameraScanner through the public field and a BasketDataSource through
 * setListener. startScanning runs the scanner on the preview for EAN and QR codes and passes each
 * barcode to the data source's fetchItem. onChanged and detaching from the window both stop the
 * scanner. Both collaborators are nullable, so calls made before they are set do nothing.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.basket.BasketDataSource
import app.basket.BasketListener
import app.navigation.BarcodeFormat
import app.navigation.CameraScanner
import app.navigation.ProductLookup
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.AbstractApplication
import app.binding.CameraSettingsBinding
import app.layout2.FontScaleProvider
import javax.inject.Inject

/**
 * The camera surface view to display the live camera preview in basket.
 */
class ComponentBasketAddProductBarcode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BasketListener {

    /**
     * While this is null, starting and stopping scans are skipped silently.
     */
    var cameraService: CameraScanner? = null

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    private var _binding: CameraSettingsBinding? = null

    val binding: CameraSettingsBinding
        get() = _binding!!

    private var listener: BasketDataSource? = null

    override fun onChanged() {
        cameraService?.stopScanning()
    }

    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)

        _binding = CameraSettingsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cameraPreview.allowResizeChilds = false

        binding.cameraPreview.setPortraitSize(
            binding.cameraPreview.width,
            binding.cameraPreview.height
        )

        // The toggle's checked state goes straight to the data source's setLoading.
        binding.cameraToggle.setOnCheckedChangeListener { _, isChecked ->
            listener?.setLoading(isChecked)
        }

        if (fontScaleProvider.isLargeFontScale()) {
            binding.cameraHeading.text = context.getString(R.string.cd_barcode_scanning_title)
        }
    }

    override fun startScanning() {
        // The preview is hidden while scanning starts. The posted runnable shows it again on a
        // later pass of the view's message queue, after startScanning has returned.
        binding.cameraPreview.visibility = View.INVISIBLE

        cameraService?.startScanning(
            binding.cameraPreview,
            arrayOf(BarcodeFormat.Ean, BarcodeFormat.QRCode),
            object : ProductLookup {
                // Runs as a suspend callback from the scanner and passes the decoded barcode to
                // the data source, if one is set.
                override suspend fun lookupProduct(barcode: String) {
                    listener?.fetchItem(barcode)
                }
            }
        )

        binding.cameraPreview.post { binding.cameraPreview.visibility = View.VISIBLE }
    }

    override fun onDetachedFromWindow() {
        // Stops the scanner before the view leaves the window. The superclass detach runs after
        // it.
        cameraService?.stopScanning()

        super.onDetachedFromWindow()
    }

    override fun setListener(listener: BasketDataSource) {
        this.listener = listener
    }
}
