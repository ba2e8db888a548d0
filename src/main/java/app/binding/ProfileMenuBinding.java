/*
 * Declares the data-binding class for the profile menu, exposing its menu rows and icons as typed
 * fields. It declares no variables, and its implementation subclass fills the fields from a mapped
 * view array. The rows and icons are later reset together when the implementation rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileMenuBinding extends NoVariablesBinding {

    @NonNull
    public final LinearLayout rowProfile;

    @NonNull
    public final LinearLayout rowSettings;

    @NonNull
    public final ImageView iconEdit;

    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final ImageView iconLogout;

    @NonNull
    public final ImageView iconHelp;

    @NonNull
    public final ImageView iconBell;

    @NonNull
    public final ImageView iconPrivacy;

    @NonNull
    public final ImageView iconChat;

    @NonNull
    public final LinearLayout rowFriends;

    @NonNull
    public final LinearLayout rowGroups;

    @NonNull
    public final LinearLayout rowPosts;

    @NonNull
    public final LinearLayout rowSaved;

    @NonNull
    public final LinearLayout rowMemories;

    @NonNull
    public final LinearLayout rowInvite;

    /**
     * The fields are assigned in parameter order. The implementing subclass chooses which mapped
     * slot feeds each parameter, so this order and the subclass's argument list have to change
     * together.
     */
    public ProfileMenuBinding(Object _bindingComponent,
                              View _root,
                              LinearLayout rowProfile,
                              LinearLayout rowSettings,
                              ImageView iconEdit,
                              ImageView iconShare,
                              ImageView iconLogout,
                              ImageView iconHelp,
                              ImageView iconBell,
                              ImageView iconPrivacy,
                              ImageView iconChat,
                              LinearLayout rowFriends,
                              LinearLayout rowGroups,
                              LinearLayout rowPosts,
                              LinearLayout rowSaved,
                              LinearLayout rowMemories,
                              LinearLayout rowInvite) {
        // Passes 0 as the third argument, the same value as the other no-variable bindings here.
        super(_bindingComponent, _root, 0);

        this.rowProfile = rowProfile;
        this.rowSettings = rowSettings;

        this.iconEdit = iconEdit;
        this.iconShare = iconShare;
        this.iconLogout = iconLogout;
        this.iconHelp = iconHelp;
        this.iconBell = iconBell;
        this.iconPrivacy = iconPrivacy;
        this.iconChat = iconChat;

        // rowFriends, rowGroups and rowPosts are LinearLayouts, like the other rows; only the icon
        // fields are ImageViews.
        this.rowFriends = rowFriends;
        this.rowGroups = rowGroups;
        this.rowPosts = rowPosts;

        this.rowSaved = rowSaved;
        this.rowMemories = rowMemories;
        this.rowInvite = rowInvite;
    }
}
