package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvavik.custom.CustomizableTextView;

import bindingbase.BindingRoot;

/**
 * Mixes classic views with a ComposeView host, a PlayerView and four photo slots. The root is the
 * ScrollView, so getRoot returns scrollRoot; contentLayout is held as a separate field.
 */
public final class PhotoFormBinding implements BindingRoot {

    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final ComposeView composeHost;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final CustomizableTextView titleText;

    @NonNull
    public final CustomizableTextView descriptionText;

    @NonNull
    public final ImageView photoOne;

    @NonNull
    public final ImageView photoTwo;

    @NonNull
    public final ImageView photoThree;

    @NonNull
    public final ImageView photoFour;

    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final CustomizableTextView footerText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final CustomizableTextView hintText;

    /**
     * Four ImageViews and four CustomizableTextViews share types. The compiler cannot catch
     * swapped arguments among photoOne to photoFour or among those labels, so argument order must
     * match the fields.
     */
    public PhotoFormBinding(
            @NonNull ScrollView scrollRoot,
            @NonNull ComposeView composeHost,
            @NonNull EditText inputField,
            @NonNull CustomizableTextView titleText,
            @NonNull CustomizableTextView descriptionText,
            @NonNull ImageView photoOne,
            @NonNull ImageView photoTwo,
            @NonNull ImageView photoThree,
            @NonNull ImageView photoFour,
            @NonNull PlayerView videoPlayer,
            @NonNull CustomizableTextView footerText,
            @NonNull ImageView closeIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView counterText,
            @NonNull CustomizableTextView hintText
    ) {
        this.scrollRoot = scrollRoot;
        this.composeHost = composeHost;
        this.inputField = inputField;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.photoFour = photoFour;
        this.videoPlayer = videoPlayer;
        this.footerText = footerText;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return scrollRoot;
    }
}
