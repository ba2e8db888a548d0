/*
 * Checks, under Robolectric with a plain Application, how the data binding mapper treats a view
 * tagged for another layout: asked for one layout id it throws IllegalArgumentException, and for
 * another it returns null.
 */
package com.torvavik;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.app.sploot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {
  private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

  @Test
  public void rejectsAViewTaggedForAnotherLayoutAndSkipsUnknownLayouts() {
    View view = new FrameLayout(ApplicationProvider.getApplicationContext());
    // The tag names a layout that matches neither of the requested ids.
    view.setTag("layout/load_more_0");
    assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.breed_header));
    assertNull(mapper.getDataBinder(null, view, R.layout.post_item));
  }
}
