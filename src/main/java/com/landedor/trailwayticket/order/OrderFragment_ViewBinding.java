/*
 * Binds OrderFragment's annotated fields to views in its layout and attaches click handlers that
 * forward to dateClick and clickSearch. The two views carrying those handlers are kept in fields
 * so that unbind can detach them later. unbind clears every bound field and listener, and a second
 * call fails.
 */
package com.landedor.trailwayticket.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.NoticeTipView;

import me.wangyuwei.banner.BannerView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the date view so unbind can remove its click listener.
   */
  private View view2131689703;

  /**
   * Holds the search area so unbind can remove its click listener.
   */
  private View view2131689757;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNoticeTipView = Utils.findRequiredViewAsType(source, R.id.notice_tip_view, "field 'mNoticeTipView'", NoticeTipView.class);
    // A single lookup serves both the field and the click handler. The description names both, so
    // a missing view reports which bindings needed it.
    View view = Utils.findRequiredView(source, R.id.date_view, "field 'mDateView' and method 'dateClick'");
    target.mDateView = Utils.castView(view, R.id.date_view, "field 'mDateView'", HomeDateView.class);
    view2131689703 = view;
    // The debouncing listener drops rapid repeat clicks before they reach dateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick();
      }
    });
    target.mStationSelectView = Utils.findRequiredViewAsType(source, R.id.station_select_view, "field 'mStationSelectView'", HomeLocationExchangeView.class);
    target.mSwitchShowGd = Utils.findRequiredViewAsType(source, R.id.switch_show_gd, "field 'mSwitchShowGd'", SwitchCompat.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    // The search area has no field, only a click method, so the view is kept only for the
    // listener.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'clickSearch'");
    view2131689757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNoticeTipView = null;
    target.mDateView = null;
    target.mStationSelectView = null;
    target.mSwitchShowGd = null;
    target.mBannerView = null;

    // Removing the listeners keeps the views from holding the fragment through their anonymous
    // click handlers.
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;

    this.target = null;
  }
}
