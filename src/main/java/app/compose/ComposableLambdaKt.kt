/*
 * Creates composable lambda objects and bit-packed slot values, keeps one remembered lambda per
 * call site while refreshing its block, and compares recompose scopes.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

private val Sentinel = Object()

/**
 * Puts i into a 3-bit field chosen by n mod 10, shifted up one bit: for n = 12 the shift is 2*3+1
 * = 7, so encodeSlot(1, 12) is 128.
 */
fun encodeSlot(i: Int, n: Int) = i shl ((n % 10) * 3 + 1)

fun encodeSlotOne(n: Int): Int = encodeSlot(1, n)

fun encodeSlotTwo(n: Int): Int = encodeSlot(2, n)

fun newComposableLambda(key: Int, tracked: Boolean, block: Any?): ComposableLambda = ComposableLambdaImpl(key, tracked, block)

@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any?): ComposableLambda {
    val l = remember { ComposableLambdaImpl(key, tracked, block) }
    // The remembered instance outlives recompositions, so each call must push the current block
    // into it.
    l.update(block)
    return l
}

internal fun RecomposeScope?.isEquivalentTo(other: RecomposeScope?): Boolean {
    if (this == null) {
        return true
    }
    if (this !is RecomposeScopeImpl || other !is RecomposeScopeImpl) {
        return false
    }
    // Scopes match when the receiver is no longer valid, is the same scope, or shares the other's
    // anchor.
    return !valid || this == other || anchor == other.anchor
}
