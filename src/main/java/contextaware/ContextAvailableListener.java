package contextaware;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The name the activities' injection listeners use for androidx's context-available callback.
 */
public interface ContextAvailableListener extends OnContextAvailableListener {
}
