/*
 * HiltApplication.onCreate casts its component to this to inject the application once.
 */
package app.di;

import com.torvavik.base.TorvavikApp;

public interface AppInjector {

    void injectApp(TorvavikApp app);
}
