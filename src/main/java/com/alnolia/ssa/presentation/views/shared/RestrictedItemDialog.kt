/*
 * Shows a product's description, quantity and image, taken from navigation arguments, in a fixed
 * header layout with the quantity hidden and the price group shown. Dependencies are injected
 * through the application's component in onCreateView, before the base class inflates the binding,
 * so the image loader is set by the time onViewCreated uses it. Both a back press and the action
 * button call navigationService.goBack.
 */
package com.alnolia.ssa.presentation.views.shared

import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentDialogMobilePayRestrictedProductBinding
import app.base.BackPressCallback
import app.resources.RestrictedItemDialogArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.AbstractApplication
import ui.GlideWrapperProvider

class RestrictedItemDialog : ViewBindingFragment<FragmentDialogMobilePayRestrictedProductBinding>(FragmentDialogMobilePayRestrictedProductBinding::inflate) {

    companion object {
        private var TAG = "RestrictedItemDialog"
    }

    /**
     * Set by the appComponent injection in onCreateView; onViewCreated reads it only when the
     * image URL is not the "MISSING" marker.
     */
    lateinit var glideWrapperProvider: GlideWrapperProvider

    /**
     * Despite its name, this holds the navigation arguments (description, quantity, image URL)
     * read through navArgs.
     */
    private val viewModel: RestrictedItemDialogArgs by navArgs()

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires the application to be an AbstractApplication; if the context is null or of
        // another type, the cast throws.
        val injector = context?.applicationContext as AbstractApplication
        injector.appComponent.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { navigationService.goBack() })

        binding.headerInclude.title.text = viewModel.productDescription
        binding.headerInclude.subtitle.text = viewModel.productQuantity
        binding.headerInclude.quantity.visibility = View.GONE
        binding.headerInclude.priceGroup.visibility = View.VISIBLE

        val imageUrl = viewModel.imageUrl
        // The literal "MISSING" means there is no image, so the fallback drawable is set directly
        // and no load starts.
        if (imageUrl == "MISSING") {
            binding.headerInclude.productImage.setImageResource(R.drawable.search_blank_state_product_fallback)
        } else {
            // Clears any earlier image before the asynchronous load starts; the same fallback
            // drawable is also handed to the wrapper.
            binding.headerInclude.productImage.setImageResource(android.R.color.transparent)
            glideWrapperProvider.loadImage(requireView(), imageUrl, R.drawable.search_blank_state_product_fallback, binding.headerInclude.productImage)
        }

        binding.actionButton.setOnClickListener {
            navigationService.goBack()
        }
    }
}
