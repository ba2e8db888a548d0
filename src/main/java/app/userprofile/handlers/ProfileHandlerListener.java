package app.userprofile.handlers;

import com.torvavik.screens.userprofile.ui.EditPosts;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface ProfileHandlerListener {
    void injectEditPosts(EditPosts editPosts);
}
