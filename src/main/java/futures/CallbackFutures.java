package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Futures completed from callbacks: a listener gets the request through which it completes the future. */
public final class CallbackFutures {
    private CallbackFutures() {
    }

    /** Gets the request of a new future; the returned object labels the future. */
    public interface CommandListener {
        Object onRequest(CommandRequest request);
    }

    /** Completes a future, once. */
    public static final class CommandRequest {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        public CommandRequest(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean set(Object value) {
            return completer.set(value);
        }

        public boolean setException(Throwable error) {
            return completer.setException(error);
        }
    }
}
