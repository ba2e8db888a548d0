/*
 * Abstract data binding for the month header that exposes the included week row's binding and
 * passes a local field count of one to the base.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base binding of calendar_month_header, which includes the calendar_week_layout binding.
 */
public abstract class CalendarNavBinding extends NoVariablesBinding {
  @NonNull
  public final EmptyBaseBinding calendarWeekLayout;

  public CalendarNavBinding(Object bindingComponent, View root, EmptyBaseBinding calendarWeekLayout) {
    super(bindingComponent, root, 1);
    this.calendarWeekLayout = calendarWeekLayout;
  }
}
