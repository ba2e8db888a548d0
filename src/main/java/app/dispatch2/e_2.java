package app.dispatch2;

import java.util.concurrent.Executor;

/** A camera control whose request options are changed on its executor d. */
public class e_2 {
    public final Executor d;

    public e_2(Executor executor) {
        this.d = executor;
    }
}
