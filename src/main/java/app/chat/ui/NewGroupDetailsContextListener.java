/*
 * Forwards the context-available callback to a BaseNewGroupDetailsActivity so its once-only
 * injection runs when a Context exists.
 */
package app.chat.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class NewGroupDetailsContextListener implements OnContextAvailableListener {
    public final BaseNewGroupDetailsActivity owner;

    public NewGroupDetailsContextListener(BaseNewGroupDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        // The Context parameter is ignored.
        owner.injectActivity();
    }
}
