/*
 * Binds RegisterActivity's annotated fields to views looked up in the given source view, and
 * attaches click listeners to the two views its onClick handles. The constructor resolves each id
 * through ButterKnife's Utils helpers, which throw when a required view is missing or has the
 * wrong type. The two clickable views are kept in fields, because unbind has to detach their
 * listeners. unbind clears every field, detaches both listeners and drops the target; a second
 * call throws.
 */
package com.landedor.trailwayticket.personal.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.CaptchaView;
import com.landedor.trailwayticket.widget.HeaderBackView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View loginLayoutView;

  /**
   * Kept only so unbind can remove the listener from this view, which has no matching field.
   */
  private View credentialsTypeLayoutView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderBackView.class);
    target.mCaptchaView = Utils.findRequiredViewAsType(source, R.id.captcha_view, "field 'mCaptchaView'", CaptchaView.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtCertainPwd = Utils.findRequiredViewAsType(source, R.id.et_certain_pwd, "field 'mEtCertainPwd'", EditText.class);
    target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvCredentialsType = Utils.findRequiredViewAsType(source, R.id.tv_credentials_type, "field 'mTvCredentialsType'", TextView.class);
    target.mTvCredentialsId = Utils.findRequiredViewAsType(source, R.id.et_credentials_id, "field 'mTvCredentialsId'", EditText.class);
    target.mTvLoginText = Utils.findRequiredViewAsType(source, R.id.tv_login_text, "field 'mTvLoginText'", TextView.class);
    target.mTvNewPwdText = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd_text, "field 'mTvNewPwdText'", TextView.class);
    target.mTvCertainPwdText = Utils.findRequiredViewAsType(source, R.id.tv_certain_pwd_text, "field 'mTvCertainPwdText'", TextView.class);
    target.mTvYanzhengmaText = Utils.findRequiredViewAsType(source, R.id.tv_yanzhengma_text, "field 'mTvYanzhengmaText'", TextView.class);
    target.mTvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'mTvNameText'", TextView.class);
    target.mTvCredentialsTypeText = Utils.findRequiredViewAsType(source, R.id.tv_credentials_type_text, "field 'mTvCredentialsTypeText'", TextView.class);
    target.mTvCredentialsIdText = Utils.findRequiredViewAsType(source, R.id.tv_credentials_id_text, "field 'mTvCredentialsIdText'", TextView.class);
    // login_layout is both a field and a click target, so it is found untyped first, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout' and method 'onClick'");
    target.mLoginLayout = Utils.castView(view, R.id.login_layout, "field 'mLoginLayout'", LinearLayout.class);
    loginLayoutView = view;
    // Wraps the click so rapid repeated taps are dropped before the call reaches target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", AppCompatCheckBox.class);
    // credentials_type_layout is looked up only for its click; no field holds it.
    view = Utils.findRequiredView(source, R.id.credentials_type_layout, "method 'onClick'");
    credentialsTypeLayoutView = view;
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
    // Makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer refers to the views after unbinding.
    target.mHeaderView = null;
    target.mCaptchaView = null;
    target.mEtUsername = null;
    target.mEtNewPwd = null;
    target.mEtCertainPwd = null;
    target.mEtYanzhengma = null;
    target.mEtName = null;
    target.mTvCredentialsType = null;
    target.mTvCredentialsId = null;
    target.mTvLoginText = null;
    target.mTvNewPwdText = null;
    target.mTvCertainPwdText = null;
    target.mTvYanzhengmaText = null;
    target.mTvNameText = null;
    target.mTvCredentialsTypeText = null;
    target.mTvCredentialsIdText = null;
    target.mLoginLayout = null;
    target.mActivityRegister = null;
    target.mCheckbox = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the activity.
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    credentialsTypeLayoutView.setOnClickListener(null);
    credentialsTypeLayoutView = null;

    this.target = null;
  }
}
