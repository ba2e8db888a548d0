/*
 * Click handler that dismisses its dialog. For kinds 0, 1 and 2 it first reads a static field of
 * CommentsActivity, ResultCodes or PlansFragment respectively. Every kind ends in the same dismiss
 * call, and the clicked view is not used.
 */
package app.lanvaro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.walks.PlansFragment;
import app.walks.ResultCodes;

import com.torvavik.screens.lanvaro.CommentsActivity;

public final class MultiDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public MultiDismissListener(AlertDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            // Each static field read makes sure the owning class is initialised before dismissing.
            case 0: {
                int ignored = CommentsActivity.classInit;
                dialog.dismiss();
                return;
            }
            case 1: {
                int ignored = ResultCodes.classInit;
                dialog.dismiss();
                return;
            }
            case 2: {
                int ignored = PlansFragment.classInit;
                dialog.dismiss();
                return;
            }
            // Kinds outside 0 to 2, including negative ones, skip the field read and only dismiss.
            default: {
                dialog.dismiss();
                return;
            }
        }

    }

}
