package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Matcher;

/** A matcher over the text being split: a. */
public final class sf_2 {
    public final Matcher a;

    public sf_2(Matcher matcher) {
        this.a = matcher;
    }
}
