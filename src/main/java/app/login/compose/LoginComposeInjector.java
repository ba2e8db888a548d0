package app.login.compose;

import com.torvavik.screens.login.ui.MainActivity;

/**
 * Activity component entry point for the login screen's injected fields.
 */
public interface LoginComposeInjector {
    void injectMainActivity(MainActivity mainActivity);
}
