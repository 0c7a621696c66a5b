/*
 * Serves e_2 values from a swappable DensityProvider and keeps the last Measurer it was given.
 * density, w(), layoutDirection and size are read from the current provider on each access, so a
 * call to setDensityProvider takes effect on the next read. The e_2 overrides pass this instance
 * to helpers in U0.d_2 and m_2.
 */
package density

import U0.e_2
import U0.m_2
import U0.v_2
import l0.c_2

class DelegatingDensity : e_2 {
	private var measurerRef: Measurer? = null
	private var layoutScopeRef: c_2? = null
	private var recomposeListener: (() -> Unit)? = null
	/**
	 * Starts as DensityDefaults.Default, so density and size can be read before any provider is
	 * set.
	 */
	private var densityProvider: DensityProvider = DensityDefaults.Default
	
	override val density: Float
		get() = densityProvider.getDensity().density
	
	val layoutDirection: v_2
		get() = densityProvider.getLayoutDirection()

	val measurer: Measurer?
		get() = measurerRef

	override fun B0(f: Float): Float {
		return U0.d_2.f(this, f)
	}

	override fun O(f: Float): Long {
		return m_2.b(this, f)
	}

	override fun P(j: Long): Long {
		return U0.d_2.d(this, j)
	}

	override fun R0(f: Float): Int {
		return U0.d_2.a(this, f)
	}

	override fun Y(j: Long): Float {
		return m_2.a(this, j)
	}

	override fun a1(j: Long): Long {
		return U0.d_2.g(this, j)
	}

	override fun d1(j: Long): Float {
		return U0.d_2.e(this, j)
	}

	// Runs the block on the scope, then calls i1() on it
	fun measure(function: (c_2) -> Unit): Measurer =
		createMeasurer { layoutScope: c_2 ->
			function(layoutScope)
			layoutScope.i1()
		}

	override fun n0(f: Float): Long {
		return U0.d_2.h(this, f)
	}

	/**
	 * Each call replaces measurerRef, so the measurer property returns only the most recently
	 * created or set Measurer.
	 */
	fun createMeasurer(function: (c_2) -> Unit): Measurer {
		return Measurer(function).also { measurerRef = it }
	}

	override fun q0(i: Int): Float {
		return U0.d_2.c(this, i)
	}

	val size: Long
		get() {
			return densityProvider.d()
		}

	fun setDensityProvider(provider: DensityProvider) {
		densityProvider = provider
	}

	fun setLayoutScope(layoutScope: c_2) {
		layoutScopeRef = layoutScope
	}

	fun setMeasurer(measurer: Measurer) {
		measurerRef = measurer
	}

	fun setRecomposeListener(listener: () -> Unit) {
		recomposeListener = listener
	}

	override fun s0(f: Float): Float {
		return U0.d_2.b(this, f)
	}

	override fun w(): Float {
		return densityProvider.getDensity().w()
	}
}
