/*
 * Data binding for a phone login screen with a title, a phone input and its layout, and a
 * send-code button. The constructor maps five slots and casts slots 1 to 4 into local variables
 * that are not kept, so the views are reachable only through the root. The click, refresh and
 * clear overrides do nothing. dirtyFlags alone carries state between invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneLoginBindingImpl extends ClickableBinding2 {
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndices));
    }
    private PhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        // Each cast checks the view type, so a layout whose slot holds a different view throws
        // ClassCastException here.
        TextView loginText = (TextView) objArr[1];
        TextInputEditText phoneInput = (TextInputEditText) objArr[3];
        TextInputLayout phoneInputLayout = (TextInputLayout) objArr[2];
        AppCompatButton sendOtpButton = (AppCompatButton) objArr[4];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Registering under the dataBinding tag lets the library find this binding again from its
        // root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.loginTxt, 1);
        viewIdIndices.put(R.id.phoneTtil, 2);
        viewIdIndices.put(R.id.phoneEt, 3);
        viewIdIndices.put(R.id.sendOtpBtn, 4);
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
    }

    @Override
    public final void refreshData() {
    }

    @Override
    public final void clearData() {
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is nonzero, so hasPendingBindings returns true until executeBindings resets the
            // flags to 0; nothing here tests individual bits.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
