/*
 * Injection contract the generated component is cast to for AllCommunitiesActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.AllCommunitiesActivity;

public interface AllCommunitiesInjector {
    void injectAllCommunities(AllCommunitiesActivity activity);
}
