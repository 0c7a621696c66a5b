package app.viewmodel

import androidx.fragment.app.o_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import kotlin.reflect.KClass

/**
 * Reading the value forces the lazy view model to be created on first access.
 */
fun viewModelOf(lazy: Lazy<c0_2>): c0_2 = lazy.unwrapLazy()

fun <VM : Any> o_2.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any,
    extrasProducer: () -> Any,
    factoryProducer: (() -> Z_2.c_2)?,
): Lazy<VM> {
    // Without an explicit factory, the fragment's default factory is used.
    val factoryPromise = factoryProducer ?: { u0() }

    return Y_2(viewModelClass, storeProducer, factoryPromise, extrasProducer)
}

private fun Lazy<c0_2>.unwrapLazy(): c0_2 = value
