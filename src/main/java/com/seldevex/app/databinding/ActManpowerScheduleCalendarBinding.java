/*
 * Holds the six views of the schedule calendar screen and builds bindings for
 * R.layout.act_manpower_schedule_calendar. The inflate and bind calls that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated overloads. Those overloads
 * call ViewDataBinding's inflateInternal or bind with the layout id. A subclass passes the
 * looked-up views to the protected constructor in parameter order, and after that the final fields
 * keep those references.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;

/**
 * Views of act_manpower_schedule_calendar: the month, the calendar and, under it, the refreshable
 * schedule page (fcv_container).
 */
public abstract class ActManpowerScheduleCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout cslCalendarLayout;

  @NonNull
  public final CalendarView cvCalendarView;

  @NonNull
  public final View incTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvMonth;

  /**
   * The subclass passes the views in this parameter order, matching slots 1 to 6 of its lookup
   * array.
   */
  protected ActManpowerScheduleCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout cslCalendarLayout, CalendarView cvCalendarView, View incTitleBar,
      LinearLayout llContent, SmartRefreshLayout srlRefreshLayout, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslCalendarLayout = cslCalendarLayout;
    this.cvCalendarView = cvCalendarView;
    this.incTitleBar = incTitleBar;
    this.llContent = llContent;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static ActManpowerScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActManpowerScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return ViewDataBinding.<ActManpowerScheduleCalendarBinding>inflateInternal(inflater, R.layout.act_manpower_schedule_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActManpowerScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActManpowerScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's layout params are not resolved and the result is not
    // attached anywhere.
    return ViewDataBinding.<ActManpowerScheduleCalendarBinding>inflateInternal(inflater, R.layout.act_manpower_schedule_calendar, null, false, component);
  }

  public static ActManpowerScheduleCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActManpowerScheduleCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding around a view that is already inflated; view should be the root of this
    // layout so the lookup can find its ids.
    return (ActManpowerScheduleCalendarBinding)bind(component, view, R.layout.act_manpower_schedule_calendar);
  }
}
