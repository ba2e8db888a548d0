/*
 * Injection contract the generated component is cast to for NewGroupDetails.
 */
package app.chat.ui;

import com.torvavik.screens.chat.NewGroupDetails;

public interface NewGroupDetailsInjector {
    void injectNewGroupDetails(NewGroupDetails activity);
}
