/*
 * Binds a report dialog laid out in a ScrollView, with a radio group of report reasons, a text
 * field and two action views. VIEW_IDS places fifteen view ids into slots 1 to 15 of the mapped
 * array, and only four of them are passed to the base class. Binding keeps no state beyond a
 * pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class ReportBinding extends BlockDialogBinding {
  public static final SparseIntArray VIEW_IDS;
  
  public long dirtyFlags = -1L;
  
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.report_head, 1);
    VIEW_IDS.put(R.id.report_note, 2);
    VIEW_IDS.put(R.id.whyreport_note, 3);
    VIEW_IDS.put(R.id.report_type_rg, 4);
    VIEW_IDS.put(R.id.report_sexual_content, 5);
    VIEW_IDS.put(R.id.report_spam, 6);
    VIEW_IDS.put(R.id.report_hateful_content, 7);
    VIEW_IDS.put(R.id.report_false_info, 8);
    VIEW_IDS.put(R.id.report_other, 9);
    VIEW_IDS.put(R.id.report_message_head, 10);
    VIEW_IDS.put(R.id.report_message_note, 11);
    VIEW_IDS.put(R.id.r_ttil, 12);
    VIEW_IDS.put(R.id.block_et, 13);
    VIEW_IDS.put(R.id.send_block_tomxp, 14);
    VIEW_IDS.put(R.id.cancel_block, 15);
  }
  
  public ReportBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // Sixteen slots hold the root ScrollView at 0 plus the fifteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
  }
  private ReportBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                        final Object[] fieldMapArguments) {
    // The slots follow VIEW_IDS: block_et at 13 becomes the EditText, cancel_block at 15 the
    // TextView, report_type_rg at 4 the RadioGroup and send_block_tomxp at 14 the button.
    super(bindingComponent, root,
            (EditText) fieldMapArguments[13], (TextView) fieldMapArguments[15],
            (RadioGroup) fieldMapArguments[4], (AppCompatButton) fieldMapArguments[14]);
    ((ScrollView) fieldMapArguments[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is updated here, so binding just clears the pending flag.
      this.dirtyFlags = 0;
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    this.requestRebind();
  }
}
