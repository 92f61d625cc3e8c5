/*
 * Binds NoticeTipView's views. The constructor finds the notice text and clear icon in source and
 * assigns them to the target's fields. It also attaches a click listener that calls clearNotice.
 * unbind undoes all of this, and a second call throws because the target has already been cleared.
 */
package com.landedor.trailwayticket.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

public class NoticeTipView_ViewBinding<T extends NoticeTipView> implements Unbinder {
  protected T target;

  private View clearNoticeView;

  @UiThread
  public NoticeTipView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    View view;
    // One lookup serves both the field and the click method; the view is kept in clearNoticeView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_notice_clear, "field 'mIvNoticeClear' and method 'clearNotice'");
    target.mIvNoticeClear = Utils.castView(view, R.id.iv_notice_clear, "field 'mIvNoticeClear'", ImageView.class);
    clearNoticeView = view;
    // The debouncing listener suppresses rapid repeat taps, so one double tap does not start
    // clearNotice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNotice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNotice = null;
    target.mIvNoticeClear = null;

    clearNoticeView.setOnClickListener(null);
    clearNoticeView = null;

    this.target = null;
  }
}
