/*
 * Connects PwdForgetActivity's fields and reset click to the views inside source. The constructor
 * finds the five fields by id and hooks the reset layout to target.onClick, and unbind undoes all
 * of it. unbind can run only once; a second call throws because target has been cleared.
 */
package com.landedor.trailwayticket.personal.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.widget.CaptchaView;

public class PwdForgetActivity_ViewBinding<T extends PwdForgetActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View view2131689684;

    @UiThread
    public PwdForgetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife fails if the id is absent from source or the view
        // has another type, naming the field in the message.
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
        target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", EditText.class);
        target.mCaptchaView = Utils.findRequiredViewAsType(source, R.id.captcha_view, "field 'mCaptchaView'", CaptchaView.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
        target.mEtCertainPwd = Utils.findRequiredViewAsType(source, R.id.et_certain_pwd, "field 'mEtCertainPwd'", EditText.class);
        view2131689684 = Utils.findRequiredView(source, R.id.reset_layout, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not call onClick twice.
        view2131689684.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtUsername = null;
        target.mEtYanzhengma = null;
        target.mCaptchaView = null;
        target.mEtNewPwd = null;
        target.mEtCertainPwd = null;

        // The listener is removed before the reference is dropped, so the reset view no longer
        // calls into the activity.
        view2131689684.setOnClickListener(null);
        view2131689684 = null;

        this.target = null;
    }
}
