/*
 * Thin wrappers over the Play services SafeParcelWriter: beginObject and finishObject frame an
 * object, and the writes in between add fields tagged with their ids.
 */
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/** Writes parcels field by field, each field behind a header with its id and size. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object; the returned position is handed to finishObject. */
    public static int beginObject(Parcel parcel, int magic) {
        // Returns the header position whose size finishObject fills in once all fields are
        // written.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // Passing false means a null value writes no field at all, so the reader never sees that
        // id.
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        SafeParcelWriter.writeStringList(parcel, id, value, false);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        SafeParcelWriter.writeDouble(parcel, id, value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
