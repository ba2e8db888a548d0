/*
 * Binds a profile completion screen with no expression-driven values. The constructor only locates
 * seventeen views and hands the back button, three cards, the progress arc and two TextViews to
 * the superclass. mapBindings places the root at index 0 and every other view at the index
 * VIEW_ID_MAP gives its id. The flag methods only track a pending rebind: invalidateAll sets a
 * flag and schedules a pass, and executeBindings merely clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.torvavik.custom.ArcProgressBar;

public final class CompleteDogProfileBinding extends ProfileStatsBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long pendingFlags;

    public CompleteDogProfileBinding(DataBindingComponent bindComponent, @NonNull View root) {
        // Seventeen slots cover the root at index 0 plus indices 1 to 16 from VIEW_ID_MAP. A slot
        // whose view is not found stays null.
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 17, null, VIEW_ID_MAP));
    }

    private CompleteDogProfileBinding(DataBindingComponent bindComponent, View root, Object[] objs) {
        super(bindComponent, root, (ImageView)objs[1], (CardView)objs[9], (CardView)objs[13], (CardView)objs[5], (ArcProgressBar)objs[2],
                (TextView)objs[3], (TextView)objs[4]);
        // Each cast checks the view type at its index, so a change of view type in the layout
        // throws ClassCastException here.
        ConstraintLayout dogProfileLayout = (ConstraintLayout)objs[6];
        ImageView dogProfileImage = (ImageView)objs[7];
        TextView dogProfileText = (TextView)objs[8];
        ImageView createPostImage = (ImageView)objs[11];
        ConstraintLayout createPostLayout = (ConstraintLayout)objs[10];
        TextView createPostText = (TextView)objs[12];
        ImageView shareImage = (ImageView)objs[15];
        ConstraintLayout shareLayout = (ConstraintLayout)objs[14];
        TextView shareText = (TextView)objs[16];
        // Every bit is set until invalidateAll below narrows the flags to 1.
        pendingFlags = -1L;
        ((ConstraintLayout)objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // These indices must match the casts in the private constructor, since that constructor
        // reads the array by position.
        VIEW_ID_MAP.put(R.id.back_in_complete, 1);
        VIEW_ID_MAP.put(R.id.complete_profile_progress, 2);
        VIEW_ID_MAP.put(R.id.user_percentage, 3);
        VIEW_ID_MAP.put(R.id.you_re_almost_there, 4);
        VIEW_ID_MAP.put(R.id.complete_dog_profile_card_view, 5);
        VIEW_ID_MAP.put(R.id.complete_dog_profile_constraint_layout, 6);
        VIEW_ID_MAP.put(R.id.complete_dog_profile_image_view, 7);
        VIEW_ID_MAP.put(R.id.complete_dog_tv, 8);
        VIEW_ID_MAP.put(R.id.card_add_pfp, 9);
        VIEW_ID_MAP.put(R.id.create_post_profile_constraint_layout, 10);
        VIEW_ID_MAP.put(R.id.create_post_image_view, 11);
        VIEW_ID_MAP.put(R.id.create_post_tv, 12);
        VIEW_ID_MAP.put(R.id.card_name_location, 13);
        VIEW_ID_MAP.put(R.id.share_profile_constraint_layout, 14);
        VIEW_ID_MAP.put(R.id.share_image_view, 15);
        VIEW_ID_MAP.put(R.id.share_your_dog_tv, 16);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view values are applied, so a pass only marks the binding clean.
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (pendingFlags != 0) { return true; } }
        return false;
    }
}
