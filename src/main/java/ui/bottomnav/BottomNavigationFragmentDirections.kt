/*
 * Builds the NavDirections for leaving the bottom navigation fragment towards five destinations.
 * Each private data class pairs a fixed action id with its argument values and compares by those
 * values. Because the action classes are private and the outer constructor is private, the
 * companion functions are the only way to get these objects.
 */
package ui.bottomnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

public class BottomNavigationFragmentDirections private constructor() {
  private data class ActionBottomNavigationFragmentToJalsaTraFragment(
    public val storeId: String,
    public val storeName: String,
    public val storeLaunched: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_navigation_fragment_to_jalsa_tra_fragment

    /**
     * Builds a new Bundle on every read, so changes to a returned Bundle are not kept; the keys
     * must match the argument names the receiving destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        result.putString("storeName", this.storeName)
        result.putBoolean("storeLaunched", this.storeLaunched)
        return result
      }
  }

  private data class ActionBottomNavigationFragmentToMitaNexRequiredFragment(
    public val showFirstTimeQRCode: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_navigation_fragment_to_mita_nex_required_fragment

    /**
     * The string key, not the property name, is what the destination reads, so renaming only the
     * property leaves the Bundle unchanged.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showFirstTimeQRCode", this.showFirstTimeQRCode)
        return result
      }
  }

  private data class ActionBottomNavigationFragmentToNectarOfferTermConditionFragment(
    public val url: String,
    public val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_navigation_fragment_to_nectar_offer_term_condition_fragment

    /**
     * url and title are stored as strings under keys equal to their property names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionBottomNavigationFragmentToQrCodeGuideFragment(
    public val startShopMode: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_navigation_fragment_to_qr_code_guide_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("startShopMode", this.startShopMode)
        return result
      }
  }

  private data class ActionBottomNavigationFragmentToSettingsFragment(
    public val menuTitle: String
  ) : NavDirections {
    /**
     * Declared in the body, so the action id takes no part in data class equality or copy.
     */
    public override val actionId: Int = R.id.action_bottom_navigation_fragment_to_settings_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("menuTitle", this.menuTitle)
        return result
      }
  }

  public companion object {
    public fun toSettingsAction(menuTitle: String): NavDirections =
        ActionBottomNavigationFragmentToSettingsFragment(menuTitle)

    public fun toQrCodeGuideAction(startShopMode: Boolean): NavDirections =
        ActionBottomNavigationFragmentToQrCodeGuideFragment(startShopMode)

    public fun toNectarOfferTermConditionAction(url: String, title: String): NavDirections =
        ActionBottomNavigationFragmentToNectarOfferTermConditionFragment(url, title)

    /**
     * Defaults to false, so toMitaNexRequiredAction() requests no first-time QR code.
     */
    public
    fun toMitaNexRequiredAction(showFirstTimeQRCode: Boolean = false): NavDirections =
        ActionBottomNavigationFragmentToMitaNexRequiredFragment(showFirstTimeQRCode)

    /**
     * The arguments are positional and the first two are Strings, so swapping storeId and
     * storeName still compiles.
     */
    public fun toJalsaTraAction(
      storeId: String,
      storeName: String,
      storeLaunched: Boolean
    ): NavDirections = ActionBottomNavigationFragmentToJalsaTraFragment(storeId, storeName, storeLaunched)
  }
}
