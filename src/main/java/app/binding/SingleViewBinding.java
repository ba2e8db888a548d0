package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull
    public final BaseCalendarBinding content;

    public SingleViewBinding(Object bindingComponent, View root, BaseCalendarBinding content
    ) {
        super(1, root, bindingComponent);
        this.content = content;
    }


}
