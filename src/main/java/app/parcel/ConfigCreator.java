/*
 * Decodes a ConfigData from a parcel object whose fields carry ids 1 through 12. Nested SortSpec,
 * PriceRange, BundleHolder and ShippingInfo values are decoded by their own CREATORs. Values
 * gather in locals during the loop and reach the constructor only after the end check passes.
 */
package app.parcel;

import app.parcelio.ParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        SortSpec sortSpec = null; PriceRange priceRange = null;
        ArrayList list = null; BundleHolder bundleHolder = null; ShippingInfo shippingInfo = null;
        String text = null; byte[] bytes = null; Bundle bundle = null;
        boolean flagB = false; boolean flagC = false; boolean flagD = false;
        // flagA is the only field with a true default, so it stays true when id 9 is absent.
        // flagB, flagC and flagD default to false and every object field to null.
        boolean flagA = true;
        // Runs until the object's end position, so field order in the parcel does not matter. A
        // repeated id overwrites the earlier value.
        while(parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: { flagB = ParcelReader.readBoolean(parcel, header); break; }
                case 2: { flagC = ParcelReader.readBoolean(parcel, header); break; }
                case 3: { sortSpec = (SortSpec)ParcelReader.readParcelable(parcel, header, SortSpec.CREATOR); break; }
                case 4: { flagD = ParcelReader.readBoolean(parcel, header); break; }
                case 5: { priceRange = (PriceRange)ParcelReader.readParcelable(parcel, header, PriceRange.CREATOR); break; }
                case 6: { list = ParcelReader.readList(parcel, header); break; }
                case 7: { bundleHolder = (BundleHolder)ParcelReader.readParcelable(parcel, header, BundleHolder.CREATOR); break; }
                case 8: { shippingInfo = (ShippingInfo)ParcelReader.readParcelable(parcel, header, ShippingInfo.CREATOR); break; }
                case 9: { flagA = ParcelReader.readBoolean(parcel, header); break; }
                case 10: { text = ParcelReader.readString(parcel, header); break; }
                case 11: { bundle = ParcelReader.readBundle(parcel, header); break; }
                case 12: { bytes = ParcelReader.readByteArray(parcel, header); break; }
                // Unknown ids are skipped, so a parcel carrying extra fields still decodes.
                default: { ParcelReader.skipField(parcel, header); break; }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are positional. They follow ids 1 to 10 in order, then bytes from id 12 comes
        // before bundle from id 11, so reordering them moves values into other parameters.
        return new ConfigData(flagB, flagC, sortSpec, flagD, priceRange, list, bundleHolder, shippingInfo, flagA, text, bytes, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigData[size];
    }
}
