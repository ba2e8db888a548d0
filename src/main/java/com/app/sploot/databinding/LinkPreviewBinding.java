/*
 * Binds the link preview card: bind casts the given view to the card and finds the image, title
 * and description under it once, keeping them in final fields that getRoot and callers read.
 */
package com.app.sploot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/**
 * View binding of layout/link_preview.xml. The card is the layout's root, so an include that gives
 * it another id still binds it.
 */
public final class LinkPreviewBinding implements ViewBinding {
    public final LinearLayout previewCard;
    public final ImageView previewImage;
    public final TextView previewTitle;
    public final TextView previewDescription;

    private LinkPreviewBinding(LinearLayout previewCard, ImageView previewImage, TextView previewTitle,
            TextView previewDescription) {
        this.previewCard = previewCard;
        this.previewImage = previewImage;
        this.previewTitle = previewTitle;
        this.previewDescription = previewDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return previewCard;
    }

    /**
     * The cast throws ClassCastException unless root is itself a LinearLayout; a child id not
     * found under it leaves that field null.
     */
    public static LinkPreviewBinding bind(View root) {
        return new LinkPreviewBinding((LinearLayout) root, root.findViewById(R.id.previewImage),
                root.findViewById(R.id.previewTitle), root.findViewById(R.id.previewDescription));
    }
}
