package text;

import com.google.android.gms.internal.firebase_auth_api.y1_2;

/** Splits texts into pieces in the way its strategy finds them. */
public final class TextSplitter {
    public final y1_2 strategy;

    public TextSplitter(y1_2 strategy) {
        this.strategy = strategy;
    }

    public Iterable<String> split(CharSequence text) {
        return () -> strategy.a(this, text);
    }
}
