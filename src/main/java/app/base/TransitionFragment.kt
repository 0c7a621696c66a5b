/*
 * The status bar is reapplied on every resume. The permission checks report to the screen through
 * its LocationListener or BasketScreenCallbacks methods: straight away when the permission is
 * already granted, and through the registered launchers otherwise. The launchers are field
 * initialisers, so they are registered before the fragment is created, as the Activity Result API
 * requires. For each animation resource, onCreateAnimation records the transit and attaches a
 * TransitionAnimationListener built from the enter flag and this screen.
 */
package app.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.di.ViewInjector
import app.navigation.HomeView
import app.navigation.ScannerView
import com.alnolia.ssa.presentation.BaseApplication
import javax.inject.Inject

/**
 * Base of the app's screens: injection when attached, the status bar style when resumed, the
 * location and camera permissions of LocationListener / BasketScreenCallbacks screens, and the
 * transition callbacks of its enter and exit animations.
 */
abstract class TransitionFragment : Fragment() {

    /**
     * lateinit: reading it before a subclass's inject sets it throws
     * UninitializedPropertyAccessException, and navigateBack reads it.
     */
    @Inject
    lateinit var navigationService: HomeView

    @Inject
    lateinit var scannerView: ScannerView

    /**
     * The transit of the running animation (FragmentTransaction.TRANSIT_*).
     */
    var transitionState: Int = 0

    /**
     * Runs once when the entering animation ends.
     */
    var pendingAction: (() -> Unit)? = null

    /**
     * The enclosing screen that takes part in this screen's exit transition; itself when it has none.
     */
    val hostFragment: TransitionFragment
        get() = parentFragment as? TransitionFragment ?: this

    /**
     * Set on the first resume and cleared in onDestroyView, so each view asks at most once rather
     * than on every return to the foreground.
     */
    private var permissionsAsked = false

    /**
     * The callback ignores the answer map and reads the permissions again, so the status it
     * reports matches what is granted now.
     */
    private val locationRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { reportLocationStatus() }

    /**
     * The cast drops the answer on screens that are not BasketScreenCallbacks.
     */
    private val cameraRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> (this as? BasketScreenCallbacks)?.onCameraPermissionResult(granted) }

    /**
     * Null while the fragment is detached or when the application is not a BaseApplication, so
     * inject overrides must allow for null.
     */
    protected val viewInjector: ViewInjector?
        get() = (activity?.application as? BaseApplication)?.appComponent()

    abstract fun getStatusBarStyle(): StatusBarStyle

    /**
     * Fills the screen's @Inject fields through viewInjector.
     */
    open fun inject() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(getStatusBarStyle())
        if (permissionsAsked) return
        permissionsAsked = true
        if (this is LocationListener) {
            // Coarse alone is enough to skip the request. For example, with fine denied and coarse
            // granted, the screen hears Approximate without being asked for fine.
            if (isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) reportLocationStatus()
            else locationRequest.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
        // This is not an else: a screen that is both kinds runs the location and camera steps on
        // the same resume.
        if (this is BasketScreenCallbacks) {
            if (isGranted(Manifest.permission.CAMERA)) onCameraPermissionResult(true)
            else cameraRequest.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset after super so that the next view of this fragment, for example after a back-stack
        // return, asks again.
        permissionsAsked = false
    }

    fun setStatusBarStyle(style: StatusBarStyle) {
        val window = activity?.window ?: return
        window.statusBarColor = style.color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = style.darkIcons
    }

    fun hideSoftKeyboard() {
        // It needs the view's window token, so it does nothing before the view exists or after the
        // view is gone.
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun navigateBack() {
        navigationService.goBack()
    }

    /**
     * requireContext throws when the fragment is detached; this is called from onResume and from
     * the location callback.
     */
    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun reportLocationStatus() {
        val status = when {
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> LocationStatus.Precise
            isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) -> LocationStatus.Approximate
            else -> LocationStatus.None
        }
        (this as? LocationListener)?.onLocationStatusChanged(status)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Without an animation resource no TransitionAnimationListener is attached, and
        // transitionState keeps its last value.
        if (nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim)
        transitionState = transit
        return AnimationUtils.loadAnimation(requireContext(), nextAnim)
            .apply { setAnimationListener(TransitionAnimationListener(enter, this@TransitionFragment)) }
    }

    /**
     * The screen ignores touches while an animation moves it.
     */
    open fun startTransition(state: Int) {
        // Only the root view is disabled, and endTransition enables it again.
        view?.isEnabled = false
    }

    /**
     * Called on a screen that is leaving before its host's transition starts.
     */
    open fun prepareTransition() {
        hideSoftKeyboard()
    }

    open fun endTransition(state: Int) {
        view?.isEnabled = true
    }
}
