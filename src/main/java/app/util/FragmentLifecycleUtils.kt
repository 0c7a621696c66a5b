package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Finds the view's lifecycleOwner when it exists (Fragment#getViewLifecycleOwner) and launches a coroutine on the
 * lifecycleScope, on the provided block (using repeatOnLifecycle under the hood). The block will repeat on lifecycle.
 * onStart/onStop (unregistered when onDestroy is called)
 */
fun Fragment.launchInViewLifecycle(block: suspend () -> Unit) {
    // Reading viewLifecycleOwner throws if the fragment has no view, so this must be called
    // between onCreateView and onDestroyView.
    viewLifecycleOwner.lifecycleScope.launch {
        // The block is cancelled on stop and started again from scratch on each start, so it
        // should not rely on state kept from a previous run.
        viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
            block()
        }
    }
}
