package com.google.android.gms.internal.firebase_auth_api;

/** Told of the sign-in service's answer: e with a response, zza with an error code. */
public interface ni_2 {
    void e(wh_2 result);

    void zza(String errorCode);
}
