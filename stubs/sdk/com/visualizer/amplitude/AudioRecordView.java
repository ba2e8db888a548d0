// Stand-in for the audio amplitude visualizer library (com.visualizer.amplitude, not served): a plain
// view where the recorder's amplitude bars would be drawn.
package com.visualizer.amplitude;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AudioRecordView extends View {
  public AudioRecordView(Context context) {
    super(context);
  }

  public AudioRecordView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
