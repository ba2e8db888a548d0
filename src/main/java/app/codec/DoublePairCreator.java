/*
 * Rebuilds a DoublePair from a parcel in safeparcel field-header form, reading field 1 and field 2
 * as doubles and skipping every other field.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class DoublePairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DoublePair[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep 0.0.
        double first = 0.0d;
        double second = 0.0d;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header give the field id; e.g. a header of 0x00080002
            // masks to 2, which selects the second double.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                first = safeparcel.ParcelReader.readDouble(parcel, readInt);
            } else if (fieldId != 2) {
                safeparcel.ParcelReader.skipUnknown(parcel, readInt);
            } else {
                second = safeparcel.ParcelReader.readDouble(parcel, readInt);
            }
        }
        safeparcel.ParcelReader.finishHeader(parcel, end);
        return new DoublePair(first, second);
    }
}
