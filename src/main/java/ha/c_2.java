package ha;

/** The key of a cached image. */
public final class c_2 {
    public final String uri;

    public c_2(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
