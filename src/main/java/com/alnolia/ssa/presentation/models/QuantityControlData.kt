/*
 * Tracks the edited quantity of one basket line against its original quantity. It can be passed
 * between components as either a Serializable or a Parcelable.
 */
package com.alnolia.ssa.presentation.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

/**
 * newQuantity starts at originalQuantity. increment and decrement change only newQuantity, never
 * delta.
 */
@Keep
data class QuantityControlData(val basketID: Int, val storeId: String, val ean: String, val productTitle: String, val imageUrl: String, val originalQuantity: Int, var delta: Int = 0, var newQuantity: Int = originalQuantity)
    : Serializable, Parcelable {

    /**
     * Reads fields in exactly the order that writeToParcel writes them. The !! throws if any
     * string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Zero is the lower bound. increment has no upper bound.
     */
    fun canDecrement(): Boolean = newQuantity > 0

    fun decrement() {
        if (canDecrement()) {
            newQuantity -= 1
        } else {
            throw DecrementLimitException("You cannot decrement below 0")
        }
    }

    fun increment() {
        newQuantity += 1
    }

    /**
     * True after any net change. For example, 3 to 4 and back to 3 counts as unchanged.
     */
    fun hasQuantityChanged(): Boolean = newQuantity != originalQuantity

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(basketID)
        parcel.writeString(storeId)
        parcel.writeString(ean)
        parcel.writeString(productTitle)
        parcel.writeString(imageUrl)
        parcel.writeInt(originalQuantity)
        parcel.writeInt(delta)
        parcel.writeInt(newQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required by Parcelable to rebuild instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<QuantityControlData> {
        override fun createFromParcel(parcel: Parcel): QuantityControlData {
            return QuantityControlData(parcel)
        }

        override fun newArray(size: Int): Array<QuantityControlData?> {
            return arrayOfNulls(size)
        }
    }

}
