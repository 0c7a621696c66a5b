/*
 * Reads the quantity screen's one required argument from a Bundle.
 */
package app.quantitycontrol

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alnolia.ssa.presentation.models.QuantityControlData

data class QuantityControlArgs(
    val quantity: QuantityControlData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuantityControlArgs {
            // Set before reading, so the parcelable's class can be found.
            bundle.classLoader = QuantityControlArgs::class.java.classLoader
            // The String-only getParcelable is deprecated from API 33. A missing argument throws
            // IllegalArgumentException instead of giving null.
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<QuantityControlData>("quantityControlData")
                ?: throw IllegalArgumentException("Argument \"quantityControlData\" is missing.")
            return QuantityControlArgs(data)
        }
    }
}
