package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** The app's within-app service connection: its requests are handled in order. */
class n0_2 {
    /** A service intent [a] waiting to be handled; [b] completes once it is handled or times out. */
    class a_2(val a: Intent, val b: TaskCompletionSource<Void?>)
}
