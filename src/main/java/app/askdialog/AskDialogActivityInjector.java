package app.askdialog;

import com.torvavik.screens.lanvaro.ui.SearchUsersActivity;

/**
 * The object returned by generatedComponent() must implement this, because AskDialogActivity casts
 * to it.
 */
public interface AskDialogActivityInjector {
    void injectSearchUsersActivity(SearchUsersActivity activity);
}
