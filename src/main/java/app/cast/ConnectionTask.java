/*
 * Serves as both a task completion listener and a remote call, with three untyped fields whose
 * meaning depends on which role and kind are in use. onComplete registers a session listener with
 * the crash reporter's service, built from the preferences, the callback and the completed Bundle.
 * execute branches on kind. Kind 1 sends a string to the cast service under code 12, sends it
 * again under code 11 if a message listener is present, and then completes the task with null. Any
 * other kind requests a single current location, either directly when the service supports that
 * feature or through a one-shot location update request that has its own listener holder and
 * cancel wiring.
 */
package app.cast;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import tasks.CancellationToken;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.z0_2;
import com.google.android.gms.internal.firebase_auth_api.rg_2;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.atomic.AtomicReference;

import location.CurrentLocationRequest;

public final class ConnectionTask implements tasks.CompletionListener, api.RemoteCall {
    /**
     * Holds the MessageListener for kind 1, the CancellationToken for other kinds, and
     * SharedPreferences in onComplete.
     */
    public final Object extra;
    /**
     * Holds the CastClient for kind 1 and the ExecuteWithAuthContinuation in onComplete.
     */
    public final Object context;
    /**
     * Holds the namespace string for kind 1, the CurrentLocationRequest for other kinds, and the
     * m_2 callback in onComplete.
     */
    public final Object client;
    public final int kind;

    /**
     * The argument order (context, client, extra) differs from the order in which the fields are
     * declared.
     */
    public ConnectionTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.context = obj;
        this.client = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onComplete(final Object object) {
        // These casts are fixed, so a listener built with other field types fails here with
        // ClassCastException.
        final ExecuteWithAuthContinuation executeWithAuthContinuation = (ExecuteWithAuthContinuation) this.context;
        com.google.android.gms.internal.cast.m_2 callback = (com.google.android.gms.internal.cast.m_2) this.client;
        SharedPreferences sharedPreferences = (SharedPreferences) extra;
        Bundle bundle = (Bundle) object;
        CrashReporter crashReporter = executeWithAuthContinuation.reporter;
        Preconditions.checkNotNull(crashReporter);
        String packageName = executeWithAuthContinuation.context.getPackageName();
        z0_2 sessionListener = new z0_2(sharedPreferences, callback, bundle, packageName);
        adapters.SessionListenerAdapter adapter = new adapters.SessionListenerAdapter(sessionListener);
        // Throws unless called on the main thread, so the listener is only registered from there.
        Preconditions.checkMainThread("Must be called from the main thread.");
        try {
            crashReporter.service.addListener(new SessionListenerStub<>(adapter));
        } catch (RemoteException e) {
            Object[] objArr = {"addSessionManagerListener", SessionManagerListener.class.getSimpleName()};
            CrashReporter.logger.log("Unable to call %s on %s.", objArr);
        }
    }

    @Override
    public final void execute(com.google.android.gms.common.api.Api.AnyClient apiClient, Object o) throws RemoteException {
        char looperFlag = 0;
        final com.google.android.gms.common.api.Api.AnyClient remoteClient = apiClient;
        final Object o2 = o;
        Object obj = extra;
        Object obj2 = this.client;
        switch (this.kind) {
            case 1: {
                final common.BaseClient baseClient = (castclient.CastClientImpl) remoteClient;
                final String str = (String) obj2;
                final cast.CastApi.MessageListener messageListener = (cast.CastApi.MessageListener) obj;
                final cast.CastClient castClient = (cast.CastClient) this.context;
                final tasks.TaskSource taskSource = (tasks.TaskSource) o2;
                boolean b;
                // State 1 counts as inactive, and checkState throws IllegalStateException before
                // any call is sent.
                if (castClient.connectionState != 1) {
                    b = true;
                } else {
                    b = Boolean.FALSE.booleanValue();
                }
                Preconditions.checkState(b, "Not active connection");
                final castclient.CastService service = (castclient.CastService) baseClient.getService();
                Parcel parcel = service.N0();
                parcel.writeString(str);
                service.E2(parcel, 12);
                // Code 11 is sent only when a listener is supplied, and it always comes after code
                // 12.
                if (messageListener != null) {
                    final castclient.CastService service2 = (castclient.CastService) baseClient.getService();
                    parcel = service2.N0();
                    parcel.writeString(str);
                    service2.E2(parcel, 11);
                }
                // The task completes with null whether or not the second call was made.
                taskSource.setResult(null);
                break;
            }
            default: {
                app.location.ServiceClient serviceClient = (app.location.ServiceClient) remoteClient;
                location.CurrentLocationCallback callback = new location.CurrentLocationCallback((tasks.TaskSource) o2);
                CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.client;
                CancellationToken cancellationToken = (CancellationToken) extra;
                // Acts as a null check: a null client throws NullPointerException here.
                serviceClient.getClass();
                if (serviceClient.supportsFeature(location.LocationFeatures.currentLocation)) {
                    common.CancelHandle cancelHandle = ((app.location.GeofencingService) serviceClient.getService()).getCurrentLocation(currentLocationRequest, callback);
                    // Cancelling the token cancels the pending request on the service side.
                    if (cancellationToken != null) {
                        cancellationToken.addCancelListener(new rg_2(cancelHandle, 1));
                    }
                } else {
                    // The reference goes to the cancel listener before the holder exists and is
                    // filled once the holder is created below.
                    final AtomicReference holderRef = new AtomicReference();
                    final callbacks.CancelListener cancelListener = new callbacks.CancelListener(serviceClient, holderRef);
                    final locationinternal.CurrentLocationListener listener = new locationinternal.CurrentLocationListener(callback, cancelListener);
                    Looper mainLooper = Looper.getMainLooper();
                    // Falls back to the calling thread's looper and throws IllegalStateException
                    // if that thread has none.
                    if (mainLooper == null) {
                        if (Looper.myLooper() != null) {
                            looperFlag = 1;
                        }
                        Preconditions.checkState(looperFlag != 0, "Can't create handler inside thread that has not called Looper.prepare()");
                        mainLooper = Looper.myLooper();
                    }
                    final api.ListenerHolder holder = api.ListenerHolders.create(mainLooper, listener, location.LocationClient.class.getSimpleName());
                    holderRef.set(holder);
                    if (cancellationToken != null) {
                        cancellationToken.addCancelListener(cancelListener);
                    }
                    LocationRequest locationRequest = LocationRequest.q1();
                    locationRequest.t1(currentLocationRequest.priority);
                    locationRequest.s1(0L);
                    locationRequest.r1(0L);
                    // For example, with 1000 ms since boot and a 5000 ms duration the expiration
                    // is 6000; a duration of Long.MAX_VALUE leaves it at Long.MAX_VALUE.
                    long element = SystemClock.elapsedRealtime();
                    // Saturate at Long.MAX_VALUE instead of overflowing
                    long expiration = Long.MAX_VALUE;
                    if (currentLocationRequest.durationMillis <= Long.MAX_VALUE - element) {
                        expiration = currentLocationRequest.durationMillis + element;
                    }
                    locationRequest.e = expiration;
                    // A negative duration can make the sum negative, for example -2000 + 1000 =
                    // -1000, so it is clamped to 0.
                    if (locationRequest.e < 0L) {
                        locationRequest.e = 0L;
                    }
                    final locationinternal.InternalLocationRequest internalRequest = locationinternal.InternalLocationRequest.from(locationRequest);
                    // Marks the request to end after the first location.
                    internalRequest.oneShot = true;
                    final LocationRequest locationRequest2 = internalRequest.request;
                    long maxWait = locationRequest2.h;
                    long interval = locationRequest2.b;
                    long effectiveWait;
                    // effectiveWait becomes the larger of the max wait and the interval.
                    if (maxWait >= interval) {
                        effectiveWait = maxWait;
                    }
                    else {
                        effectiveWait = interval;
                    }
                    // This throws only when the max wait exceeds the interval, because a max age
                    // cannot be combined with batching; when both are 0, effectiveWait is 0 and no
                    // exception is thrown.
                    if (effectiveWait > interval) {
                        interval = locationRequest2.b;
                        maxWait = locationRequest2.h;
                        long reportedWait = interval;
                        if (maxWait >= interval) {
                            reportedWait = maxWait;
                        }
                        StringBuilder message = new StringBuilder(120);
                        message.append("could not set max age when location batching is requested, interval=");
                        message.append(interval);
                        message.append("maxWaitTime=");
                        message.append(reportedWait);
                        throw new IllegalArgumentException(message.toString());
                    }
                    // Max age is copied only after the batching check has passed.
                    internalRequest.maxAge = currentLocationRequest.maxAge;
                    // Location results go to the same callback as on the direct path, so the task
                    // completes the same way on both paths.
                    serviceClient.requestUpdates(internalRequest, holder, new locationinternal.UpdateCallback(callback));
                }
                break;
            }
        }
    }
}
