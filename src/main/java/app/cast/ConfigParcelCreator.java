/*
 * Rebuilds a ConfigParcel from a parcel written by ConfigParcel.writeToParcel. It reads tagged
 * fields until it reaches the object's end position, choosing where each value goes from its field
 * id. A field that is missing keeps its default here: null, false or 0.0. The constructor then
 * applies its own defaults, so a parcel without ids 2, 3 or 5 still yields a non-null identifier,
 * entry list and cast settings.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String s = null;
        ArrayList arrayList = null;
        cast.CastSettings castSettings = null;
        settings.ExtraSettings extraSettings = null;
        double factor = 0.0;
        boolean flag4 = false;
        boolean flag6 = false;
        boolean flag8 = false;
        boolean flag10 = false;
        boolean flag11 = false;
        boolean flag12 = false;
        // i is the end position of this object's data, and the loop stops once the read position
        // reaches it.
        int i = safeparcel.ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < i) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header, which carry the field id;
            // the full header is still passed to each reader.
            switch ((char) header) {
                case 2:
                    s = safeparcel.ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    arrayList = safeparcel.ParcelReader.createStringList(parcel, header);
                    break;
                case 4:
                    flag4 = safeparcel.ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    castSettings = safeparcel.ParcelReader.createParcelable(parcel, header, cast.CastSettings.CREATOR);
                    break;
                case 6:
                    flag6 = safeparcel.ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    extraSettings = safeparcel.ParcelReader.createParcelable(parcel, header, settings.ExtraSettings.CREATOR);
                    break;
                case 8:
                    flag8 = safeparcel.ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    factor = safeparcel.ParcelReader.readDouble(parcel, header);
                    break;
                case 10:
                    flag10 = safeparcel.ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    flag11 = safeparcel.ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    flag12 = safeparcel.ParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel that has extra fields
                // can still be read.
                default:
                    safeparcel.ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Called with the same end position after the loop, once every field has been consumed.
        safeparcel.ParcelReader.ensureAtEnd(parcel, i);
        // Arguments follow the constructor's order, which matches ids 2 through 12.
        return new ConfigParcel(s, arrayList, flag4, castSettings, flag6, extraSettings, flag8, factor, flag10, flag11, flag12);
    }

    @Override
    public final Object[] newArray(int size) {
        // Needed by the Parcelable.Creator contract for typed array creation.
        return new ConfigParcel[size];
    }
}
