/*
 * One shared set of numeric settings by name: set writes into a concurrent map and each getter
 * reads its own fixed key through get.
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The measurement settings read at run time, each a number by name; a setting never set reads 0. */
public final class MeasurementSettings {
    public static final MeasurementSettings INSTANCE = new MeasurementSettings();

    private final Flags flags = new Flags();

    public Flags flags() {
        return flags;
    }

    /** The settings. */
    public static final class Flags {
        /**
         * ConcurrentHashMap lets set and the getters run on different threads without a lock; a
         * null name throws NullPointerException.
         */
        private final Map<String, Long> values = new ConcurrentHashMap<>();

        public void set(String name, long value) {
            values.put(name, value);
        }

        private long get(String name) {
            Long value = values.get(name);
            // An unset name and one set to 0 both read 0.
            return value == null ? 0L : value;
        }

        public long f() {
            return get("f");
        }

        public long zzh() {
            return get("zzh");
        }

        public long t() {
            return get("t");
        }

        public long B() {
            return get("B");
        }
    }
}
