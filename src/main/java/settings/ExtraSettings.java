/*
 * Parcels an object with no fields: writing emits only an object header, and reading walks past
 * whatever fields that header encloses.
 */
package settings;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/** The cast media settings; none are set here, so it is written as an empty object. */
public final class ExtraSettings extends ParcelableBase {
    public static final Parcelable.Creator<ExtraSettings> CREATOR = new Parcelable.Creator<ExtraSettings>() {
        @Override
        public ExtraSettings createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // Each field up to the end is skipped by its header, so fields that a fuller writer
            // adds are read past rather than failing.
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new ExtraSettings();
        }

        @Override
        public ExtraSettings[] newArray(int size) {
            return new ExtraSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishObject(dest, ParcelWriter.beginObject(dest, 20293));
    }
}
