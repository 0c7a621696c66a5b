/*
 * Empty cancellation handler that startSdk passes when resuming with a failure.
 */
package app.consent

internal object ResumeErrorIgnorer : (Throwable) -> Unit {
  override fun invoke(it: Throwable) { }
}
