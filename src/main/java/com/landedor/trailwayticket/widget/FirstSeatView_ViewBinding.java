/*
 * Looks up the subclass's four seat items by id once the base binding has run, throwing if any is
 * missing or of another type. All four fields are cleared again on unbind.
 */
package com.landedor.trailwayticket.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class FirstSeatView_ViewBinding<T extends FirstSeatView> extends BaseSeatView_ViewBinding<T> {
  @UiThread
  public FirstSeatView_ViewBinding(T target, View source) {
    super(target, source);

    target.mItemA = Utils.findRequiredViewAsType(source, R.id.item_a, "field 'mItemA'", SeatItemView.class);
    target.mItemB = Utils.findRequiredViewAsType(source, R.id.item_b, "field 'mItemB'", SeatItemView.class);
    target.mItemC = Utils.findRequiredViewAsType(source, R.id.item_c, "field 'mItemC'", SeatItemView.class);
    target.mItemD = Utils.findRequiredViewAsType(source, R.id.item_d, "field 'mItemD'", SeatItemView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the four fields can still be cleared after the base
    // unbind runs.
    T target = this.target;

    super.unbind();

    target.mItemA = null;
    target.mItemB = null;
    target.mItemC = null;
    target.mItemD = null;
  }
}
