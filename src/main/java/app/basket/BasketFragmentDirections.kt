/*
 * Builds the navigation directions that lead from the basket screen to three dialogs. Each private
 * action class pairs a fixed destination id with a Bundle of the values it carries, and the
 * companion factories are the way callers obtain them, typed only as NavDirections. The arguments
 * Bundle is rebuilt on every read, so changing a key name here means changing what the receiving
 * dialog reads. Equality and hashing depend only on the carried values, so two directions built
 * from equal values compare equal.
 */
package app.basket

import com.alnolia.ssa.R
import android.os.Bundle
import android.os.Parcelable
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.presentation.models.QuantityControlData
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor keeps this class from being instantiated; only its companion factories
 * are meant to be used.
 */
abstract class BasketFragmentDirections private constructor() {

    private class BasketToRestrictedItemDialogAction(
            private val productDescription: String,
            private val productQuantity: String,
            private val imageUrl: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_basketFragment_to_restrictedItemDialogFragment

        /**
         * Each read yields a fresh Bundle under the keys productDescription, productQuantity and
         * imageUrl, which the dialog must read back by the same names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("productDescription", this.productDescription)
            result.putString("productQuantity", this.productQuantity)
            result.putString("imageUrl", this.imageUrl)
            return result
        }

        //return true if equals otherwise false
        override fun equals(other: Any?) = if (this !== other) {
            other is BasketToRestrictedItemDialogAction
                    && productDescription == other.productDescription
                    && productQuantity == other.productQuantity
                    && imageUrl == other.imageUrl
        } else {
            true
        }

        //returns hashcode
        override fun hashCode(): Int {
            // Folds the three string hashes with the multiply-by-31 scheme so equal actions hash
            // equally; for hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
            var result = productDescription.hashCode()
            result = 31 * result + productQuantity.hashCode()
            result = 31 * result + imageUrl.hashCode()
            return result
        }

        //converts type to string and returns description
        override fun toString(): String {
            return "ActionBasketToRestrictedItemDialog(productDescription=$productDescription, productQuantity=$productQuantity, imageUrl=$imageUrl)"
        }
    }

    private class BasketToQuantityControlDialogAction(
            private val quantityControlData: QuantityControlData
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragment_basket_to_quantityControlDialogFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the declared class, not on the instance, so every call takes
            // the same branch; Parcelable is tried first, so a type that is both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(QuantityControlData::class.java)) {
                result.putParcelable("quantityControlData", quantityControlData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuantityControlData::class.java)) {
                result.putSerializable("quantityControlData", quantityControlData as Serializable)
            } else {
                // Thrown on each read of arguments if QuantityControlData is neither Parcelable
                // nor Serializable, not when the action is created.
                throw UnsupportedOperationException(QuantityControlData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        //return true if equals otherwise false
        override fun equals(other: Any?) = if (this !== other) {
            other is BasketToQuantityControlDialogAction
                    && quantityControlData == other.quantityControlData
        } else {
            true
        }

        //returns hashcode
        override fun hashCode(): Int {
            // With a single field the hash is just that field's hash, which stays consistent with
            // equals above.
            var result = quantityControlData.hashCode()
            return result
        }

        //converts type to string and returns description
        override fun toString(): String {
            return "ActionFragmentBasketToQuantityControlDialogFragment(quantityControlData=$quantityControlData)"
        }
    }

    private class BasketToDeleteItemDialogAction(
            private val productItem: ProductItem
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_fragment_basket_to_scanToDeleteDialogFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Same declared-class check as for quantityControlData, storing the product under the
            // key productItem.
            if (Parcelable::class.java.isAssignableFrom(ProductItem::class.java)) {
                result.putParcelable("productItem", productItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductItem::class.java)) {
                result.putSerializable("productItem", productItem as Serializable)
            } else {
                throw UnsupportedOperationException(ProductItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        //return true if equals otherwise false
        override fun equals(other: Any?) = if (this !== other) {
            other is BasketToDeleteItemDialogAction
                    && productItem == other.productItem
        } else {
            true
        }

        //returns hashcode
        override fun hashCode(): Int {
            var result = productItem.hashCode()
            return result
        }

        //converts type to string and returns description
        override fun toString(): String {
            return "ActionFragmentBasketToScanToDeleteDialogFragment(productItem=$productItem)"
        }
    }

    //declared companion object of class
    companion object {

        /**
         * Passes the three strings through unchanged into a new action; the dialog receives them
         * under the matching keys.
         */
        fun toRestrictedItemDialog(
                productDescription: String,
                productQuantity: String,
                imageUrl: String
        ): NavDirections {
            return BasketToRestrictedItemDialogAction(
                    productDescription,
                    productQuantity,
                    imageUrl
            )
        }

        /**
         * The data is stored by reference and only packed into a Bundle when arguments is read.
         */
        fun toQuantityControlDialog(
                quantityControlData: QuantityControlData
        ): NavDirections {
            return BasketToQuantityControlDialogAction(
                    quantityControlData
            )
        }

        /**
         * Opens the delete dialog for one product; the product's type must be Parcelable or
         * Serializable or reading arguments throws.
         */
        fun toDeleteItemDialog(
                productItem: ProductItem
        ): NavDirections {
            return BasketToDeleteItemDialogAction(
                    productItem
            )
        }

    }
}
