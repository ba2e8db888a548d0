/*
 * Implements the profile menu binding. mapBindings fills a 25-slot array, the constructor passes
 * chosen slots to the base class and keeps slot 16 itself as photoImage, then it clears view tags
 * and registers the binding on the root. dirtyFlags, read and written only under a lock on the
 * binding, records pending work. invalidateAll sets a bit and requests a rebind, and
 * executeBindings takes and clears the flags before acting on them. When any tracked bit is set,
 * it removes the click listeners from every exposed row and icon and from photoImage.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class ProfileMenuBindingImpl extends ProfileMenuBinding {

    /**
     * These ids fill slots 17 to 24 of the array, which the constructor does not read; slots 0 to
     * 16 are the root and the views it does read.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.photo, 17);
        viewIdMap.put(R.id.featureName1, 18);
        viewIdMap.put(R.id.featureName2, 19);
        viewIdMap.put(R.id.view, 20);
        viewIdMap.put(R.id.featureName_saved_posts, 21);
        viewIdMap.put(R.id.featureName3, 22);
        viewIdMap.put(R.id.featureName4, 23);
        viewIdMap.put(R.id.featureName5, 24);
    }

    /**
     * Starts at -1, which has bit 0x2 set, so the first executeBindings clears listeners even
     * before invalidateAll has run.
     */
    public long dirtyFlags = -1L;

    /**
     * Declared here rather than in the base class, so it is assigned inside this constructor after
     * super returns.
     */
    @NonNull
    public final ImageView photoImage;

    public ProfileMenuBindingImpl(DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // 25 slots hold indexes 0 to 24: slots 1 to 16 feed fields, 0 is the root, and the top of
        // the range is set by viewIdMap's highest value, 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private ProfileMenuBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] views) {
        // Each argument takes the slot for that base-class parameter. For example, rowMemories is
        // views[1] and rowInvite is views[13], so parameter order and slot numbers do not line up.
        super(bindingComponent,
                root,

                (LinearLayout) views[9],
                (LinearLayout) views[11],

                (ImageView) views[2],
                (ImageView) views[4],
                (ImageView) views[6],
                (ImageView) views[10],
                (ImageView) views[12],
                (ImageView) views[14],
                (ImageView) views[8],

                (LinearLayout) views[15],
                (LinearLayout) views[5],
                (LinearLayout) views[3],

                (LinearLayout) views[7],
                (LinearLayout) views[1],
                (LinearLayout) views[13]
        );

        // Tags are cleared only after super has assigned the fields, since these calls go through
        // the inherited fields.
        rowProfile.setTag(null);
        rowSettings.setTag(null);

        iconEdit.setTag(null);
        iconShare.setTag(null);
        iconLogout.setTag(null);
        iconHelp.setTag(null);
        iconBell.setTag(null);
        iconPrivacy.setTag(null);
        iconChat.setTag(null);

        rowFriends.setTag(null);

        ((LinearLayout) views[0]).setTag(null);

        // Slot 16 is the one mapped view with no base-class field, so it is cast and kept here.
        photoImage = (ImageView) views[16];
        photoImage.setTag(null);

        rowGroups.setTag(null);
        rowPosts.setTag(null);

        rowSaved.setTag(null);
        rowMemories.setTag(null);
        rowInvite.setTag(null);

        // Registering the binding on the root comes before invalidateAll, so the rebind it
        // requests can already find the binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask tested in executeBindings, so every invalidateAll
            // leads to a listener reset: 0x2 & 0x3 is 2, which is non-zero.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock, and the views are touched after it is
        // released, so an invalidateAll arriving meanwhile sets a fresh bit for the next pass
        // instead of being lost.
        long dirtyFlagsLocal = 0;

        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only bits 0x1 and 0x2 count. With the starting -1 or after invalidateAll the test
        // passes; once the flags are cleared, a repeat call does nothing.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // Clear listeners manually
            rowProfile.setOnClickListener(null);
            rowSettings.setOnClickListener(null);

            iconEdit.setOnClickListener(null);
            iconShare.setOnClickListener(null);
            iconLogout.setOnClickListener(null);
            iconHelp.setOnClickListener(null);
            iconBell.setOnClickListener(null);
            iconPrivacy.setOnClickListener(null);
            iconChat.setOnClickListener(null);

            rowFriends.setOnClickListener(null);

            photoImage.setOnClickListener(null);
            rowGroups.setOnClickListener(null);
            rowPosts.setOnClickListener(null);

            rowSaved.setOnClickListener(null);
            rowMemories.setOnClickListener(null);
            rowInvite.setOnClickListener(null);
        }
    }
}
