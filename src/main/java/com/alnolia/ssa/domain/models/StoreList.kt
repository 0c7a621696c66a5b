/*
 * Wraps a list of stores so it can travel in a Parcel. It writes a count followed by each store in
 * serialized form, and rebuilds the list by reading them back in that same order.
 */
package com.alnolia.ssa.domain.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StoreList(
    val stores: List<StoreData>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many serialized stores follow; an empty
        // list writes just 0.
        dest.writeInt(stores.size)
        stores.forEach {
            dest.writeSerializable(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreList> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                val size = readInt()
                StoreList(
                    ArrayList<StoreData>(size).apply {
                        repeat(size) {
                            add(readSerializable() as StoreData)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<StoreList?> = arrayOfNulls(size)
        }
    }
}
