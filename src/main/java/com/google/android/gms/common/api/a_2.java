package com.google.android.gms.common.api;

/** The app's view of a service API. */
public final class a_2 {
    private a_2() {
    }

    /** A client connected to the service. */
    public interface e_2 {
    }
}
