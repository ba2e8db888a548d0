/*
 * Click listener that closes the dialog it holds. The variant chosen at construction selects a
 * switch branch, but every branch ends by dismissing the same dialog.
 */
package app.home.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.torvavik.screens.home.HealthrecordsNew;

public final class DismissDialogListener implements View.OnClickListener {
    public final int variant;
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog alertDialog, int variant) {
        this.variant = variant;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is handled as the Dialog supertype, because dismissing it needs nothing
        // specific to AlertDialog.
        Dialog d = this.dialog;
        switch (this.variant) {
            case 0:
                int n = HealthrecordsNew.DEFAULT_MODE;
                d.dismiss();
                break;
            default:
                d.dismiss();
                break;
        }
    }
}
