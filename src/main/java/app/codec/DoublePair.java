package app.codec;

/** Two numbers sent in a parcel, such as a latitude and longitude. */
public final class DoublePair {
    public final double first;
    public final double second;

    public DoublePair(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
