/*
 * Resets a password using a code sent to the entered username. Tapping the captcha view requests a
 * code for the current username and starts the view's looper. Tapping the reset layout checks the
 * fields in screen order, then passes username, new password and code to PwdPrensenter.resetPwd.
 * Missing input is reported by toasting the empty field's own hint text.
 */
package com.landedor.trailwayticket.personal.login;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.widget.CaptchaView;

/**
 * Desc：重置密码的activity
 */
@Router("pwdforget")
public class PwdForgetActivity extends BaseActivity<PwdPrensenter> implements
    PwdPrensenter.PwdView {
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_yanzhengma)
    EditText mEtYanzhengma;
    @BindView(R.id.captcha_view)
    CaptchaView mCaptchaView;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_certain_pwd)
    EditText mEtCertainPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_forget;
    }

    @Override
    protected void initView() {
        // The presenter must exist before any click, because both handlers call it.
        mPresenter = new PwdPrensenter(this);

        mCaptchaView.setOnCaptchaClickListener(new CaptchaView.OnCaptchaClickListener() {
            @Override
            public void onClick() {
                if (TextUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showShortToastSafe(PwdForgetActivity.this,
                        mEtUsername.getHint().toString());
                } else {
                    // The looper starts before sendCaptcha is called, and this class never stops
                    // it.
                    mCaptchaView.startLooper();
                    mPresenter.sendCaptcha(mEtUsername.getText().toString());
                }
            }
        });

    }

    @OnClick(R.id.reset_layout)
    public void onClick() {
        // Only the first empty field is reported. With both the username and the code empty, only
        // the username's hint is shown.
        if (TextUtils.isEmpty(mEtUsername.getText().toString())) {
            ToastUtils.showShortToastSafe(getContext(), mEtUsername.getHint().toString());
        } else if (TextUtils.isEmpty(mEtYanzhengma.getText().toString())) {
            ToastUtils.showShortToastSafe(getContext(), mEtYanzhengma.getHint().toString());
        } else if (TextUtils.isEmpty(mEtNewPwd.getText().toString())) {
            ToastUtils.showShortToastSafe(getContext(), mEtNewPwd.getHint().toString());
        } else if (TextUtils.isEmpty(mEtCertainPwd.getText().toString())) {
            ToastUtils.showShortToastSafe(getContext(), mEtCertainPwd.getHint().toString());
        } else if (!mEtCertainPwd.getText().toString().equals(mEtNewPwd.getText().toString())) {
            ToastUtils.showShortToastSafe(getContext(), "两次密码不一致");
        } else {
            // The argument order is username, new password, then code, which differs from the
            // field order.
            mPresenter.resetPwd(mEtUsername.getText().toString(), mEtNewPwd.getText().toString()
                , mEtYanzhengma.getText().toString());
        }
    }
}
