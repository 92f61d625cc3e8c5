/*
 * Binds CalendarActivity's picker and notice views by looking them up in the source view when it
 * is constructed, and sets both fields back to null on unbind.
 */
package com.landedor.trailwayticket.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.calendar.DayPickerView;

public class CalendarActivity_ViewBinding<T extends CalendarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CalendarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup throw at once instead
    // of leaving a null field.
    target.mPickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'mPickerView'", DayPickerView.class);
    target.mTcNotice = Utils.findRequiredViewAsType(source, R.id.tc_notice, "field 'mTcNotice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPickerView = null;
    target.mTcNotice = null;

    this.target = null;
  }
}
