package com.google.android.gms.internal.firebase_auth_api;

/** A compiled pattern, as the splitter sees it. */
public abstract class CommonPattern {
}
