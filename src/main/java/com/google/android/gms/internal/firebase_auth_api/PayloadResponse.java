package com.google.android.gms.internal.firebase_auth_api;

/** A sign-in response carrying its payload a. */
public final class PayloadResponse implements AuthResponse {
    public final Object a;

    public PayloadResponse(Object payload) {
        this.a = payload;
    }
}
