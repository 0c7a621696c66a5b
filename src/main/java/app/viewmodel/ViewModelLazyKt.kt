/*
 * Builds lazily resolved ViewModels for a Fragment and reads the value out of a Lazy.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Reading the value creates the ViewModel on first access, through the Lazy's producers.
 */
fun viewModelOf(lazy: Lazy<ViewModel>): ViewModel = lazy.unwrapLazy()

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?,
): Lazy<VM> {
    // Without an explicit factory, the fragment's default factory is used.
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }

    // None of the producers runs until the Lazy is first read, so the store and factory are
    // resolved at that point, not at declaration.
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer)
}

private fun Lazy<ViewModel>.unwrapLazy(): ViewModel = value
