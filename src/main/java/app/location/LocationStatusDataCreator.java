package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class LocationStatusDataCreator implements Parcelable.Creator<LocationStatusData> {

    @Override
    public final LocationStatusData createFromParcel(Parcel parcel) {
        String text = null;
        int firstInt = 0;
        short shortValue = 0;
        double firstDouble = 0.0d;
        double secondDouble = 0.0d;
        float floatValue = 0.0f;
        long longValue = 0;
        int secondInt = 0;
        int thirdInt = -1;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    text = ParcelReader.readString(parcel, header);
                    break;
                case '\u0002':
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0003':
                    ParcelReader.enforceSize(parcel, header, 4);
                    shortValue = (short) parcel.readInt();
                    break;
                case '\u0004':
                    firstDouble = ParcelReader.readDouble(parcel, header);
                    break;
                case '\u0005':
                    secondDouble = ParcelReader.readDouble(parcel, header);
                    break;
                case '\u0006':
                    floatValue = ParcelReader.readFloat(parcel, header);
                    break;
                case '\u0007':
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case '\t':
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.validateObjectHeader(parcel, end);
        return new LocationStatusData(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
    }

    @Override
    public final LocationStatusData[] newArray(int i) {
        return new LocationStatusData[i];
    }
}
