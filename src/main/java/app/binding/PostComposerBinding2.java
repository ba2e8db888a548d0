/*
 * Holds the views of a post composer: media and poll buttons, the text prompt and the user's
 * image. Subclasses pass the views in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PostComposerBinding2 extends NoVariablesBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final ImageView btnMedia;
    @NonNull
    public final ImageView btnPoll;
    @NonNull
    public final TextView contentToPost;
    @NonNull
    public final ShapeableImageView userImage;
    /**
     * The two ImageView parameters differ only by position: the first becomes btnMedia and the
     * second btnPoll.
     */
    public PostComposerBinding2(Object bindingComponent, View view, ImageView imageView2, ImageView imageView, TextView textView, ShapeableImageView shapeableImageView) {
        super(bindingComponent, view, 0);
        this.btnMedia = imageView2;
        this.btnPoll = imageView;
        this.contentToPost = textView;
        this.userImage = shapeableImageView;
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
