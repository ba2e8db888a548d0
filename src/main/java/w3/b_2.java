package w3;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

/** Futures completed from callbacks: a resolver gets the completer that completes its future. */
public final class b_2 {
    private b_2() {
    }

    /** Gets the completer of a new future; returns a label for it. */
    public interface c_2 {
        Object g(a_2 completer);
    }

    /** Completes one future: with a value, with an error, or by cancelling it. */
    public static final class a_2 {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        a_2(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean a(Object value) {
            return completer.set(value);
        }

        public boolean b(Throwable error) {
            return completer.setException(error);
        }

        public boolean c() {
            return completer.setCancelled();
        }
    }

    /** A future that resolver completes. */
    public static ListenableFuture<Object> a(c_2 resolver) {
        return CallbackToFutureAdapter.getFuture(completer -> resolver.g(new a_2(completer)));
    }
}
