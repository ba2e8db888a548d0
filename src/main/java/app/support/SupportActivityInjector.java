package app.support;

import com.torvavik.screens.settings.AllSupportTicketsActivity;

/**
 * Injects the dependencies of {@link AllSupportTicketsActivity}; the app's component implements it.
 */
public interface SupportActivityInjector {
    void injectAllSupportTicketsActivity(AllSupportTicketsActivity allSupportTicketsActivity);
}
