package app.askdialog;

import com.torvavik.screens.lanvaro.ui.PostMediaSelectionActivity;

/**
 * Component entry point that member-injects a PostMediaSelectionActivity.
 */
public interface AskDialogEntryPoint {
    void injectPostMediaSelectionActivity(PostMediaSelectionActivity activity);
}
