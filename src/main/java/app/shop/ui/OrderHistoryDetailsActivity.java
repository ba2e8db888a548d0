/*
 * Activity base that casts itself to OrderHistoryDetails and injects through the matching
 * component the first time its listener reports a context.
 */
package app.shop.ui;

import com.torvavik.screens.shop.OrderHistoryDetails;

public abstract class OrderHistoryDetailsActivity extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected67 = false;

    public OrderHistoryDetailsActivity() {
        addOnContextAvailableListener(new OrderHistoryDetailsListener(this));
    }

    @Override
    public final void injectActivity() {
        // Because the flag is set before the call, repeated callbacks cannot trigger a second
        // injection.
        if (!injected67) {
            injected67 = true;
            ((OrderHistoryDetailsComponent) generatedComponent()).injectOrderHistoryDetails((OrderHistoryDetails) this);
        }
    }
}
