/*
 * Holds typed references to the sixteen views of a preview layout with a FrameLayout root. Among
 * them are two media views, a video player view, three rows with their labels, and several
 * ConstraintLayout containers. There is no bind method, so callers find each view and pass it to
 * the constructor. The constructor stores each argument in the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class GiphyPreviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final LinearLayout secondaryRow;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final LinearLayout tertiaryRow;

    @NonNull
    public final TextView tertiaryLabel;

    /**
     * Shares its type with previewView, so the two are told apart only by their positions in the
     * constructor.
     */
    @NonNull
    public final GPHMediaView mediaView;

    @NonNull
    public final ConstraintLayout mediaContainer;


    @NonNull
    public final GPHMediaView previewView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final GPHVideoPlayerView videoPlayerView;

    /**
     * Argument order carries the meaning here. Four ConstraintLayouts, three LinearLayouts, four
     * TextViews and two GPHMediaViews share types, so a swapped pair compiles but binds the wrong
     * views.
     */
    public GiphyPreviewBinding(@NonNull FrameLayout root,
                                @NonNull ConstraintLayout mainLayout,
                                @NonNull TextView titleText,
                                @NonNull ConstraintLayout headerLayout,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull LinearLayout actionsRow,
                                @NonNull TextView primaryLabel,
                                @NonNull LinearLayout secondaryRow,
                                @NonNull TextView secondaryLabel,
                                @NonNull LinearLayout tertiaryRow,
                                @NonNull TextView tertiaryLabel,
                                @NonNull GPHMediaView mediaView,
                                @NonNull ConstraintLayout mediaContainer,
                                @NonNull GPHMediaView previewView,
                                @NonNull ImageView iconView,
                                @NonNull GPHVideoPlayerView videoPlayerView) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.actionsRow = actionsRow;
        this.primaryLabel = primaryLabel;
        this.secondaryRow = secondaryRow;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryRow = tertiaryRow;
        this.tertiaryLabel = tertiaryLabel;
        this.mediaView = mediaView;
        this.mediaContainer = mediaContainer;
        this.previewView = previewView;
        this.iconView = iconView;
        this.videoPlayerView = videoPlayerView;
    }

    /**
     * Returns the FrameLayout passed as the first constructor argument.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
