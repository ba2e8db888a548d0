package n0;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

/** A texture view preview: nextFrameCompleter holds the completer of the wait for its next frame. */
public class TextureViewImplementation {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> nextFrameCompleter =
            new AtomicReference<>();
}
