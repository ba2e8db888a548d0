/*
 * Abstract data binding that keeps five views of the memories screen, including a ComposeView that
 * hosts Compose content inside the XML layout. It passes zero local field slots to the base, so
 * nothing is observed here. Subclasses supply executeBindings and the rest of ViewDataBinding's
 * work.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding of activity_new_memories: the memory list with its prompt and create button.
 */
public abstract class MemoryPostsBindingBase extends NoVariablesBinding {
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final FloatingActionButton createMemory;
  @NonNull
  public final ComposeView memoryPromptCompose;
  @NonNull
  public final RecyclerView myMemoriesRv;
  @NonNull
  public final SwipeRefreshLayout refreshMyPosts;

  public MemoryPostsBindingBase(Object bindingComponent, View root, ImageView backIcon,
      FloatingActionButton createMemory, ComposeView memoryPromptCompose, RecyclerView myMemoriesRv,
      SwipeRefreshLayout refreshMyPosts) {
    // Zero local field slots means no observable fields are tracked, which matches onFieldChange
    // in NoVariablesBinding returning false.
    super(bindingComponent, root, 0);
    this.backIcon = backIcon;
    this.createMemory = createMemory;
    this.memoryPromptCompose = memoryPromptCompose;
    this.myMemoriesRv = myMemoriesRv;
    this.refreshMyPosts = refreshMyPosts;
  }
}
