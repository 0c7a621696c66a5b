/*
 * Drives a two-mode introduction screen that asks for camera or location permission, with the mode
 * chosen by the showLocationStep navigation argument: camera mode uses only the left button and
 * location mode only the right one. onViewCreated lays out the mode, onResume re-reads the granted
 * permissions, and the two update methods rebuild button text, listeners and icon from that state.
 * The permission launchers feed their results back into the same update methods. The request
 * methods set a per-permission flag, so a refusal that comes right after a request can open a
 * dialog leading to the app's system settings.
 */
package com.alnolia.ssa.presentation.views.shopIntroduction

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.LocationStatus
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import app.binding.ScrollableAppBinding as FragmentShopIntroductionBinding
import app.dialog.CustomDialog
import app.dialog.DialogButtonConfig
import app.introduction.ShopIntroductionFragmentArgs
import app.introduction.ShopIntroductionListener
import app.introduction.ShopIntroductionView
import javax.inject.Inject

class ShopIntroductionFragment :
    ViewBindingFragment<FragmentShopIntroductionBinding>(FragmentShopIntroductionBinding::inflate), ShopIntroductionView {
    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    /**
     * Registered as a field initializer, before the fragment is created, as the result API
     * requires; the grant result goes straight to updateCameraState.
     */
    private val cameraRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        updateCameraState(it)
    }

    /**
     * The result map is ignored and only ACCESS_FINE_LOCATION is re-read, so granting coarse
     * location alone still reports LocationStatus.None.
     */
    private val locationRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        updateLocationState(if (hasLocationPermission()) LocationStatus.Precise else LocationStatus.None)
    }

    @Inject
    lateinit var presenter: ShopIntroductionListener

    private val viewModel: ShopIntroductionFragmentArgs by navArgs()

    /**
     * Set by either request method and cleared by refreshPermissionState once both permissions are
     * held; its value is passed to presenter.setLoading.
     */
    private var pendingRequest: Boolean = false
    /**
     * Each rationale flag is set when a request is launched for a permission not yet held, and
     * cleared by the next state update, so only a refusal that follows a request can show the
     * settings dialog.
     */
    private var cameraRationaleShown = false
    private var locationRationaleShown = false

    // Update UI state when location permission changes
    override fun updateLocationState(locationStatus: LocationStatus) {
        // Update the binding based on the location permission state
        if (viewModel.showLocationStep) {
            // Precise means ACCESS_FINE_LOCATION is held; every other status takes the else branch
            // and keeps the right button as a request trigger.
            when(locationStatus){
                LocationStatus.Precise ->{
                    binding.bottomPanel.isVisible = true
                    binding.rightButton.isVisible = true
                    binding.rightButton.text = getString(R.string.cta_button)
                    binding.rightButton.setOnClickListener {
                        // The click hands the current pendingRequest value to the presenter.
                        presenter.setLoading(pendingRequest)

                    }
                    binding.iconImage.isVisible = true
                    locationRationaleShown = false
                }
                else ->{
                    // After a request, shouldShowRequestPermissionRationale returns false when the
                    // system will no longer prompt. Example: the flag is true and the system
                    // answers false, so the dialog shows; after onResume the flag is false, so no
                    // dialog shows.
                    val shouldShowPermRationale = locationRationaleShown && !shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    if(shouldShowPermRationale){
                        showPermissionRationale(
                            getString(R.string.perm_location_title),
                            getString(R.string.perm_location_desc)
                        )
                    }
                    // Cleared even when no dialog was shown, because onResume calls this method
                    // again and must not repeat the dialog.
                    locationRationaleShown = false
                    binding.bottomPanel.isVisible = true
                    binding.rightButton.isVisible = true
                    binding.rightButton.text = getString(R.string.next)
                    binding.rightButton.setOnClickListener {
                        requestLocationPermission()
                    }
                    binding.iconImage.isVisible = false
                }
            }
        } else {
            binding.rightButton.isVisible = false
        }
    }

    override fun inject() {
        viewInjector?.inject(this)
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun hasCameraPermission() = isGranted(Manifest.permission.CAMERA)

    private fun hasLocationPermission() = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    private fun askForCameraPermission(fragment: Fragment) = cameraRequest.launch(Manifest.permission.CAMERA)

    private fun askForLocationPermission(fragment: Fragment) = locationRequest.launch(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )

    /**
     * A request stays pending only while a permission of the introduction is still refused.
     */
    private fun refreshPermissionState() {
        // Example: pending is true, camera is held and location is refused, so it stays true; once
        // both are held it clears. Once false, it stays false until a request method sets it
        // again.
        pendingRequest = pendingRequest && !(hasCameraPermission() && hasLocationPermission())
    }

    // Update UI state when camera permission changes
    override fun updateCameraState(permissionGranted: Boolean) {
        // Update the binding based on the camera permission state
        if (!viewModel.showLocationStep) {
            if (permissionGranted) {
                binding.leftButton.isVisible = true
                binding.leftButton.text = getString(R.string.next)
                binding.leftButton.setOnClickListener {
                    // Passes only the bundle from ShopIntroductionDirections, with
                    // showLocationStep true, to the shopIntroductionFragment destination; the
                    // action id is not used here.
                    findNavController().navigate(R.id.shopIntroductionFragment, ShopIntroductionDirections.actionToLocation().arguments)
                }
                binding.iconImage.isVisible = true
                cameraRationaleShown = false
            } else {
                // Same test as for location: a refusal right after a request while the system
                // would no longer show its own prompt.
                val shouldShowPermRationale = cameraRationaleShown && !shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                    )
                if (shouldShowPermRationale) {
                    showPermissionRationale(
                        getString(R.string.perm_camera_title), getString(R.string.perm_camera_desc)
                    )
                }
                cameraRationaleShown = false
                binding.leftButton.isVisible = true
                binding.leftButton.text = getString(R.string.enable_camera)
                binding.leftButton.setOnClickListener {
                    requestCameraPermission()
                }
                binding.iconImage.isVisible = false
            }
        } else {
            binding.leftButton.isVisible = false
        }
    }

    // Request camera permission
    fun requestCameraPermission() {
        // The flag is raised only when the permission is missing, so a permission already held
        // never arms the settings dialog.
        if (!hasCameraPermission()) {
            cameraRationaleShown = true
        }
        pendingRequest = true
        // The outcome arrives later through the cameraRequest callback, not as a return value.
        askForCameraPermission(this)
    }

    // Request location permission
    fun requestLocationPermission() {
        if (!hasLocationPermission()) {
            locationRationaleShown = true
        }
        pendingRequest = true
        askForLocationPermission(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs before the updates, so pendingRequest reflects permissions changed while the screen
        // was paused, for example in system settings.
        refreshPermissionState()
        // Both update methods run in either mode; each one hides its own button when the mode is
        // not its own.
        updateCameraState(hasCameraPermission())
        if (hasLocationPermission()) {
            updateLocationState(LocationStatus.Precise)
        } else {
            updateLocationState(LocationStatus.None)
        }
    }

    override fun showDialog(
        title: String,
        info: String,
        buttonConfig: DialogButtonConfig,
        targetDelegate: ((leftClick: Boolean, rightClick: Boolean) -> Unit)?
    ) {
        // Shown on the activity's fragment manager under the tag DialogCustom; the delegate is
        // told which button was clicked.
        CustomDialog(title, info, buttonConfig, targetDelegate).show(requireActivity().supportFragmentManager, "DialogCustom")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onShopSelected(this)
        // Camera mode shows the top panel and left button; location mode shows the bottom panel,
        // the right button and a back action that pops the stack.
        if (viewModel.showLocationStep) {
            binding.topPanel.isVisible = false
            binding.leftButton.isVisible = false
            binding.bottomPanel.isVisible = true
            binding.rightButton.isVisible = true
            binding.subtitleText.text = getString(R.string.question_location)
            binding.titleText.text = getString(R.string.you_are_shopping_at)
            binding.appBar.getBinding().icon.isVisible = true
            binding.appBar.setOnBackClickListener {
                findNavController().popBackStack()
            }
        } else {
            binding.topPanel.isVisible = true
            binding.leftButton.isVisible = true
            binding.bottomPanel.isVisible = false
            binding.rightButton.isVisible = false
            binding.subtitleText.text = getString(R.string.shop_in_store)
            binding.titleText.text = getString(R.string.room_for_improvement)
            binding.appBar.getBinding().icon.isInvisible = true
        }
        // Set up button click listeners
        binding.leftButton.setOnClickListener { requestCameraPermission() }
        // These are default listeners for both buttons; updateCameraState and the block below
        // replace them where their mode applies.
        binding.rightButton.setOnClickListener { requestLocationPermission() }
        updateCameraState(hasCameraPermission())
        // In location mode without fine location, the right button becomes Next and requests
        // location; when the permission is held, the Precise layout comes from onResume.
        if (viewModel.showLocationStep && !hasLocationPermission()) {
            binding.rightButton.isVisible = true
            binding.rightButton.text = getString(R.string.next)
            binding.rightButton.setOnClickListener { requestLocationPermission() }
        }
    }

    // Explains a denied permission and offers to open the app's system settings
    private fun showPermissionRationale(title: String, message: String) {
        showDialog(
            title,
            message,
            DialogButtonConfig.withButtons(
                getString(R.string.settings), getString(R.string.not_now)
            )
        ) { close, _ ->
            if (close) {
                // Runs only when the delegate's first flag, the left-button click, is true; the
                // settings page is addressed by this app's package name.
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                this.startActivity(intent)
            }
        }
    }
}
