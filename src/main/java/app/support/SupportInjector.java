package app.support;

import com.torvavik.screens.settings.SupportTicketDetailsActivity;

/**
 * Injects the dependencies of {@link SupportTicketDetailsActivity}; the app's component implements it.
 */
public interface SupportInjector {
    void injectSupportTicketDetailsActivity(SupportTicketDetailsActivity supportTicketDetailsActivity);
}
