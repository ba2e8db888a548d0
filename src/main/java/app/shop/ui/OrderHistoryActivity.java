/*
 * Activity base that injects itself as an OrderHistory through OrderHistoryComponent, at most
 * once, when its listener sees a context.
 */
package app.shop.ui;

import com.torvavik.screens.shop.OrderHistory;

public abstract class OrderHistoryActivity extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected103 = false;

    public OrderHistoryActivity() {
        addOnContextAvailableListener(new OrderHistoryListener(this));
    }

    @Override
    public final void injectActivity() {
        // The flag is set before injection, so only the first call reaches the component.
        if (!injected103) {
            injected103 = true;
            ((OrderHistoryComponent) generatedComponent()).injectOrderHistory((OrderHistory) this);
        }
    }
}
