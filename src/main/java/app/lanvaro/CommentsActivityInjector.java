/*
 * Injection entry point that fills in a CommentsActivity's dependencies.
 */
package app.lanvaro;

import com.torvavik.screens.lanvaro.CommentsActivity;

public interface CommentsActivityInjector {
    void inject(CommentsActivity commentsActivity);
}
