/*
 * Image cache key compared only by its uri text, so two keys built separately for the same uri
 * match in hash maps.
 */
package ha;

/** The key of a cached image. */
public final class CacheKey {
    public final String uri;

    public CacheKey(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && ((CacheKey) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
