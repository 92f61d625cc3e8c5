/*
 * Binds OrderDetailActivity's views and its button click. The constructor looks up each required
 * view by id in source and stores it in the matching field of target, then gives the tracking
 * button a click listener that calls target.onClick. unbind reverses this: it clears every field,
 * detaches that listener and drops the target, so a second unbind throws.
 */
package com.landedor.trailwayticket.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View mTvTrackDeliverView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type, so layout and fields must stay in step.
    target.mPassengerView = Utils.findRequiredViewAsType(source, R.id.passenger_view, "field 'mPassengerView'", OrderDetailPassengerView.class);
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneeTel = Utils.findRequiredViewAsType(source, R.id.tv_consignee_tel, "field 'mTvConsigneeTel'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
    target.mTvMealName = Utils.findRequiredViewAsType(source, R.id.tv_meal_name, "field 'mTvMealName'", TextView.class);
    target.mTvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company, "field 'mTvInsuranceCompany'", TextView.class);
    target.mTvReceiptInfo = Utils.findRequiredViewAsType(source, R.id.tv_receipt_info, "field 'mTvReceiptInfo'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDaigouPrice = Utils.findRequiredViewAsType(source, R.id.tv_daigou_price, "field 'mTvDaigouPrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
    target.mTvTaocanPrice = Utils.findRequiredViewAsType(source, R.id.tv_taocan_price, "field 'mTvTaocanPrice'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // The description names both the field and onClick because this one view serves both.
    View view = Utils.findRequiredView(source, R.id.tv_track_deliver, "field 'mTvTrackDeliver' and method 'onClick'");
    target.mTvTrackDeliver = Utils.castView(view, R.id.tv_track_deliver, "field 'mTvTrackDeliver'", TextView.class);
    mTvTrackDeliverView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap does not open two screens.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPassengerView = null;
    target.mTvConsigneeName = null;
    target.mTvConsigneeTel = null;
    target.mTvConsigneeAddress = null;
    target.mTvMealName = null;
    target.mTvInsuranceCompany = null;
    target.mTvReceiptInfo = null;
    target.mTvOrderTime = null;
    target.mTvPayTime = null;
    target.mTvPayment = null;
    target.mTvOrderNo = null;
    target.mTvStatus = null;
    target.mTvPrice = null;
    target.mTvDaigouPrice = null;
    target.mTvDeliverPrice = null;
    target.mTvTaocanPrice = null;
    target.mTvCouponPrice = null;
    target.mTvTotalPrice = null;
    target.mTvTrackDeliver = null;

    // The listener captures target, so removing it keeps the view from holding the activity after
    // unbinding.
    mTvTrackDeliverView.setOnClickListener(null);
    mTvTrackDeliverView = null;

    this.target = null;
  }
}
