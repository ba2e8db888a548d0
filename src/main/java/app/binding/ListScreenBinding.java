package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

/**
 * Plain holder for the list screen views. The constructor stores each reference once and nothing
 * here reassigns them. getRoot returns the ConstraintLayout passed as root.
 */
public final class ListScreenBinding implements BindingContract {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatButton actionButton;

    public ListScreenBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView avatarImage,
            @NonNull RecyclerView itemList,
            @NonNull AppCompatButton actionButton) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.itemList = itemList;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
