/*
 * Fills the ticket detail activity's view fields from a layout and routes taps on seven of those
 * views to the activity's single onClick, then undoes both in unbind. The constructor resolves
 * each field by id inside source and checks the view's type. ButterKnife's required lookups throw
 * when an id is absent, so the layout must contain every one of these ids. Each clickable view is
 * also held in a private field of this object, so unbind can detach its listener without going
 * through target. Construction comes first and unbind may run once; a second call throws because
 * target has been cleared.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.HeaderBackView;

/**
 * The type parameter lets a subclass of TicketDetailActivity be bound with the same set of fields.
 * Every field written here must be reachable on T, so renaming or removing one in the activity
 * breaks this class.
 */
public class TicketDetailActivity_ViewBinding<T extends TicketDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled at the end of unbind, which
   * is also how unbind detects a repeat call.
   */
  protected T target;

  /**
   * Raw view behind mAddressLayout, kept apart from the target's field so its click listener can
   * still be removed in unbind after that field is nulled; the other six View fields below play
   * the same role for their rows.
   */
  private View mAddressLayoutView;

  private View mCouponLayoutView;

  private View mTicketInsuranceLayoutView;

  private View mTicketDeliverLayoutView;

  private View mTvBuyView;

  private View mPayTypeLayoutView;

  private View mPriceLayoutView;

  /**
   * Must run on the UI thread. source is the root searched for every id, and the description
   * strings are used only in the exception message when a lookup fails.
   */
  @UiThread
  public TicketDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up the id and casts in one step; a missing view, or one of another class, throws
    // instead of leaving the field null.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderBackView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", TicketTopView.class);
    target.mTvTicketType = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'mTvTicketType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", LinearLayout.class);
    target.mAddPassengerView = Utils.findRequiredViewAsType(source, R.id.add_passenger_view, "field 'mAddPassengerView'", AddPassengerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvEnterAddress = Utils.findRequiredViewAsType(source, R.id.iv_enter_address, "field 'mIvEnterAddress'", ImageView.class);
    // Clickable views take two steps: a plain lookup first, so that the same View can be both cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout' and method 'onClick'");
    target.mAddressLayout = Utils.castView(view, R.id.address_layout, "field 'mAddressLayout'", RelativeLayout.class);
    mAddressLayoutView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, so the activity must tell the views
        // apart by the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.mIvEnterCoupon = Utils.findRequiredViewAsType(source, R.id.iv_enter_coupon, "field 'mIvEnterCoupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'mCouponLayout' and method 'onClick'");
    target.mCouponLayout = Utils.castView(view, R.id.coupon_layout, "field 'mCouponLayout'", RelativeLayout.class);
    mCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvEnterInsurance = Utils.findRequiredViewAsType(source, R.id.iv_enter_insurance, "field 'mIvEnterInsurance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ticket_insurance_layout, "field 'mTicketInsuranceLayout' and method 'onClick'");
    target.mTicketInsuranceLayout = Utils.castView(view, R.id.ticket_insurance_layout, "field 'mTicketInsuranceLayout'", RelativeLayout.class);
    mTicketInsuranceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvEnterDeliver = Utils.findRequiredViewAsType(source, R.id.iv_enter_deliver, "field 'mIvEnterDeliver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ticket_deliver_layout, "field 'mTicketDeliverLayout' and method 'onClick'");
    target.mTicketDeliverLayout = Utils.castView(view, R.id.ticket_deliver_layout, "field 'mTicketDeliverLayout'", RelativeLayout.class);
    mTicketDeliverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buy button is the only TextView wired to onClick; the other six clickable views are
    // layout containers.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    mTvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'mTvAddressHint'", TextView.class);
    target.mTvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'mTvInsurance'", TextView.class);
    target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mSeatLayout = Utils.findRequiredViewAsType(source, R.id.seat_layout, "field 'mSeatLayout'", FrameLayout.class);
    target.mIvPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'mIvPayType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_type_layout, "field 'mPayTypeLayout' and method 'onClick'");
    target.mPayTypeLayout = Utils.castView(view, R.id.pay_type_layout, "field 'mPayTypeLayout'", RelativeLayout.class);
    mPayTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'mTvRealPrice'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", PriceView.class);
    target.mIvTotalPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_total_price_down, "field 'mIvTotalPriceDown'", ImageView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    // The price layout is cast to LinearLayout, while the other clickable rows are
    // RelativeLayouts, so changing its tag in the layout file means changing this type too.
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout' and method 'onClick'");
    target.mPriceLayout = Utils.castView(view, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    mPriceLayoutView = view;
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
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Resets the same set of fields the constructor filled; adding a binding means adding its
    // reset here as well.
    target.mHeaderView = null;
    target.mTopView = null;
    target.mTvTicketType = null;
    target.mTvPrice = null;
    target.mBottomView = null;
    target.mAddPassengerView = null;
    target.mTvName = null;
    target.mTvTel = null;
    target.mTvAddress = null;
    target.mIvEnterAddress = null;
    target.mAddressLayout = null;
    target.mIvEnterCoupon = null;
    target.mCouponLayout = null;
    target.mIvEnterInsurance = null;
    target.mTicketInsuranceLayout = null;
    target.mIvEnterDeliver = null;
    target.mTicketDeliverLayout = null;
    target.mTvBuy = null;
    target.mTvAddressHint = null;
    target.mTvInsurance = null;
    target.mTvDelivery = null;
    target.mTvPayType = null;
    target.mSeatLayout = null;
    target.mIvPayType = null;
    target.mPayTypeLayout = null;
    target.mTvRealPrice = null;
    target.mPriceView = null;
    target.mIvTotalPriceDown = null;
    target.mTvCouponPrice = null;
    target.mPriceLayout = null;

    // Listeners are removed through the private copies, because the target's fields have already
    // been set to null above.
    mAddressLayoutView.setOnClickListener(null);
    mAddressLayoutView = null;
    mCouponLayoutView.setOnClickListener(null);
    mCouponLayoutView = null;
    mTicketInsuranceLayoutView.setOnClickListener(null);
    mTicketInsuranceLayoutView = null;
    mTicketDeliverLayoutView.setOnClickListener(null);
    mTicketDeliverLayoutView = null;
    mTvBuyView.setOnClickListener(null);
    mTvBuyView = null;
    mPayTypeLayoutView.setOnClickListener(null);
    mPayTypeLayoutView = null;
    mPriceLayoutView.setOnClickListener(null);
    mPriceLayoutView = null;

    // Clearing target last marks the binder as spent for the check at the top.
    this.target = null;
  }
}
