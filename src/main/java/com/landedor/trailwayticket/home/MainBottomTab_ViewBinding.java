/*
 * Binds MainBottomTab's two icons and two labels to its fields and wires the home and personal
 * layout areas to the tab's click methods. The clicked views are kept in fields so that unbind can
 * detach their listeners as well as clearing the tab's fields and the target reference.
 */
package com.landedor.trailwayticket.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class MainBottomTab_ViewBinding<T extends MainBottomTab> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View homeLayoutView;

  private View personalLayoutView;

  @UiThread
  public MainBottomTab_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mIvPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'mIvPersonal'", ImageView.class);
    target.mTvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'mTvPersonal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'homeLayoutClick'");
    homeLayoutView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until it resets on the main
    // thread, so a rapid double tap calls homeLayoutClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout, "method 'personalLayoutClick'");
    personalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalLayoutClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHome = null;
    target.mTvHome = null;
    target.mIvPersonal = null;
    target.mTvPersonal = null;

    // Clearing the listeners drops the anonymous classes that hold a reference to the tab, before
    // the view references themselves are released.
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    personalLayoutView.setOnClickListener(null);
    personalLayoutView = null;

    this.target = null;
  }
}
