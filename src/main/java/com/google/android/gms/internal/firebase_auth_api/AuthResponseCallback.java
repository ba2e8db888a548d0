package com.google.android.gms.internal.firebase_auth_api;

/** Told of the sign-in service's answer: e with a response, zza with an error code. */
public interface AuthResponseCallback {
    void e(AuthResponse result);

    void zza(String errorCode);
}
