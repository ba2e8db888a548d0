/*
 * Activity base, built on MediaPickerActivity, that injects itself as a PostOrderReviewActivity
 * once its context-available listener fires.
 */
package app.shop.ui;

import com.torvavik.screens.shop.PostOrderReviewActivity;

public abstract class PostOrderReviewActivity2 extends app.di.MediaPickerActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected68 = false;

    public PostOrderReviewActivity2() {
        addOnContextAvailableListener(new PostOrderReviewListener(this));
    }

    @Override
    public final void injectActivity() {
        // The flag is set before injecting, so the component is called at most once per instance.
        if (!injected68) {
            injected68 = true;
            ((PostOrderReviewComponent) generatedComponent()).injectPostOrderReview((PostOrderReviewActivity) this);
        }
    }
}
