/*
 * Holds the single showLocationStep navigation argument, compares and hashes by its value, prints
 * it in toString, and rebuilds it from a Bundle by key.
 */
package app.introduction

import android.os.Bundle
import androidx.navigation.NavArgs

class ShopIntroductionFragmentArgs(
  val showLocationStep: Boolean
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ShopIntroductionFragmentArgs

    if (showLocationStep != other.showLocationStep) return false

    return true
  }

  /**
   * Uses only showLocationStep, so any two equal instances hash alike.
   */
  public override fun hashCode(): Int {
    var result = showLocationStep.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ShopIntroductionFragmentArgs(" +
            "showLocationStep=$showLocationStep" +
            ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopIntroductionFragmentArgs {
      bundle.setClassLoader(ShopIntroductionFragmentArgs::class.java.classLoader)
      val __showLocationStep : Boolean
      // A Bundle without this exact key, such as an empty one, gives showLocationStep=false.
      if (bundle.containsKey("showLocationStep")) {
        __showLocationStep = bundle.getBoolean("showLocationStep")
      } else {
        __showLocationStep = false
      }
      return ShopIntroductionFragmentArgs(__showLocationStep)
    }
  }
}
