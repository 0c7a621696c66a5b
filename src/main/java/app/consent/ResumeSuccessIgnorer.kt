/*
 * Empty cancellation handler that startSdk passes when resuming with a success.
 */
package app.consent

internal object ResumeSuccessIgnorer : (Throwable) -> Unit {
  override fun invoke(it: Throwable) { }
}
