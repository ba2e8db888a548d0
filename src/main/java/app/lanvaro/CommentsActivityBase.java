/*
 * A base activity that registers a context listener in its constructor, so dependency injection
 * runs once a context is available. The injected85 flag makes any later call to injectActivity do
 * nothing.
 */
package app.lanvaro;

import app.di.MediaPickerActivity;

import com.torvavik.screens.lanvaro.CommentsActivity;

public abstract class CommentsActivityBase extends MediaPickerActivity {
    public boolean injected85 = false;

    public CommentsActivityBase() {
        this.addOnContextAvailableListener(new CommentsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected85) {
            this.injected85 = true;
            ((CommentsActivityInjector) this.generatedComponent()).inject((CommentsActivity) this);
        }
    }

}
