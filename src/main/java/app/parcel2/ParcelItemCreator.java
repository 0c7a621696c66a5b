package app.parcel2;

import safeparcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelItem from the id-tagged fields written by ParcelItem.writeToParcel.
 */
public final class ParcelItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object stops; the loop below reads fields only up to it.
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: null for strings, false for the
        // flag, 0 for the quantity.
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
            int header = ParcelReader.readHeader(parcel);
            // Fields may arrive in any order; if an id repeats, the later value wins.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    title = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    quantity = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    subtitle = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    detail = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    extra1 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extra2 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    extra3 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extra4 = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelItem(title, quantity, flag, subtitle, detail, extra1, extra2, extra3, extra4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    }
}
