/*
 * Entry point through which the component injects a FAQ list activity.
 */
package app.home.ui;

import com.torvavik.screens.home.Faqs;

public interface FaqsEntryPoint {
    void injectFaqs(Faqs activity);
}
