// Stand-in for the spark button view library (com.varunest:sparkbutton, not served): a plain toggle
// image button without the spark animation. It reports to the app's net.SparkEventListener, so it is
// built with the app's sources rather than in stubs/.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.SparkEventListener;

/**
 * A checkable image: a click flips the checked state and tells the listener the new state.
 */
public class SparkButton extends AppCompatImageView {
  private boolean checked;
  private SparkEventListener listener;

  public SparkButton(Context context) {
    this(context, null);
  }

  public SparkButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
    super.setOnClickListener(view -> {
      setChecked(!checked);
      if (listener != null) {
        listener.onOptionSelected(checked);
      }
    });
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    setSelected(checked);
    refreshDrawableState();
  }

  public void setEventListener(SparkEventListener listener) {
    this.listener = listener;
  }
}
