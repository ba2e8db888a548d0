package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** The app's within-app service connection: its requests are handled in order. */
class InAppServiceConnection {
    /**
     * A service intent [intent] waiting to be handled; [taskCompletionSource] completes once it is
     * handled or times out.
     */
    class BindRequest(val intent: Intent, val taskCompletionSource: TaskCompletionSource<Void?>)
}
