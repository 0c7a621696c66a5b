package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The private constructor leaves the shared instance as the only way to get this factory.
 */
class DefaultViewModelFactory private constructor() :
    ViewModelProvider.Factory {
    /**
     * Creation is handed to the library's no-argument factory using the Java class; extras are not used.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        ViewModelProvider.NewInstanceFactory().create(modelClass.java)

    companion object {
        val instance = DefaultViewModelFactory()
    }
}
