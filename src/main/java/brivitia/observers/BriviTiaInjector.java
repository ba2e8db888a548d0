package brivitia.observers;

import com.torvavik.screens.BriviTia.EmailBlockerActivity;

/**
 * Activity component entry point for EmailBlockerActivity's injected fields.
 */
public interface BriviTiaInjector {
    void injectEmailBlockerActivity(EmailBlockerActivity emailBlockerActivity);
}
