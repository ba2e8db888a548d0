/*
 * Cast launch settings are written as a parcel object that has a header and no fields. Reading
 * skips every field found inside the object's bounds, so a parcel that carries fields still yields
 * an empty CastSettings.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/** The cast session's launch settings; none are set here, so it is written as an empty object. */
public final class CastSettings extends ParcelableBase {
    public static final Parcelable.Creator<CastSettings> CREATOR = new Parcelable.Creator<CastSettings>() {
        @Override
        public CastSettings createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                // The int read here is the field's header; the loop ends only if skipUnknownField
                // moves the position past that field.
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new CastSettings();
        }

        @Override
        public CastSettings[] newArray(int size) {
            return new CastSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishObject(dest, ParcelWriter.beginObject(dest, 20293));
    }
}
