package app.codec;

/** Strings with a number, as sent in a parcel. */
public final class StringArrayInt {
    public final String[] values;
    public final int number;

    public StringArrayInt(String[] values, int number) {
        this.values = values;
        this.number = number;
    }
}
