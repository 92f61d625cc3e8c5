/*
 * Binds the ticket header's six text views and its station-info click target into a TicketTopView,
 * then releases them on unbind. The constructor looks up each view by id under the source view,
 * and ButterKnife's required lookups throw if an id is missing. The station-info view's clicks are
 * forwarded to the target's onClick. unbind nulls every bound field, removes that click listener
 * and drops the target, so it must run only once per binding.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

import me.grantland.widget.AutofitTextView;

public class TicketTopView_ViewBinding<T extends TicketTopView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View stationInfoView;

  @UiThread
  public TicketTopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'mTvStartStation'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvTimeCost = Utils.findRequiredViewAsType(source, R.id.tv_time_cost, "field 'mTvTimeCost'", AutofitTextView.class);
    target.mTvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'mTvEndStation'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_station_info, "method 'onClick'");
    stationInfoView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls target.onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from dereferencing
    // the already-nulled stationInfoView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStartStation = null;
    target.mTvStartTime = null;
    target.mTvNo = null;
    target.mTvTimeCost = null;
    target.mTvEndStation = null;
    target.mTvEndTime = null;

    // The listener is removed before the reference is dropped, because it captures the target and
    // would otherwise keep it reachable through the view.
    stationInfoView.setOnClickListener(null);
    stationInfoView = null;

    this.target = null;
  }
}
