/*
 * Entry point the component provides to inject a single-FAQ activity.
 */
package app.home.ui;

import com.torvavik.screens.home.SingleFaq;

public interface SingleFaqEntryPoint {
    void injectSingleFaq(SingleFaq activity);
}
