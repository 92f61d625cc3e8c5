/*
 * Butter Knife binding for AddAddressActivity. The constructor looks up each view, stores it in
 * the activity's annotated fields, and routes clicks on the default checkbox and on the submit
 * layout to the activity's onClick. unbind reverses this by nulling the fields and click
 * listeners, and it may run only once per binding.
 */
package com.landedor.trailwayticket.personal.information.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.HeaderBackView;
import com.landedor.trailwayticket.widget.InfoItemView;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the checkbox click listener; the submit layout below is held
   * the same way.
   */
  private View view2131689615;

  private View view2131689616;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderBackView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", InfoItemView.class);
    target.mItemTel = Utils.findRequiredViewAsType(source, R.id.item_tel, "field 'mItemTel'", InfoItemView.class);
    target.mItemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'mItemAddress'", InfoItemView.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    // The checkbox is both a field and a click target. It is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cb_defaltAddress, "field 'mCbDefaltAddress' and method 'onClick'");
    target.mCbDefaltAddress = Utils.castView(view, R.id.cb_defaltAddress, "field 'mCbDefaltAddress'", AppCompatCheckBox.class);
    view2131689615 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_layout, "method 'onClick'");
    view2131689616 = view;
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
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderView = null;
    target.mItemName = null;
    target.mItemTel = null;
    target.mItemAddress = null;
    target.mEtDetailAddress = null;
    target.mCbDefaltAddress = null;

    // The listeners are cleared before the references are dropped, so the views no longer point
    // back at the activity.
    view2131689615.setOnClickListener(null);
    view2131689615 = null;
    view2131689616.setOnClickListener(null);
    view2131689616 = null;

    this.target = null;
  }
}
