package com.google.android.gms.internal.firebase_auth_api;

/** A response from the sign-in service. */
public interface AuthResponse {
}
