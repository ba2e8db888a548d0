package safeparcel;

import android.os.Parcelable;

/** Base of the objects written with ParcelWriter. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
