package n0;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

/** A texture view preview: k holds the completer of the wait for its next frame. */
public class w_2 {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> k = new AtomicReference<>();
}
