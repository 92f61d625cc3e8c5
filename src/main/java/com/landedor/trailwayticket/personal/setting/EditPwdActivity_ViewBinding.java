/*
 * Connects EditPwdActivity's annotated fields to views found in a source view and routes taps on
 * the submit area to the activity's onClick. unbind reverses both steps. The binding keeps the
 * target only until unbind, so it may be unbound once; a later call throws.
 */
package com.landedor.trailwayticket.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.CaptchaView;

public class EditPwdActivity_ViewBinding<T extends EditPwdActivity> implements Unbinder {
	private View submitLayout;
	protected T target;

	@UiThread
	public EditPwdActivity_ViewBinding(final T target, View source) {
		this.target = target;
		// The quoted field name is used in the exception raised when the id is missing or the view
		// has a different type, so a layout change fails here rather than later.
		target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field \'mEtCaptcha\'", EditText.class);
		target.mCaptchaView = Utils.findRequiredViewAsType(source, R.id.captcha_view, "field \'mCaptchaView\'", CaptchaView.class);
		target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field \'mEtOldPwd\'", EditText.class);
		target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field \'mEtNewPwd\'", EditText.class);
		View view = Utils.findRequiredView(source, R.id.submit_layout, "method \'onClick\'");
		this.submitLayout = view;
		// Butter Knife's debouncing listener drops repeat taps that arrive before it re-enables
		// itself, so a quick double tap does not submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a second unbind throws instead of silently
		// passing.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			target.mEtCaptcha = null;
			target.mCaptchaView = null;
			target.mEtOldPwd = null;
			target.mEtNewPwd = null;
			// The listener is detached before the reference is dropped because the anonymous
			// listener captures target and would otherwise keep the activity reachable through the
			// view.
			this.submitLayout.setOnClickListener(null);
			this.submitLayout = null;
			this.target = null;
		}
	}
}
