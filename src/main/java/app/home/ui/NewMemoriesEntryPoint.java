/*
 * Entry point the component implements to inject a new-memories activity.
 */
package app.home.ui;

import com.torvavik.screens.home.NewMemories;

public interface NewMemoriesEntryPoint {
    void injectNewMemories(NewMemories activity);
}
