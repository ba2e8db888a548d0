/*
 * Data binding for a settings menu with a back button and rows for saved posts, payment, contact,
 * orders, sharing, guidelines, privacy, terms, logout and account deletion. The constructor maps
 * 24 slots. VIEW_ID_MAP assigns slots 1 to 23 by id, and slot 0 is the root layout. Each mapped
 * view is cast to its expected type, so a view whose class changes in the layout makes
 * construction throw, but nothing is bound to any of them. The binding marks itself dirty once,
 * and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class SettingsMenuBinding extends BaseItemBinding {

    /**
     * Slot numbers here must match the indexes read in the constructor. For example,
     * delete_account goes to 23, the last index of the 24-element array, and is read back as
     * objects[23].
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public SettingsMenuBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // invalidateAll overwrites this with 1 at the end of the constructor.
        dirtyFlags = -1L;

        // 24 is one more than the highest slot in VIEW_ID_MAP, so indexes 0 to 23 all exist.
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_ID_MAP);

        // The mapped views are only type-checked; the base binding keeps no references to them.
        ImageView backSettingsView = (ImageView) objects[1];
        ImageView guidelinesImage = (ImageView) objects[14];
        LinearLayout guidelinesLayout = (LinearLayout) objects[13];
        TextView guidelinesText = (TextView) objects[15];
        LinearLayout deleteAccountLayout = (LinearLayout) objects[23];
        TextView featureName4View = (TextView) objects[6];
        TextView featureName5View = (TextView) objects[12];
        LinearLayout getInTouchLayout = (LinearLayout) objects[4];
        ImageView imageThumb4View = (ImageView) objects[5];
        ImageView imageThumb5View = (ImageView) objects[11];
        LinearLayout logoutLayout = (LinearLayout) objects[22];
        TextView myOrdersText = (TextView) objects[9];
        LinearLayout myOrdersLayout = (LinearLayout) objects[7];
        ImageView ordersImage = (ImageView) objects[8];
        LinearLayout paymentMethodLayout = (LinearLayout) objects[3];
        ImageView privacyPolicyImage = (ImageView) objects[17];
        LinearLayout privacyPolicyLayout = (LinearLayout) objects[16];
        TextView privacyPolicyText = (TextView) objects[18];
        LinearLayout savedPostsLayout = (LinearLayout) objects[2];
        LinearLayout tellFriendLayout = (LinearLayout) objects[10];
        ImageView termsImage = (ImageView) objects[20];
        LinearLayout termsLayout = (LinearLayout) objects[19];
        TextView termsText = (TextView) objects[21];

        ConstraintLayout mainLayout = (ConstraintLayout) objects[0];
        // Clears the tag on the root layout at slot 0 before this binding is stored under
        // R.id.dataBinding.
        mainLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no variables, a pass only resets the flag. hasPendingBindings then stays false
        // until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.backSettings, 1);
        VIEW_ID_MAP.put(R.id.savedPosts, 2);
        VIEW_ID_MAP.put(R.id.paymentMethod, 3);
        VIEW_ID_MAP.put(R.id.getInTouch, 4);
        VIEW_ID_MAP.put(R.id.imageThumb4, 5);
        VIEW_ID_MAP.put(R.id.featureName4, 6);
        VIEW_ID_MAP.put(R.id.myOrdersLl, 7);
        VIEW_ID_MAP.put(R.id.ordersIv, 8);
        VIEW_ID_MAP.put(R.id.myOrders, 9);
        VIEW_ID_MAP.put(R.id.tellFriend, 10);
        VIEW_ID_MAP.put(R.id.imageThumb5, 11);
        VIEW_ID_MAP.put(R.id.featureName5, 12);
        VIEW_ID_MAP.put(R.id.community_guidelines_ll, 13);
        VIEW_ID_MAP.put(R.id.community_guidelines_img, 14);
        VIEW_ID_MAP.put(R.id.community_guidelines_txt, 15);
        VIEW_ID_MAP.put(R.id.privacy_policy_ll, 16);
        VIEW_ID_MAP.put(R.id.privacy_policy_img, 17);
        VIEW_ID_MAP.put(R.id.privacy_policy_txt, 18);
        VIEW_ID_MAP.put(R.id.terms_ofuse_ll, 19);
        VIEW_ID_MAP.put(R.id.terms_ofuse_img, 20);
        VIEW_ID_MAP.put(R.id.terms_ofuse_txt, 21);
        VIEW_ID_MAP.put(R.id.logout, 22);
        VIEW_ID_MAP.put(R.id.delete_account, 23);
    }
}
