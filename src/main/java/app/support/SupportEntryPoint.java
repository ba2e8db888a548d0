package app.support;

import com.torvavik.screens.settings.HTMLViewActivity;

/**
 * Injects the dependencies of {@link HTMLViewActivity}; the app's component implements it.
 */
public interface SupportEntryPoint {
    void injectHTMLViewActivity(HTMLViewActivity htmlViewActivity);
}
