/*
 * A base activity that registers a context listener in its constructor, so dependency injection
 * runs once a context exists. The injected16 flag limits injection to a single run.
 */
package app.lanvaro;

import app.di.MediaPickerActivity;

import com.torvavik.screens.lanvaro.PostActivity;

public abstract class PostActivityBase extends MediaPickerActivity {
    public boolean injected16 = false;

    public PostActivityBase() {
        this.addOnContextAvailableListener(new PostContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected16) {
            this.injected16 = true;
            ((PostActivityInjector) this.generatedComponent()).inject((PostActivity) this);
        }
    }

}
