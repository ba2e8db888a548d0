package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

/** Completes a sign-in request: a with the payload, c with a failure status. */
public interface AuthResultCallback extends AuthCallback {
    void a(Object payload);

    void c(Status status);
}
