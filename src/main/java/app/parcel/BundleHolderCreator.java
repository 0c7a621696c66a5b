/*
 * Rebuilds a BundleHolder from a parcel object made of id-tagged fields. It reads an int under id
 * 2 and a Bundle under id 3.
 */
package app.parcel;

import app.parcelio.ParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        Bundle bundle = null;
        int integer = 0;
        // Fields may arrive in any order. A missing field keeps its default of 0 or null, a
        // repeated id keeps the last value, and unknown ids are skipped.
        while(parcel.dataPosition() < end) {
            final int boxStart = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(boxStart)) {
                case 2: { integer = ParcelReader.readInt(parcel, boxStart); break; }
                case 3: { bundle = ParcelReader.readBundle(parcel, boxStart); break; }
                default: { ParcelReader.skipField(parcel, boxStart); }
            }
        }
        // Checks that reading stopped exactly at the object's end position before the holder is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new BundleHolder(integer, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
