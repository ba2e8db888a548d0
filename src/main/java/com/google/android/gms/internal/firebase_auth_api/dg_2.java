package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Pattern;

/** A pattern backed by java.util.regex: a. */
public final class dg_2 extends qe_2 {
    public final Pattern a;

    public dg_2(Pattern pattern) {
        this.a = pattern;
    }
}
