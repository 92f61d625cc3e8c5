/*
 * Connects a PriceView to its inflated layout. The constructor looks up six text views and a blank
 * view by id, stores them in the target's fields, and routes clicks on the blank view and the
 * content view to the target's onClick. unbind undoes this by clearing the target's fields and
 * both listeners. It may run only once per binding, because a second call finds the target already
 * null and throws.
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

public class PriceView_ViewBinding<T extends PriceView> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the blank view's click listener; the target also keeps this same
   * view as mViewBlank.
   */
  private View viewBlank;

  /**
   * The content view has no field on the target and is held here only so its listener can be
   * cleared in unbind.
   */
  private View viewContent;

  @UiThread
  public PriceView_ViewBinding(final T target, View source) {
    // Stored before any lookup so unbind can later reach the target; the anonymous listeners
    // capture the final parameter instead.
    this.target = target;

    View view;
    target.mTvSeatType = Utils.findRequiredViewAsType(source, R.id.tv_seat_type, "field 'mTvSeatType'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDaigouPrice = Utils.findRequiredViewAsType(source, R.id.tv_daigou_price, "field 'mTvDaigouPrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
    target.mTvTaocanPrice = Utils.findRequiredViewAsType(source, R.id.tv_taocan_price, "field 'mTvTaocanPrice'", TextView.class);
    target.mTvYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'mTvYouhuiPrice'", TextView.class);
    // A required lookup throws, naming the field, when the id is absent from source, so a layout
    // missing these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.view_blank, "field 'mViewBlank' and method 'onClick'");
    target.mViewBlank = view;
    viewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views share target.onClick, so the target must tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.view_content, "method 'onClick'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSeatType = null;
    target.mTvTotalPrice = null;
    target.mTvDaigouPrice = null;
    target.mTvDeliverPrice = null;
    target.mTvTaocanPrice = null;
    target.mTvYouhuiPrice = null;
    target.mViewBlank = null;

    // Removing the listeners drops the anonymous objects that hold the target, so the views no
    // longer reference it once unbound.
    viewBlank.setOnClickListener(null);
    viewBlank = null;
    viewContent.setOnClickListener(null);
    viewContent = null;

    this.target = null;
  }
}
