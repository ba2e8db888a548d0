package analytics;

import android.os.Bundle;

/** Told of each analytics event, by origin name and parameters. */
public interface EventListener {
    void onEvent(String name, Bundle params);
}
