package t;

import java.util.Set;

/** The camera manager the app talks to: a gives the device's cameras. */
public final class e0_2 {
    /** The device's camera service. */
    public interface Impl {
        /** The sets of camera ids that can stream at the same time. */
        Set<Set<String>> d() throws f_2;
    }

    public final Impl a;

    public e0_2(Impl impl) {
        this.a = impl;
    }
}
