/*
 * Holds two string keys plus a min and a max int. It writes them to a parcel as one object of
 * id-tagged fields, and its CREATOR builds instances back from a parcel.
 */
package app.parcel;

import app.parcelio.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelableBase;

public final class KeyPair extends ParcelableBase {
    public static final Parcelable.Creator<KeyPair> CREATOR = new KeyPairCreator();
    final String firstKey;
    final String secondKey;
    final int minValue;
    final int maxValue;

    public KeyPair(String firstKey, String secondKey, int minValue, int maxValue) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String firstKey = this.firstKey;
        // beginObject returns the marker that finishObject needs to close the object. Every field
        // written between the two calls uses ids 2 to 5, and these ids are what a reader matches
        // on, so renumbering one changes which field it fills.
        int marker = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 2, firstKey, false);
        ParcelWriter.writeString(parcel, 3, this.secondKey, false);
        ParcelWriter.writeInt(parcel, 4, this.minValue);
        ParcelWriter.writeInt(parcel, 5, this.maxValue);
        ParcelWriter.finishObject(parcel, marker);
    }
}
