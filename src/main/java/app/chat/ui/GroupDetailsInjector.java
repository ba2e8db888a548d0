/*
 * Injection contract the generated component is cast to for GroupDetails.
 */
package app.chat.ui;

import com.torvavik.screens.chat.GroupDetails;

public interface GroupDetailsInjector {
    void injectGroupDetails(GroupDetails activity);
}
