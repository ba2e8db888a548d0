package app.cast.holder;

/** Holds the cast session in progress, if any. */
public final class CastSessionHolder {
    public volatile Object session;
}
