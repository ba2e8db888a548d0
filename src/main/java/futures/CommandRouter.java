package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Futures completed from callbacks: a listener gets the request through which it completes the future. */
public final class CommandRouter {
    private CommandRouter() {
    }

    /**
     * Gets the request of a new future; the returned object labels the future. Its callers name the
     * method onRequest or handleTorch: an implementation overrides one, and each calls the other.
     */
    public interface CommandListener {
        default Object onRequest(CommandRequest request) {
            return handleTorch(request);
        }

        default Object handleTorch(CommandRequest request) {
            return onRequest(request);
        }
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
