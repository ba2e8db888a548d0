/*
 * Data binding for an onboarding profile form with no bound variables. The public constructor has
 * mapBindings collect the layout's views into a 13-slot array: slot 0 holds the root, and slots 1
 * to 12 come from sViewsWithIds. The private constructor hands eight slots to the superclass, tags
 * the root with this binding and marks everything dirty. The dirty flags are guarded by
 * synchronized(this): invalidateAll sets them, executeBindings clears them and hasPendingBindings
 * reads them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.torvavik.custom.CustomizableTextView;

public final class OnboardingProfileBinding extends FormBinding {

    /**
     * Maps each view id to its slot index; mapBindings gives slots only to the ids listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.intro_text, 2);
        sViewsWithIds.put(R.id.imv_user, 3);
        sViewsWithIds.put(R.id.add_img_icon, 4);
        sViewsWithIds.put(R.id.change_img_icon, 5);
        sViewsWithIds.put(R.id.n_ttil, 6);
        sViewsWithIds.put(R.id.username_onboarding, 7);
        sViewsWithIds.put(R.id.state_ttil, 8);
        sViewsWithIds.put(R.id.state_onboarding, 9);
        sViewsWithIds.put(R.id.city_ttil, 10);
        sViewsWithIds.put(R.id.city_onboarding, 11);
        sViewsWithIds.put(R.id.continue_choosingpet, 12);
    }
    
    public long mDirtyFlags = -1L;

    public OnboardingProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must stay one more than the highest slot, 12; otherwise the array has no room for
        // continue_choosingpet.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                13, null, sViewsWithIds));
    }

    // Maps the views once and hands the mapped array to the superclass.
    private OnboardingProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                                     Object[] onboardingProfile) {
        // Superclass order differs from slot order (slots 4, 5, 11, 12, 3, 1, 9, 7), so adding a
        // view means updating both the map and this list.
        super(bindingComponent, root,
                (ImageView) onboardingProfile[4],
                (ImageButton) onboardingProfile[5],
                (EditText) onboardingProfile[11],
                (CustomizableTextView) onboardingProfile[12],
                (ShapeableImageView) onboardingProfile[3],
                (ProgressBar) onboardingProfile[1],
                (EditText) onboardingProfile[9],
                (EditText) onboardingProfile[7]
        );
        final TextInputLayout cityTtil = (TextInputLayout) onboardingProfile[10];
        final TextView introText = (TextView) onboardingProfile[2];
        final TextInputLayout nTtil = (TextInputLayout) onboardingProfile[6];
        final TextInputLayout stateTtil = (TextInputLayout) onboardingProfile[8];

        final ConstraintLayout bindingRoot = (ConstraintLayout) onboardingProfile[0];
        // Clears the tag on the slot 0 root, which data binding reads while mapping.
        bindingRoot.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks it up
        // for this view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer, so the -1 default is replaced by 1 and the binding
        // starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to views, so clearing the flags is the
            // whole work.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
