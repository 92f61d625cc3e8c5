/*
 * Binds AddContactActivity's annotated fields and its submit handler to the views under a given
 * source view, and later undoes that binding. The constructor looks up each required view by id
 * and assigns it to the target. It then wires the submit layout to target.onClick through a
 * debouncing listener. unbind clears those fields and the listener, and it can run only once.
 */
package com.landedor.trailwayticket.personal.information.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.HeaderBackView;
import com.landedor.trailwayticket.widget.InfoItemView;

public class AddContactActivity_ViewBinding<T extends AddContactActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View submitLayout;

  @UiThread
  public AddContactActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong view type, so the layout
    // must contain all five.
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", InfoItemView.class);
    target.mItemIdType = Utils.findRequiredViewAsType(source, R.id.item_id_type, "field 'mItemIdType'", InfoItemView.class);
    target.mItemIdNum = Utils.findRequiredViewAsType(source, R.id.item_id_num, "field 'mItemIdNum'", InfoItemView.class);
    target.mItemHumanType = Utils.findRequiredViewAsType(source, R.id.item_human_type, "field 'mItemHumanType'", InfoItemView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderBackView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_layout, "method 'onClick'");
    submitLayout = view;
    // The debouncing listener keeps rapid repeated taps from triggering repeated submits.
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
    // A second unbind throws, because the end of the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemName = null;
    target.mItemIdType = null;
    target.mItemIdNum = null;
    target.mItemHumanType = null;
    target.mHeaderView = null;

    submitLayout.setOnClickListener(null);
    submitLayout = null;

    this.target = null;
  }
}
