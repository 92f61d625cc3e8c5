/*
 * Binds the four views of a passenger picker row into PopSelectPassengerVH's fields by id,
 * checking each view's type, and clears those fields again on unbind. The constructor needs the
 * row's root view as source. Unbind may run once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

import me.grantland.widget.AutofitTextView;

public class PopSelectPassenger$PopSelectPassengerAdapter$PopSelectPassengerVH_ViewBinding<T extends PopSelectPassenger.PopSelectPassengerAdapter.PopSelectPassengerVH> implements Unbinder {
  protected T target;

  @UiThread
  public PopSelectPassenger$PopSelectPassengerAdapter$PopSelectPassengerVH_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", AppCompatCheckBox.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AutofitTextView.class);
    target.mTvHumanType = Utils.findRequiredViewAsType(source, R.id.tv_human_type, "field 'mTvHumanType'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.mCheckbox = null;
    target.mTvName = null;
    target.mTvHumanType = null;
    target.mTvIdNumber = null;

    // A null target is what marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
