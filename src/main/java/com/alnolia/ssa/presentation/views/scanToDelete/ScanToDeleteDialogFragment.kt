/*
 * Shows a product's name and image in a dialog that its action button dismisses. The presenter is
 * injected along with the fragment, is attached in onViewCreated, and then the product from the
 * navigation arguments is shown. onCreateView also sets the dialog style and clears the window
 * background.
 */
package com.alnolia.ssa.presentation.views.scanToDelete

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.base.BindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.DialogScanToDeleteBinding
import ui.GlideWrapperProvider
import javax.inject.Inject
import app.scantodelete.ScanToDeletePresenter
import app.scantodelete.ScanToDeleteView
import app.scantodelete.ScanToDeleteViewModel

class ScanToDeleteDialogFragment : BindingFragment<DialogScanToDeleteBinding>(DialogScanToDeleteBinding::inflate),
    ScanToDeleteView {

    @Inject
    lateinit var presenter: ScanToDeletePresenter

    @Inject
    lateinit var glideWrapperProvider: GlideWrapperProvider

    private val viewModel by navArgs<ScanToDeleteViewModel>()

    override fun inject() {
        viewInjector?.inject(this)
        // This line reads presenter, so it must follow the fragment's own injection, which is what
        // sets that field.
        viewInjector?.inject(presenter)
    }

    override fun showProduct(title: String, url: String) {
        binding.titleText.text = title
        // R.drawable.no_image is passed as the placeholder for the image load into productImage.
        glideWrapperProvider.loadImageForFragment(
            dialogFragment = this,
            url = url,
            placeholderResId = R.drawable.no_image,
            target = binding.productImage
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is taken as non-null, so a null return would throw a
        // NullPointerException here.
        return super.onCreateView(inflater, container, savedInstanceState)!!.also {
            binding.actionButton.setOnClickListener { dismiss() }
            setStyle(
                STYLE_NO_TITLE,
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
            )

            dialog?.run {
                // With a transparent window background, only the inflated layout is drawn behind
                // the dialog content.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The name and image URL both come from the product passed in the navigation arguments.
        showProduct(viewModel.product.name, viewModel.product.imageURL)
    }
}
