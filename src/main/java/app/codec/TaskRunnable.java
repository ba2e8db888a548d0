/*
 * Runs one of several unrelated jobs, chosen by the variant fixed at construction; each job takes
 * its input from payload and acts on target. Variant 0 reads a completed future and routes any
 * failure to a FailureListener. Variant 1 posts a request through the target service's client, and
 * variant 2 sends consent settings through a client's bound service, logging failures. Variant 3
 * builds, initializes and starts the upload components of a controller, and any other value parses
 * a JSON string for a receiver.
 */
package app.codec;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(): 0 to 3 have their own cases, and every other value takes the
     * default.
     */
    public final int variant;
    /**
     * Input for each variant: a Future for 0, a request object for 1 and 2, and a JSON string for
     * the default; variant 3 does not read it.
     */
    public final Object payload;
    /**
     * The object the work acts on: a listener, a service, a client or a controller, depending on
     * the variant.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        boolean interrupted = false;
        switch (variant) {
            case 0:
                {
                    // A failure the future already holds is reported to the listener before any
                    // attempt to read the value.
                    Throwable failure = ((FailureAwareFuture) (Future) payload).tryGetFailure();
                    if (failure != null) {
                        ((FailureCallback) (FailureListener) this.target).onFailure(failure);
                        throw null;
                    }
                    Object result;
                    try {
                        Future future = (Future) payload;
                        result = future;
                        if (!future.isDone()) {
                            // This is thrown inside the try, so the catch-all below hands the
                            // IllegalStateException to the listener instead of letting it leave
                            // run().
                            throw new IllegalStateException(Strings.format("Future was expected to be done: %s", result));
                        }
                        // Waits for the value, restoring the interrupt flag afterwards if one arrived meanwhile.
                        while (true) {
                            try {
                                result = future.get();
                            } catch (InterruptedException interruptedException) {
                                // The interrupt is remembered and get() is retried, so a pending
                                // value is still collected; e.g. two interrupts still lead to a
                                // single interrupt() call at the end.
                                interrupted = true;
                                continue;
                            } catch (Throwable thrown) {
                                // The flag is restored before rethrowing, so the interrupt is not
                                // lost on the error path.
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw thrown;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    } catch (ExecutionException executionException) {
                        FailureListener listener = (FailureListener) this.target;
                        // The listener receives the underlying cause, not the ExecutionException
                        // wrapper.
                        Throwable cause = executionException.getCause();
                        ((FailureCallback) listener).onFailure(cause);
                        throw null;
                    } catch (Throwable error) {
                        ((FailureCallback) (FailureListener) this.target).onFailure(error);
                        throw null;
                    }
                    FailureCallback callback = (FailureCallback) (FailureListener) this.target;
                    callback.getClass();
                    // The value is unboxed as a Float, so a non-Float result fails the cast and a
                    // null one fails the comparison.
                    Float progress = (Float) result;
                    if (progress >= 1.0F) {
                        callback.getClass();
                        progress.floatValue();
                        throw null;
                    }
                    callback.getClass();
                    throw null;
                }
            case 1:
                {
                    // The client is fetched again on every run, and the payload is cast to the
                    // y0_2 request.
                    analytics.ServiceClient client = ((AppMeasurementDynamiteService) this.target).a.getServiceClient();
                    com.google.android.gms.internal.measurement.y0_2 request = (com.google.android.gms.internal.measurement.y0_2) payload;
                    // Both checks run before the request info is built, so nothing is posted
                    // unless they return normally.
                    client.checkOnWorkerThread();
                    client.checkConnected();
                    analytics.RequestInfo info = client.buildRequestInfo(false);
                    client.post(new analytics.PendingServiceCall(client, info, request));
                    return;
                }
            case 2:
                {
                    Object request = payload;
                    analytics.ServiceClient client = (analytics.ServiceClient) this.target;
                    analytics.MeasurementService service = client.service;
                    // Without a bound service, the consent request is only logged as failed and
                    // never sent.
                    if (service == null) {
                        analytics.EventLogger logger = ((analytics.AnalyticsHost) client.host).logger;
                        analytics.AnalyticsHost.checkInitialized(logger);
                        logger.error.log("Failed to send consent settings to service");
                    } else {
                        try {
                            checks.Guard.notNull((analytics.RequestInfo) request);
                            service.sendConsent((analytics.RequestInfo) request);
                            // Runs only after sendConsent returns without a RemoteException.
                            client.afterServiceCall();
                        } catch (RemoteException remoteException) {
                            analytics.EventLogger logger = ((analytics.AnalyticsHost) client.host).logger;
                            analytics.AnalyticsHost.checkInitialized(logger);
                            logger.error.logWithArg(remoteException, "Failed to send consent settings to the service");
                        }
                    }
                    return;
                }
            case 3:
                {
                    analytics.UploadController controller = (analytics.UploadController) this.target;
                    // Components are created in a fixed order; each receives the controller and is
                    // initialized before it is stored on the controller, and the sender comes last
                    // without initialize().
                    controller.scheduler().assertOnWorkerThread();
                    controller.network = new analytics.UploadNetwork(controller);
                    analytics.UploadStore store = new analytics.UploadStore(controller);
                    store.initialize();
                    controller.store = store;
                    analytics.UploadConfig config = controller.config();
                    analytics.UploadSource source = controller.source;
                    checks.Guard.notNull(source);
                    // The controller's source, passed through Guard.notNull, is copied into the
                    // config before preferences and the later parts are built.
                    config.source = source;
                    analytics.UploadPreferences preferences = new analytics.UploadPreferences(controller);
                    preferences.initialize();
                    controller.preferences = preferences;
                    analytics.UploadPolicy policy = new analytics.UploadPolicy(controller);
                    policy.initialize();
                    controller.policy = policy;
                    analytics.UploadQueue queue = new analytics.UploadQueue(controller);
                    queue.initialize();
                    controller.queue = queue;
                    analytics.UploadState state = new analytics.UploadState(controller);
                    state.initialize();
                    controller.state = state;
                    controller.sender = new analytics.UploadSender(controller);
                    // A count mismatch, e.g. 5 initialized of 6 expected, is only logged with both
                    // numbers; componentsReady is set to true either way.
                    if (controller.initializedCount != controller.expectedCount) {
                        analytics.EventLogger logger = controller.logger();
                        Integer initialized = controller.initializedCount;
                        Integer expected = controller.expectedCount;
                        logger.error.logWithArgs(initialized, "Not all upload components initialized", expected);
                    }
                    controller.componentsReady = true;
                    controller.scheduler().assertOnWorkerThread();
                    analytics.UploadStore openedStore = controller.store;
                    analytics.UploadController.ensureInitialized(openedStore);
                    openedStore.open();
                    // Only a stored start time of 0 is replaced with the current time; a non-zero
                    // value is kept.
                    if (controller.preferences.startTime.get() == 0L) {
                        analytics.LongSetting startTime = controller.preferences.startTime;
                        ((com.google.android.gms.internal.cast.x0_2) controller.clock()).getClass();
                        startTime.set(System.currentTimeMillis());
                    }
                    // resume() comes last, once the store is open and the start time is recorded.
                    controller.resume();
                    return;
                }
            default:
                {
                    // Every variant other than 0 to 3, negative values included, lands here.
                    Object receiver = this.target;
                    try {
                        // The payload must be a JSON object string. A parse error or any exception
                        // from the receiver's call falls to the catch, which logs the exception
                        // message and makes a second call on the receiver with 0.
                        JSONObject json = new JSONObject((String) payload);
                        ((com.razorpay.w1_2) receiver).K(json);
                    } catch (Exception exception) {
                        com.razorpay.b_2.h("CxPsntrImpl", "S0", exception.getMessage());
                        ((com.razorpay.w1_2) receiver).D(0, com.razorpay.i_2.r(com.razorpay.i_2.l().p()));
                    }
                    return;
                }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.variant;
        // Only variant 0 gets a custom description, naming this class and the listener in target;
        // the others use Object.toString.
        if (i != 0) {
            return super.toString();
        }
        describe.DescriptionBuilder builder = new describe.DescriptionBuilder(TaskRunnable.class.getSimpleName());
        FailureListener failureListener = (FailureListener) this.target;
        // The holder is linked after the current tail, and then tail moves to it, which keeps the
        // chain in order.
        holders.ValueHolder holder = new holders.ValueHolder();
        ((holders.ValueHolder) builder.tail).next = holder;
        builder.tail = holder;
        holder.value = failureListener;
        return builder.toString();
    }

    /**
     * The first argument becomes target and the second becomes payload; e.g. new
     * TaskRunnable(client, info, 2) sends info through client's service.
     */
    public TaskRunnable(Object bundlableTaskQueue, Object outerTask, int i) {
        this.variant = i;
        this.target = bundlableTaskQueue;
        this.payload = outerTask;
    }
}
