/*
 * Abstract data binding base for the item_comments_view layout, holding two TextViews and an
 * included GifPostBinding. The constructor passes the component and root to NoVariablesBinding and
 * stores the three references. inflate delegates to ViewDataBinding.inflateInternal, which
 * inflates the layout and returns its binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.app.sploot.R;

public abstract class TwoTextBinding extends NoVariablesBinding {

@NonNull
public final TextView firstText;

@NonNull
public final TextView secondText;

@NonNull
public final GifPostBinding contentView;

/**
 * contentView is the binding of an included layout, not a plain view, so its own fields reach the
 * included children.
 */
public TwoTextBinding(final Object _bindingComponent, final View _root, final TextView firstText,
        final TextView secondText, final GifPostBinding contentView) {
    super(_bindingComponent, _root, 1);
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentView = contentView;
}

public static final int DEFAULT_ID = 0;

@NonNull
public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // attachToParent is passed straight through, so the inflater does any attaching, and parent
    // may be null when it is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comments_view, parent, attachToParent, null);
}
}
