/*
 * Injection contract the generated component is cast to for FullImageActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.FullImageActivity;

public interface FullImageInjector {
    public void injectFullImage(FullImageActivity activity);
}
