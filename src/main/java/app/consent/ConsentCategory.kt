/*
 * Lists the four consent groups, each with a fixed code string; getConsent takes one of them.
 */
package app.consent

/**
 * The consent categories the app reads from the OneTrust SDK. Each [code] is the SDK's group id,
 * which is also the broadcast action the SDK sends when that group's consent changes.
 */
enum class ConsentCategory(val code: String) {
  StrictlyNecessary("C0001"),
  Performance("C0002"),
  Functional("C0003"),
  Targeting("C0004"),
}
