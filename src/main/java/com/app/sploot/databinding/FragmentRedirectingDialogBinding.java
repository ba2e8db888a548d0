/*
 * Binds the sheet shown while a plan's payment opens. inflate creates the LinearLayout root with
 * no parent. The constructor finds the subtext and builds the progress card's binding from three
 * views it looks up itself. getRoot returns the root.
 */
package com.app.sploot.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.binding.ProgressCardBinding;
import com.app.sploot.R;

/**
 * View binding of layout/fragment_redirecting_dialog.xml, the sheet shown while a plan's payment
 * opens: a line of text and the progress card.
 */
public final class FragmentRedirectingDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtSubtext;
    public final ProgressCardBinding progressCard;

    private FragmentRedirectingDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.txtSubtext = rootView.findViewById(R.id.txtSubtext);
        // The card, its bar and its text are all found under the sheet's root, not under the card,
        // so those ids must be unique in the whole sheet. A view of another type fails the cast
        // here.
        this.progressCard = new ProgressCardBinding((CardView) rootView.findViewById(R.id.progressCard),
            (ProgressBar) rootView.findViewById(R.id.progressBar), (TextView) rootView.findViewById(R.id.progressTxt));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRedirectingDialogBinding inflate(LayoutInflater inflater) {
        return new FragmentRedirectingDialogBinding(
            (LinearLayout) inflater.inflate(R.layout.fragment_redirecting_dialog, null, false));
    }
}
