/*
 * Rebuilds a ParcelItem from a SafeParcel written by ParcelItem.writeToParcel, reading fields by
 * id until the object's recorded end. Fields missing from the parcel keep their defaults: null
 * strings, false and 0.
 */
package app.parcel2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position just past the object, taken from the length in its header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String extra4 = null;
        String extra3 = null;
        String extra2 = null;
        String extra1 = null;
        String detail = null;
        String subtitle = null;
        String title = null;
        boolean flag = false;
        int quantity = 0;
        // Fields are read by id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each id matches the one ParcelItem writes, and if an id appears twice the later
            // value wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    quantity = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    subtitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    detail = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    extra1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extra2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    extra3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extra4 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Example: a parcel holding only ids 1 and 2 yields that title and quantity, a false flag
        // and every other string null.
        return new ParcelItem(title, quantity, flag, subtitle, detail, extra1, extra2, extra3, extra4);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as ParcelItem[] so array reads get the right element type.
        return new ParcelItem[size];
    }
}
