package app.shop.ui;

import com.torvavik.screens.shop.PostOrderReviewActivity;

/**
 * Injects the dependencies of {@link PostOrderReviewActivity}.
 */
public interface PostOrderReviewComponent {
    /**
     * PostOrderReviewActivity2 casts its generatedComponent() result to this interface before
     * calling it.
     */
    void injectPostOrderReview(PostOrderReviewActivity activity);
}
