package ec;

import ha.c_2;
import java.util.HashMap;
import java.util.Map;
import lc.h_2;

/** The encoded-image disk cache: f writes an image, g tracks the writes still under way. */
public class i_2 {
    /** The images being written, by key. */
    public static final class Staging {
        private final Map<c_2, h_2> pending = new HashMap<>();

        public synchronized void put(c_2 key, h_2 image) {
            pending.put(key, image);
        }

        /** The write of image under key is done. */
        public synchronized void d(c_2 key, h_2 image) {
            if (pending.get(key) == image) {
                pending.remove(key);
            }
        }
    }

    public final Staging g = new Staging();
    private final Map<c_2, h_2> stored = new HashMap<>();

    /** Writes image under key. */
    public synchronized void f(c_2 key, h_2 image) {
        stored.put(key, image);
    }
}
