package app.shop.ui;

import com.torvavik.screens.shop.OrderHistoryDetails;

/**
 * Injects the dependencies of {@link OrderHistoryDetails}.
 */
public interface OrderHistoryDetailsComponent {
    /**
     * OrderHistoryDetailsActivity casts its generatedComponent() result to this interface before
     * calling it.
     */
    void injectOrderHistoryDetails(OrderHistoryDetails orderDetails);
}
