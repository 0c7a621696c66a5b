/*
 * Rebuilds an IdLabel from a parcel object of id-tagged fields, taking an int under id 2 and a
 * string under id 3.
 */
package app.parcel;

import app.parcelio.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdLabelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int marker = ParcelReader.readObjectEnd(parcel);
        String str = null;
        int id = 0;
        // Reads until the object's end position. If a field is absent, id stays 0 and the label
        // stays null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < marker) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    id = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so extra fields do not stop
                // decoding.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading ended exactly at the object's end position before the IdLabel is
        // built.
        ParcelReader.ensureAtEnd(parcel, marker);
        return new IdLabel(id, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdLabel[size];
    }
}
