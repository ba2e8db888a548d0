/*
 * Injection entry point that fills in a PostActivity's dependencies.
 */
package app.lanvaro;

import com.torvavik.screens.lanvaro.PostActivity;

public interface PostActivityInjector {
    void inject(PostActivity postActivity);
}
