/*
 * TransitionFragment base with the same ViewBinding lifecycle as the dialog version. The binding
 * is created in onCreateView from the constructor-supplied inflater and dropped in onDestroyView.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : TransitionFragment() {

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the reference.
     */
    val binding: T
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without attaching to the container, leaving insertion to the fragment manager.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the reference after super releases the old view hierarchy, and any later read of
        // binding then throws.
        _binding = null
    }
}
