/*
 * Injection contract the generated component is cast to for AllMediaView.
 */
package app.chat.ui;

import com.torvavik.screens.chat.AllMediaView;

public interface AllMediaInjector {
    void injectAllMedia(AllMediaView activity);
}
