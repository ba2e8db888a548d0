package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Pattern;

/** A pattern backed by java.util.regex: a. */
public final class JdkPattern extends CommonPattern {
    public final Pattern a;

    public JdkPattern(Pattern pattern) {
        this.a = pattern;
    }
}
