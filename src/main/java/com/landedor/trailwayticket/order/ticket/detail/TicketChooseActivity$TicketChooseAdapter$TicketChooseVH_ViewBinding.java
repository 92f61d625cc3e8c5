/*
 * Fills the four auto-fitting text fields of a TicketChooseVH row holder from its item view by id.
 * unbind nulls them again so the holder stops referencing the views, and it throws if called a
 * second time on the same binding.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

import me.grantland.widget.AutofitTextView;

public class TicketChooseActivity$TicketChooseAdapter$TicketChooseVH_ViewBinding<T extends TicketChooseActivity.TicketChooseAdapter.TicketChooseVH> implements Unbinder {
  protected T target;

  @UiThread
  public TicketChooseActivity$TicketChooseAdapter$TicketChooseVH_ViewBinding(T target, View source) {
    this.target = target;

    // A row layout lacking any of these ids, or holding a view of another class there, makes the
    // lookup throw when the holder is created.
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", AutofitTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", AutofitTextView.class);
    target.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", AutofitTextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLevel = null;
    target.mTvPrice = null;
    target.mTvTicketNum = null;
    target.mTvBuy = null;

    // Clearing target marks the binding as used; the null check above turns a repeated unbind into
    // an error.
    this.target = null;
  }
}
