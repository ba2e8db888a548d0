package ec;

import ha.CacheKey;
import java.util.HashMap;
import java.util.Map;
import lc.EncodedImage;

/**
 * The encoded-image disk cache: writeToDiskCache writes an image, stagingArea tracks the writes
 * still under way.
 */
public class BufferedDiskCache {
    /** The images being written, by key. */
    public static final class StagingArea {
        private final Map<CacheKey, EncodedImage> pending = new HashMap<>();

        public synchronized void put(CacheKey key, EncodedImage image) {
            pending.put(key, image);
        }

        /** The write of image under key is done. */
        public synchronized void remove(CacheKey key, EncodedImage image) {
            if (pending.get(key) == image) {
                pending.remove(key);
            }
        }
    }

    public final StagingArea stagingArea = new StagingArea();
    private final Map<CacheKey, EncodedImage> stored = new HashMap<>();

    /** Writes image under key. */
    public synchronized void writeToDiskCache(CacheKey key, EncodedImage image) {
        stored.put(key, image);
    }
}
