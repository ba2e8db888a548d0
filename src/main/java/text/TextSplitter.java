package text;

import com.google.android.gms.internal.firebase_auth_api.SplitStrategy;

/** Splits texts into pieces in the way its strategy finds them. */
public final class TextSplitter {
    public final SplitStrategy strategy;

    public TextSplitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }

    public Iterable<String> split(CharSequence text) {
        return () -> strategy.a(this, text);
    }
}
