/*
 * Holds one int, one boolean and seven strings and writes them to a Parcel in SafeParcel format,
 * each under a fixed field id from 1 to 9. ParcelItemCreator reads the same ids back, so the id
 * mapping in the two classes must stay in step.
 */
package app.parcel2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItem extends AbstractSafeParcelable {
    /**
     * Used by Android to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelItem> CREATOR = new ParcelItemCreator();
    boolean flag;
    String title;
    int quantity;
    String subtitle;
    String detail;
    String extra1;
    String extra2;
    String extra3;
    String extra4;

    ParcelItem(String title, int quantity, boolean flag, String subtitle, String detail, String extra1, String extra2, String extra3, String extra4) {
        this.title = title;
        this.quantity = quantity;
        this.flag = flag;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position lets finishObjectHeader write the object's total length,
        // which the reader uses to find the end.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null string is not written, and the reader then leaves
        // it null.
        SafeParcelWriter.writeString(parcel, 1, this.title, false);
        SafeParcelWriter.writeInt(parcel, 2, this.quantity);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
        SafeParcelWriter.writeString(parcel, 4, this.subtitle, false);
        SafeParcelWriter.writeString(parcel, 5, this.detail, false);
        SafeParcelWriter.writeString(parcel, 6, this.extra1, false);
        SafeParcelWriter.writeString(parcel, 7, this.extra2, false);
        SafeParcelWriter.writeString(parcel, 8, this.extra3, false);
        SafeParcelWriter.writeString(parcel, 9, this.extra4, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
