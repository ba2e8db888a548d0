package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Matcher;

/** A matcher over the text being split: a. */
public final class JdkMatcher {
    public final Matcher a;

    public JdkMatcher(Matcher matcher) {
        this.a = matcher;
    }
}
