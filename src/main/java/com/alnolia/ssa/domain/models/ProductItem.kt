/*
 * Holds one product line with its identifiers, price and restriction flags, plus a mutable
 * quantity, discounted amount and added time, and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because the
 * parcel carries no field names. The CREATOR companion calls that constructor to rebuild items.
 * The two restriction getters derive from ageRestriction and isTaggedItem, and a hand-written
 * hashCode folds in the data class fields.
 */
package com.alnolia.ssa.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ProductItem(
    val sku: String,
    val name: String,
    val price: Double,
    val listNumber: String = "",
    val imageURL: String = "",
    val ean: String = "",
    val eanList: String = "",
    val vatRate: String = "",
    val ageRestriction: Int = 0,
    val canBeSEL: String = "",
    val isTaggedItem: Boolean = false,
    val scanToDelete: Boolean = false,
    val weight: Float = 1f,
    var quantity: Int = 0,
    var discountedWeightOrQuantity: Double = 0.0,
    var timeAdded: Long = 0L,
    val nectarPrice: NectarPrice = NectarPrice(
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        NectarType.NO_NECTAR_PRICE_PROVIDED
    ),
    val promoTags: List<PromoTag>? = null
) : Parcelable {
    // Nectar price and promo tags are not parcelled and fall back to their defaults.
    constructor(parcel: Parcel) : this(
        sku = parcel.readString()!!,
        name = parcel.readString()!!,
        price = parcel.readDouble(),
        listNumber = parcel.readString()!!,
        imageURL = parcel.readString()!!,
        ean = parcel.readString()!!,
        eanList = parcel.readString()!!,
        vatRate = parcel.readString()!!,
        ageRestriction = parcel.readInt(),
        canBeSEL = parcel.readString()!!,
        isTaggedItem = parcel.readByte() != 0.toByte(),
        scanToDelete = parcel.readByte() != 0.toByte(),
        weight = parcel.readFloat(),
        quantity = parcel.readInt(),
        discountedWeightOrQuantity = parcel.readDouble(),
        timeAdded = parcel.readLong(),
    )

    /**
     * Age restriction wins over tagging: ageRestriction 18 with isTaggedItem true gives
     * AgeRestricted, 0 with true gives SecurityRestricted, and 0 with false gives null.
     */
    val restrictionType: ItemRestrictionType?
        get() = if (isAgeRestricted) ItemRestrictionType.AgeRestricted
        else if (isTaggedItem) ItemRestrictionType.SecurityRestricted
        else null
    /**
     * Any positive value counts, so zero and negative values both mean unrestricted.
     */
    val isAgeRestricted: Boolean get() = ageRestriction > 0

    /**
     * Folds every constructor property in with the factor 31, adding the Int fields directly and
     * counting a null promoTags as 0. Because quantity, discountedWeightOrQuantity and timeAdded
     * are var, changing them changes the hash of an item already used as a hash set entry or map
     * key.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + listNumber.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + ean.hashCode()
        result = 31 * result + eanList.hashCode()
        result = 31 * result + vatRate.hashCode()
        result = 31 * result + ageRestriction
        result = 31 * result + canBeSEL.hashCode()
        result = 31 * result + isTaggedItem.hashCode()
        result = 31 * result + scanToDelete.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + quantity
        result = 31 * result + discountedWeightOrQuantity.hashCode()
        result = 31 * result + timeAdded.hashCode()
        result = 31 * result + nectarPrice.hashCode()
        result = 31 * result + (promoTags?.hashCode() ?: 0)
        return result
    }

    /**
     * Booleans go out as the bytes 1 or 0, which the constructor reads back as true when nonzero.
     * Every string written here is non-null, so the constructor's readString()!! calls never get
     * null from this writer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeString(listNumber)
        parcel.writeString(imageURL)
        parcel.writeString(ean)
        parcel.writeString(eanList)
        parcel.writeString(vatRate)
        parcel.writeInt(ageRestriction)
        parcel.writeString(canBeSEL)
        parcel.writeByte(if (isTaggedItem) 1 else 0)
        parcel.writeByte(if (scanToDelete) 1 else 0)
        parcel.writeFloat(weight)
        parcel.writeInt(quantity)
        parcel.writeDouble(discountedWeightOrQuantity)
        parcel.writeLong(timeAdded)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field it needs to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem {
            return ProductItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductItem?> {
            return arrayOfNulls(size)
        }
    }
}
