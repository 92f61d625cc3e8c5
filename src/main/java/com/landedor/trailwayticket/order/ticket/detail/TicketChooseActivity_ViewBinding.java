/*
 * Wires the four views TicketChooseActivity uses (top summary view, date view, header and list)
 * from the activity's content view by id. unbind nulls them again and throws if the binding was
 * already cleared.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.order.ticket.TicketListDateView;
import com.landedor.trailwayticket.widget.HeaderBackView;

public class TicketChooseActivity_ViewBinding<T extends TicketChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TicketChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class throws here, and these
    // fields are non-null while the activity is bound.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", TicketTopView.class);
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'mDateView'", TicketListDateView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderBackView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", ObservableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopView = null;
    target.mDateView = null;
    target.mHeaderView = null;
    target.mRecyclerView = null;

    // Clearing target marks the binding as used; the null check above turns a repeated unbind into
    // an error.
    this.target = null;
  }
}
