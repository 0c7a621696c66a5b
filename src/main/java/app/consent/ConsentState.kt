package app.consent

/**
 * A data class representing the user's current consent preferences across all categories
 * managed by the OneTrust SDK.
 *
 * Each property is nullable to represent an unknown or unset state (e.g., not yet initialized),
 * `true` for accepted, and `false` for denied.
 */
data class ConsentState(
  val isStrictlyNecessaryAccepted: Boolean? = null,
  val isPerformanceAccepted: Boolean? = null,
  val isFunctionalAccepted: Boolean? = null,
  val isTargetingAccepted: Boolean? = null,
) {

  /**
   * Returns a readable string representation of the consent state.
   *
   * Example output: ```
   * OneTrustConsentState(isStrictlyNecessaryAccepted=true, isPerformanceAccepted=null, isFunctionalAccepted=false, isTargetingAccepted=true)
   * ```
   */
  override fun toString(): String = buildString {
    // The label differs from the class name, so log searches must use this text, not the generated
    // data-class form.
    append("OneTrustConsentState(")

    append("isStrictlyNecessaryAccepted=")
    // A null value is appended as the text "null", so unknown and denied stay distinct in the
    // output.
    append(isStrictlyNecessaryAccepted)
    append(", ")

    append("isPerformanceAccepted=")
    append(isPerformanceAccepted)
    append(", ")

    append("isFunctionalAccepted=")
    append(isFunctionalAccepted)
    append(", ")

    append("isTargetingAccepted=")
    append(isTargetingAccepted)

    // With all defaults the output is OneTrustConsentState(isStrictlyNecessaryAccepted=null,
    // isPerformanceAccepted=null, isFunctionalAccepted=null, isTargetingAccepted=null).
    append(")")
  }
}
