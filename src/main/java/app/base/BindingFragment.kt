package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingFragment(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : BaseDialogFragment() {

    private var _binding: ViewBinding? = null
    /**
     * Throws if read before onCreateView or after X3 has cleared the reference.
     */
    val binding: ViewBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun X3() {
        super.X3()
        // Dropping the reference lets the inflated views be collected while the fragment object
        // lives on.
        _binding = null
    }


}
