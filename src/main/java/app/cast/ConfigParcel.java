/*
 * Carries one immutable cast configuration record and writes it as a tagged safe-parcel object,
 * which ConfigParcelCreator reads back into a new instance. The constructor normalizes its inputs:
 * a null or empty identifier, a null entry list and null cast settings are replaced with defaults.
 * Extra settings are kept as given and may be null. writeToParcel writes every field under a fixed
 * id from 2 to 12, and these ids must match the cases in the creator's switch.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

public final class ConfigParcel extends safeparcel.ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();

    public final String identifier;

    /**
     * Written with writeStringList and read back with createStringList, so only strings survive a
     * round trip through a parcel.
     */
    public final ArrayList entries;

    public final boolean flag4;

    public final cast.CastSettings castSettings;

    public final boolean flag6;

    public final settings.ExtraSettings extraSettings;

    public final boolean flag8;

    public final double factor;

    public final boolean flag10;

    public final boolean flag11;

    public final boolean flag12;

    public ConfigParcel(String identifier,
                 ArrayList entries,
                 boolean flag4,
                 cast.CastSettings castSettings,
                 boolean flag6,
                 settings.ExtraSettings extraSettings,
                 boolean flag8,
                 double factor,
                 boolean flag10,
                 boolean flag11,
                 boolean flag12) {
        // Null and empty input both become "", so this field is never null.
        this.identifier = true == TextUtils.isEmpty(identifier) ? "" : identifier;
        final int len = entries == null ? 0 : entries.size();
        // Copies the caller's list, so later changes to that list do not reach this object; null
        // input gives an empty list.
        this.entries = new ArrayList(len);
        if (len > 0) {
            this.entries.addAll(entries);
        }
        this.flag4 = flag4;
        // Null is replaced with a default instance, while extraSettings below is stored as given
        // and may stay null.
        this.castSettings = castSettings == null ? new cast.CastSettings() : castSettings;
        this.flag6 = flag6;
        this.extraSettings = extraSettings;
        this.flag8 = flag8;
        this.factor = factor;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // The position returned here must be passed to finishObject once every field has been
        // written.
        int header = safeparcel.ParcelWriter.beginObject(dest, 20293);
        // Id 1 is not used, and ids 2 to 12 follow the field order of the constructor.
        safeparcel.ParcelWriter.writeString(dest, 2, this.identifier);
        safeparcel.ParcelWriter.writeStringList(dest, 3, Collections.unmodifiableList(this.entries));
        safeparcel.ParcelWriter.writeBoolean(dest, 4, this.flag4);
        safeparcel.ParcelWriter.writeParcelable(dest, 5, this.castSettings, flags);
        safeparcel.ParcelWriter.writeBoolean(dest, 6, this.flag6);
        safeparcel.ParcelWriter.writeParcelable(dest, 7, this.extraSettings, flags);
        safeparcel.ParcelWriter.writeBoolean(dest, 8, this.flag8);
        safeparcel.ParcelWriter.writeDouble(dest, 9, this.factor);
        safeparcel.ParcelWriter.writeBoolean(dest, 10, this.flag10);
        safeparcel.ParcelWriter.writeBoolean(dest, 11, this.flag11);
        safeparcel.ParcelWriter.writeBoolean(dest, 12, this.flag12);
        safeparcel.ParcelWriter.finishObject(dest, header);
    }
}
