package n0;

import java.util.concurrent.atomic.AtomicReference;
import w3.b_2;

/** A texture view preview: k holds the completer of the wait for its next frame. */
public class w_2 {
    public final AtomicReference<b_2.a_2> k = new AtomicReference<>();
}
