/*
 * Click handler that dismisses its dialog. Both branches of the switch do the same thing, so kind
 * never changes the outcome, and the clicked view is ignored.
 */
package app.lanvaro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }

    }

}
