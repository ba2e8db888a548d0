package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with two texts and one nested binding. All three references are fixed at
 * construction and never reassigned.
 */
public abstract class TwoTextBinding extends ViewDataBinding {

@NonNull
public final TextView firstText;

@NonNull
public final TextView secondText;

@NonNull
public final GifPostBinding contentView;

public TwoTextBinding(final Object _bindingComponent, final View _root, final TextView firstText,
        final TextView secondText, final GifPostBinding contentView) {
    super(1, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentView = contentView;
}

public static final int DEFAULT_ID = 0;
}
