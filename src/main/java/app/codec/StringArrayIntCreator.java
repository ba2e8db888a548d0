/*
 * Rebuilds a StringArrayInt from a parcel in safeparcel field-header form: field 2 becomes the
 * int, field 3 becomes the string array, and every other id is skipped.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayIntCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringArrayInt[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.ParcelReader.readHeader(parcel);
        // values stays null and number stays 0 when their fields are absent.
        String[] values = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the header's low 16 bits; e.g. 0x00040003 masks to 3, which selects
            // the string array.
            int fieldId = 65535 & readInt;
            if (fieldId == 2) {
                number = safeparcel.ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 3) {
                safeparcel.ParcelReader.skipUnknown(parcel, readInt);
            } else {
                values = safeparcel.ParcelReader.createStringArray(parcel, readInt);
            }
        }
        safeparcel.ParcelReader.finishHeader(parcel, end);
        return new StringArrayInt(values, number);
    }
}
