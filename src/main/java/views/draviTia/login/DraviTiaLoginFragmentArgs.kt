/*
 * Holds the arguments of the login screen, a required type and an oldPassword, and converts them
 * to and from a Bundle. toBundle and fromBundle use the same keys and pick Parcelable or
 * Serializable storage for the type at runtime, throwing UnsupportedOperationException if the type
 * class is neither.
 */
package views.draviTia.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaType
import java.io.Serializable
import kotlin.jvm.JvmStatic

class DraviTiaLoginFragmentArgs(
    val type: DraviTiaType,
    val oldPassword: String
) : NavArgs {

    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; an
        // enum falls to the Serializable branch because Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(DraviTiaType::class.java)) {
            result.putParcelable("type", type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DraviTiaType::class.java)) {
            result.putSerializable("type", type as Serializable)
        } else {
            throw UnsupportedOperationException(
                DraviTiaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("oldPassword", this.oldPassword)
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || this::class != o::class) return false

        val that = o as DraviTiaLoginFragmentArgs

        return type == that.type && oldPassword == that.oldPassword
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + oldPassword.hashCode()
        return result
    }

    override fun toString(): String {
        return "DraviTiaLoginFragmentArgs(type=$type, oldPassword=$oldPassword)"
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DraviTiaLoginFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable type
            // value can be resolved to its class when the Bundle unparcels.
            bundle.classLoader = DraviTiaLoginFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DraviTiaType::class.java) &&
                !Serializable::class.java.isAssignableFrom(DraviTiaType::class.java)
            ) {
                throw UnsupportedOperationException(
                    DraviTiaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A present key with a null value is rejected here, separately from the missing-key
            // check above.
            val type = bundle.get("type") as DraviTiaType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")

            // oldPassword is optional: an absent key falls back to an empty string, but a key
            // present with a null value throws.
            val oldPassword = if (bundle.containsKey("oldPassword")) {
                bundle.getString("oldPassword") ?: throw IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return DraviTiaLoginFragmentArgs(type, oldPassword)
        }
    }
}
