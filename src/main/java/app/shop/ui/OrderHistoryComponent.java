package app.shop.ui;

import com.torvavik.screens.shop.OrderHistory;

/**
 * Injects the dependencies of {@link OrderHistory}.
 */
public interface OrderHistoryComponent {
    /**
     * OrderHistoryActivity casts its generatedComponent() result to this interface before calling
     * it.
     */
    void injectOrderHistory(OrderHistory history);
}
