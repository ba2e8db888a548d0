package com.google.android.gms.internal.firebase_auth_api;

/** A sign-in response carrying its payload a. */
public final class i_2 implements wh_2 {
    public final Object a;

    public i_2(Object payload) {
        this.a = payload;
    }
}
