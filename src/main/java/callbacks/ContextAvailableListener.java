package callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The name the learn screens' injection listeners use for androidx's context-available callback.
 */
public interface ContextAvailableListener extends OnContextAvailableListener {
}
