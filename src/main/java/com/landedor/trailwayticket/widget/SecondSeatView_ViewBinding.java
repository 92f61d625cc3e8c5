/*
 * Extends the base binding. super binds the base class's views, then the five seat views are
 * looked up by id and assigned. unbind captures the target first, runs the base unbind, then nulls
 * the five seat fields.
 */
package com.landedor.trailwayticket.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class SecondSeatView_ViewBinding<T extends SecondSeatView> extends BaseSeatView_ViewBinding<T> {
  @UiThread
  public SecondSeatView_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing or the view is not a SeatItemView.
    target.mItemA = Utils.findRequiredViewAsType(source, R.id.item_a, "field 'mItemA'", SeatItemView.class);
    target.mItemB = Utils.findRequiredViewAsType(source, R.id.item_b, "field 'mItemB'", SeatItemView.class);
    target.mItemC = Utils.findRequiredViewAsType(source, R.id.item_c, "field 'mItemC'", SeatItemView.class);
    target.mItemD = Utils.findRequiredViewAsType(source, R.id.item_d, "field 'mItemD'", SeatItemView.class);
    target.mItemE = Utils.findRequiredViewAsType(source, R.id.item_e, "field 'mItemE'", SeatItemView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the seat fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mItemA = null;
    target.mItemB = null;
    target.mItemC = null;
    target.mItemD = null;
    target.mItemE = null;
  }
}
