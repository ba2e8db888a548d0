package com.facebook.soloader;

import encoding.FieldSpec;
import java.util.Map;

/** Builds the unnamed field description of an encoder from its property map. */
public final class c_2 {
    private c_2() {
    }

    public static FieldSpec d(Map properties) {
        return new FieldSpec("", properties);
    }
}
