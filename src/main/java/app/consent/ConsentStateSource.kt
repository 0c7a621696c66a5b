/*
 * As a StateFlow it always holds a current value for a new reader.
 */
package app.consent

import kotlinx.coroutines.flow.StateFlow

/** Gives the current [ConsentState] and every later change to it. */
interface ConsentStateSource {
  val stateFlow: StateFlow<ConsentState>
}
