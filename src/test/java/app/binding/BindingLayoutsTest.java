/*
 * Robolectric test that inflates each data-binding layout known to the generated mapper and each
 * listed view binding, then uses reflection to check that every view field was filled. Failures
 * are gathered into a shared list instead of being thrown, so one run reports every broken layout.
 * A single assertion at the end compares the joined list with the empty string.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.torvavik.DataBinderMapperImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each binding inflates its layout and finds every view it holds: the data bindings through the
 * app's mapper, as DataBindingUtil does, and the view bindings through their own inflate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
  /**
   * View bindings are not in the data-binding mapper, so they are listed here by hand; a view
   * binding absent from this array is never inflated by the test.
   */
  private static final Class<?>[] VIEW_BINDINGS = {
      ActionCardBinding.class, ActivityMainChatBinding.class, ActivityReminderBinding.class,
      CardItemBinding.class, ChatChildItemBinding.class, ChatListFragmentBinding.class,
      ComposeButtonBinding.class, ComposeHostBinding.class, CoordinatorTabsBinding.class,
      EditPostsBinding.class, EventCardBinding.class, GroupDetailsBinding.class,
      GroupMemberItemBinding.class, JourneyitemBinding.class, ListCardBinding.class,
      ListContentBinding.class, ListScreenBinding.class, MemoryDialogBinding.class,
      MixfeedRecyclerBinding.class, PhotoFormBinding.class, PostActivityBinding.class,
      ProfileItemBinding.class, RecyclerLayoutBinding.class, ReminderItemBinding.class,
      ReportDialogBinding.class, TabPagerBinding.class, TimePickerDialogBinding.class,
      TopicCardBinding.class, VerifyOtpBinding.class, WalkControlPanelBottomsheetBinding.class};

  // The layouts hold Material components, which need a Material theme.
  private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
      com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
  /**
   * Built from the themed context, so the Material views in every inflated layout resolve their
   * theme attributes.
   */
  private final LayoutInflater inflater = LayoutInflater.from(context);
  /**
   * Filled by both the test method and checkViews; each entry becomes one line of the final
   * assertion message.
   */
  private final List<String> failures = new ArrayList<>();

  @Test
  public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
    // Walks the mapper's layout table by position, reading each key as a layout resource id.
    for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
      int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
      // The resource entry name only labels the failure messages.
      String name = context.getResources().getResourceEntryName(layoutId);
      try {
        // With a null parent and attach false, the layout's root is inflated on its own and
        // returned unattached.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        checkViews(name, binding);
      } catch (RuntimeException | Error e) {
        // Follows getCause to the innermost throwable, so the message names the underlying error
        // rather than the exceptions wrapped around it.
        Throwable cause = e;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(name + ": " + cause);
      }
    }
    for (Class<?> type : VIEW_BINDINGS) {
      try {
        Object binding = null;
        // Uses the first public method named inflate that the reflection lookup returns, choosing
        // arguments by parameter count. One parameter gets the inflater; two get the inflater and
        // a fresh parent; any other count gets the inflater, a parent and attachToParent false.
        for (Method inflate : type.getMethods()) {
          int count = inflate.getParameterCount();
          if (binding == null && inflate.getName().equals("inflate")) {
            binding = count == 1 ? inflate.invoke(null, inflater)
                : count == 2 ? inflate.invoke(null, inflater, new FrameLayout(context))
                : inflate.invoke(null, inflater, new FrameLayout(context), false);
          }
        }
        // If no inflate method was found, binding stays null and checkViews records "no binding".
        checkViews(type.getSimpleName(), (ViewBinding) binding);
      } catch (Exception | Error e) {
        // Reflection wraps an exception thrown by inflate in an InvocationTargetException, so its
        // cause is reported when there is one.
        failures.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
      }
    }
    // Comparing against the empty string puts every collected failure line into the assertion's
    // message.
    assertEquals("", String.join("\n", failures));
  }

  /** Every view field of the binding and of its bases holds a view of the inflated layout. */
  private void checkViews(String name, ViewBinding binding) throws IllegalAccessException {
    // Also catches a binding whose root view is missing, before any field is read.
    if (binding == null || binding.getRoot() == null) {
      failures.add(name + ": no binding");
      return;
    }
    // Climbs from the concrete binding class through its superclasses, so fields declared in a
    // generated base are checked as well. It stops at ViewDataBinding or Object, which leaves the
    // library's own fields out.
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        // Included bindings count as well as views. Static fields are skipped because they do not
        // belong to this inflated instance.
        boolean view = View.class.isAssignableFrom(field.getType()) || ViewBinding.class.isAssignableFrom(field.getType());
        if (view && !Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          // A null field means this inflation left that view unset.
          if (field.get(binding) == null) {
            failures.add(name + ": " + field.getName() + " not found");
          }
        }
      }
    }
  }
}
