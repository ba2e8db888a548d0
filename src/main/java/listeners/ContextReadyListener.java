package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * An {@link OnContextAvailableListener} told under the name onContextReady: screens register it
 * with addOnContextAvailableListener so their injection runs before onCreate.
 */
public interface ContextReadyListener extends OnContextAvailableListener {
    void onContextReady(Context context);

    @Override
    default void onContextAvailable(Context context) {
        onContextReady(context);
    }
}
