/*
 * Holds the chat input views for a layout inflated through the data binding library: back, send
 * and attach buttons, the message field, and an emoji pager with its tabs. The constructor stores
 * the views in the order given, and inflate creates the layout with no parent.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class ChatInputBinding extends NoVariablesBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final ImageButton attachButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ViewPager2 emojiPager;
    @NonNull
    public final TabLayout emojiTabs;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final ImageButton sendButton;
    /**
     * The three ImageButton parameters are told apart only by position: the first is back, the
     * second send and the third attach. A caller that swaps them still compiles.
     */
    public ChatInputBinding(Object bindingComponent, View view, ImageButton imageButton, ImageButton imageButton2, EditText editText, ImageButton imageButton3, ViewPager2 viewPager2, TabLayout tabLayout) {
        super(bindingComponent, view, 0);
        this.backButton = imageButton;
        this.sendButton = imageButton2;
        this.messageInput = editText;
        this.attachButton = imageButton3;
        this.emojiPager = viewPager2;
        this.emojiTabs = tabLayout;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        // inflateInternal is generic, so the result needs no cast. With no parent, the root stays
        // detached until the caller attaches it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, null);
    }
}
