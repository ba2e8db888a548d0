package com.google.android.gms.internal.firebase_auth_api;

/** A caller waiting for a sign-in answer. */
public interface AuthCallback {
}
