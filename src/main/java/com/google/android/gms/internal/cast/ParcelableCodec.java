/*
 * Pairs a writer and a reader for nullable parcelables; each read must match a write at the same
 * place in the parcel.
 */
package com.google.android.gms.internal.cast;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads nullable parcelables: a 1 or 0 flag, then the value. */
public final class ParcelableCodec {
    private ParcelableCodec() {
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        // Only flag 0 gives null; otherwise creator reads the body written after it.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void c(Parcel parcel, Parcelable value) {
        b(parcel, value);
    }
}
