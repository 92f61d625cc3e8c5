/*
 * Wires a TicketListAdapter.HeaderViewHolder to its header layout. The constructor looks up each
 * view by id in source and stores it in the holder's matching field, and unbind clears those
 * fields again. The holder's views exist only after this constructor has run, and unbind may run
 * only once.
 */
package com.landedor.trailwayticket.order.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

import me.grantland.widget.AutofitTextView;

public class TicketListAdapter$HeaderViewHolder_ViewBinding<T extends TicketListAdapter.HeaderViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public TicketListAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws, naming the quoted field, if the id is
    // not found under source. The typed variants also cast the view to the given class.
    target.ticketLayout = Utils.findRequiredView(source, R.id.ticket_layout, "field 'ticketLayout'");
    target.mIvNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'mIvNo'", AutofitTextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", AutofitTextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", AutofitTextView.class);
    target.mTvTimeCost = Utils.findRequiredViewAsType(source, R.id.tv_time_cost, "field 'mTvTimeCost'", AutofitTextView.class);
    target.mTvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'mTvStartStation'", AutofitTextView.class);
    target.mTvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'mTvEndStation'", AutofitTextView.class);
    target.mTvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'mTvTicketStatus'", AutofitTextView.class);
    target.mTvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'mTvTicketNum'", AutofitTextView.class);
    target.mHvaTicketLayout = Utils.findRequiredViewAsType(source, R.id.hva_ticket_layout, "field 'mHvaTicketLayout'", LinearLayout.class);
    target.mTvNoTicket = Utils.findRequiredViewAsType(source, R.id.tv_no_ticket, "field 'mTvNoTicket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketLayout = null;
    target.mIvNo = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvTimeCost = null;
    target.mTvStartStation = null;
    target.mTvEndStation = null;
    target.mTvTicketStatus = null;
    target.mTvTicketNum = null;
    target.mHvaTicketLayout = null;
    target.mTvNoTicket = null;

    this.target = null;
  }
}
