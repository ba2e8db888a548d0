package app.login.compose;

import com.torvavik.screens.login.ui.VerifyOtpActivity;

/**
 * Activity component entry point for VerifyOtpActivity's injected fields.
 */
public interface LoginComposeFragmentInjector {
    void injectVerifyOtpActivity(VerifyOtpActivity verifyOtpActivity);
}
