/*
 * Data-binding class for a delete-profile layout under a LinearLayout root. The layout holds a
 * radio group of five reason buttons, a free-text reason field, and confirm and cancel buttons.
 * The constructor uses mapBindings with viewIdIndexMap to fill a ten-slot array, tags the root
 * with this binding, and calls invalidateAll to mark it dirty and request a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;
import com.torvavik.custom.CustomizableTextView;

public final class DeleteProfileBinding extends BaseItemBinding {
  /**
   * Slot numbers must stay below the array length of 10 given to mapBindings, and slot 0 is
   * reserved for the root. Adding a view means adding an entry here and raising that count.
   */
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  static {
    viewIdIndexMap.put(R.id.reason_to_deleteprofile, 1);
    viewIdIndexMap.put(R.id.reason1, 2);
    viewIdIndexMap.put(R.id.reason2, 3);
    viewIdIndexMap.put(R.id.reason3, 4);
    viewIdIndexMap.put(R.id.reason4, 5);
    viewIdIndexMap.put(R.id.reason5, 6);
    viewIdIndexMap.put(R.id.deleteReason_et, 7);
    viewIdIndexMap.put(R.id.deleteprofile_btn, 8);
    viewIdIndexMap.put(R.id.deletecancel_btn, 9);
  }

  public long dirtyFlags = -1L;

  public DeleteProfileBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
    super(component, root);
    final Object[] bindings = ViewDataBinding.mapBindings(component, root, 10, null, viewIdIndexMap);
    final EditText deleteReasonEt = (EditText) bindings[7];
    final TextView deletecancelBtn = (TextView) bindings[9];
    final CustomizableTextView deleteprofileBtn = (CustomizableTextView) bindings[8];
    final RadioButton reason1 = (RadioButton) bindings[2];
    final RadioButton reason2 = (RadioButton) bindings[3];
    final RadioButton reason3 = (RadioButton) bindings[4];
    final RadioButton reason4 = (RadioButton) bindings[5];
    final RadioButton reason5 = (RadioButton) bindings[6];
    final RadioGroup reasonToDeleteprofile = (RadioGroup) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // This check only tests for nonzero, so both the initial -1 and the value 1 set by
      // invalidateAll count as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
