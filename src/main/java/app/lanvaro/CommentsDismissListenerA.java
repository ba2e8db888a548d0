/*
 * Click handler that dismisses the dialog it holds, whichever view was clicked. With kind 0 it
 * first reads a static field of CommentsActivity, and every other kind only dismisses.
 */
package app.lanvaro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.torvavik.screens.lanvaro.CommentsActivity;

public final class CommentsDismissListenerA implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public CommentsDismissListenerA(AlertDialog dialog, int kind) {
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
                // Reading the static field makes sure CommentsActivity is initialised.
                int ignored = CommentsActivity.classInit;
                dialog.dismiss();
                return;
            }
            // Any kind other than 0 lands here, including negative values.
            default: {
                dialog.dismiss();
                return;
            }
        }

    }

}
