package app.askdialog;

import com.torvavik.screens.lanvaro.ui.NewPostActivity;

/**
 * The object returned by generatedComponent() must implement this, because BaseComposeActivity
 * casts to it.
 */
public interface AskDialogInjector {
    void injectNewPostActivity(NewPostActivity activity);
}
