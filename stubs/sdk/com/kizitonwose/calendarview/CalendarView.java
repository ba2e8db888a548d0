// Stand-in for the calendar view library's 1.x view (com.kizitonwose.calendarview, not served; only
// its 2.x under another package is): a list the month would be laid out in.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarView extends RecyclerView {
  public CalendarView(Context context) {
    super(context);
  }

  public CalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
