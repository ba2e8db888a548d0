package c0;

import java.util.LinkedHashMap;
import java.util.Map;

/** The use cases attached to a camera, by id, with their configs and whether each is active. */
public class v1_2 {
    public final Map<String, a_2> a = new LinkedHashMap<>();

    /** Replaces the configs of use case id, if attached. */
    public void f(String id, m1_2 sessionConfig, w1_2 useCaseConfig) {
        a_2 entry = a.get(id);
        if (entry != null) {
            entry.sessionConfig = sessionConfig;
            entry.useCaseConfig = useCaseConfig;
        }
    }

    /** One attached use case: its configs and whether it is active (d). */
    public static final class a_2 {
        public m1_2 sessionConfig;
        public w1_2 useCaseConfig;
        public boolean d;

        public a_2(m1_2 sessionConfig, w1_2 useCaseConfig) {
            this.sessionConfig = sessionConfig;
            this.useCaseConfig = useCaseConfig;
        }
    }
}
