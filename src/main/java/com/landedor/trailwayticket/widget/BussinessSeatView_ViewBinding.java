/*
 * Looks up the subclass's three seat items by id once the base binding has run, throwing if any is
 * missing or of another type. The fields are cleared again on unbind.
 */
package com.landedor.trailwayticket.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class BussinessSeatView_ViewBinding<T extends BussinessSeatView> extends BaseSeatView_ViewBinding<T> {
  @UiThread
  public BussinessSeatView_ViewBinding(T target, View source) {
    super(target, source);

    target.mItemA = Utils.findRequiredViewAsType(source, R.id.item_a, "field 'mItemA'", SeatItemView.class);
    target.mItemB = Utils.findRequiredViewAsType(source, R.id.item_b, "field 'mItemB'", SeatItemView.class);
    target.mItemC = Utils.findRequiredViewAsType(source, R.id.item_c, "field 'mItemC'", SeatItemView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the fields can still be cleared after the base
    // unbind runs.
    T target = this.target;

    super.unbind();

    target.mItemA = null;
    target.mItemB = null;
    target.mItemC = null;
  }
}
