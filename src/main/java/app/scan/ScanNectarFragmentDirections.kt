/*
 * Builds the navigation actions that leave the scan screen. Each companion factory returns a
 * private NavDirections object that pairs a fixed action id with a Bundle of its arguments. The
 * Bundle keys written here must match the names the destination reads. equals and hashCode compare
 * the carried arguments, so two directions holding the same values count as equal.
 */
package app.scan

import com.alnolia.ssa.R
import android.os.Bundle
import androidx.navigation.NavDirections

abstract class ScanNectarFragmentDirections {
  companion object {
    /**
     * showLocationStep defaults to false, so callers may omit it.
     */
    fun toShopIntroduction(showLocationStep: Boolean = false): NavDirections =
        ToShopIntroductionFragment(showLocationStep)

    fun toAddManualNectarCard(nectarCard: String, showTermsAndConditions: Boolean): NavDirections
        = ToAddManualNectarCardFragment(nectarCard, showTermsAndConditions)
  }

  private class ToShopIntroductionFragment(
    val showLocationStep: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_ScanNectarFragment_to_ShopIntroductionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showLocationStep", this.showLocationStep)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToShopIntroductionFragment) return false
      if (this.showLocationStep != other.showLocationStep) return false
      return true
    }

    override fun hashCode(): Int {
      // Only the single Boolean field contributes, so this hash can take just two values.
      var result = this.showLocationStep.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionScanNectarFragmentToShopIntroductionFragment(showLocationStep=${this.showLocationStep})"
  }

  private class ToAddManualNectarCardFragment(
    val nectarCard: String,
    val showTermsAndConditions: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_ScanNectarFragment_to_AddManualNectarCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nectarCard", this.nectarCard)
        result.putBoolean("showTermsAndConditions", this.showTermsAndConditions)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToAddManualNectarCardFragment) return false
      if (this.nectarCard != other.nectarCard) return false
      if (this.showTermsAndConditions != other.showTermsAndConditions) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.nectarCard.hashCode()
      // Combines the fields with a multiplier of 31: the string hash is scaled before the
      // Boolean's hash is added. Both fields therefore affect the result, matching the two fields
      // compared in equals.
      result = 31 * result + this.showTermsAndConditions.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionScanNectarFragmentToAddManualNectarCardFragment(nectarCard=${this.nectarCard}" +
                ", showTermsAndConditions=${this.showTermsAndConditions})"
  }
}
