/*
 * Registration screen opened by the "register" route. It collects a phone number, a password typed
 * twice and an SMS code, checks them locally, and passes them to RegisterPresenter, which handles
 * the captcha request, registration, status polling and login. initView creates the presenter and
 * wires the agreement checkbox, the captcha button and the header link. onClick, bound to the
 * login and credentials-type layouts, either validates and submits or opens a picker for the ID
 * type. showError is how the presenter reports failures, and it hides the progress dialog before
 * showing a toast.
 */
package com.landedor.trailwayticket.personal.login;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bean.Register;
import com.landedor.trailwayticket.widget.CaptchaView;
import com.landedor.trailwayticket.widget.HeaderBackView;

@Router("register")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterPresenter.RegisterView {


    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.captcha_view)
    CaptchaView mCaptchaView;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_certain_pwd)
    EditText mEtCertainPwd;
    @BindView(R.id.et_yanzhengma)
    EditText mEtYanzhengma;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_credentials_type)
    TextView mTvCredentialsType;
    @BindView(R.id.et_credentials_id)
    EditText mTvCredentialsId;
    @BindView(R.id.tv_login_text)
    TextView mTvLoginText;
    @BindView(R.id.tv_new_pwd_text)
    TextView mTvNewPwdText;
    @BindView(R.id.tv_certain_pwd_text)
    TextView mTvCertainPwdText;
    @BindView(R.id.tv_yanzhengma_text)
    TextView mTvYanzhengmaText;
    @BindView(R.id.tv_name_text)
    TextView mTvNameText;
    @BindView(R.id.tv_credentials_type_text)
    TextView mTvCredentialsTypeText;
    @BindView(R.id.tv_credentials_id_text)
    TextView mTvCredentialsIdText;
    @BindView(R.id.login_layout)
    LinearLayout mLoginLayout;
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;
    @BindView(R.id.checkbox)
    AppCompatCheckBox mCheckbox;

    /**
     * One Register bean is kept for the activity's lifetime and reused on each submit; only b64
     * and b3 are written to it here.
     */
    private Register mRegister = new Register();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // The presenter is created here, so the listeners set up below and onClick rely on
        // initView having run first.
        mPresenter = new RegisterPresenter(this);
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forces the box back to checked on every change, so it never stays unchecked.
                // When the user unchecks it, this call fires the listener again with isChecked
                // true, and that nested call opens the notice page.
                buttonView.setChecked(true);
                if (isChecked) {//取消勾选时上面的setChecked已再次回调并打开须知
                    Routers.open(RegisterActivity.this, "chuxing://notice/1");
                    overridePendingTransition(R.anim.fade_in, 0);
                }
            }
        });
        mCaptchaView.setOnCaptchaClickListener(new CaptchaView.OnCaptchaClickListener() {
            @Override
            public void onClick() {
                // A code is requested only when the phone field is non-empty; the countdown is
                // started before the request is sent, whatever the request's outcome.
                if (TextUtils.isEmpty(mEtUsername.getText().toString())){
                    ToastUtils.showShortToastSafe(RegisterActivity.this, "请输入手机号");
                    return;
                }
                mCaptchaView.startLooper();
                mPresenter.loadCaptcha(mEtUsername.getText().toString());
            }
        });
        mHeaderView.setOnHeaderClickListener(new HeaderBackView.OnHeaderClickListener() {
            @Override
            public void clickRightText() {
                // The header's right-hand text opens the login route.
                Routers.open(RegisterActivity.this, "chuxing://login");
            }
        });
    }

    @OnClick({R.id.login_layout, R.id.credentials_type_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_layout:
                // Checks run in order and stop at the first problem: empty phone, empty password,
                // empty confirmation, passwords that differ, empty code. For an empty field the
                // toast shows that field's own hint.
                if (TextUtils.isEmpty(mEtUsername.getText().toString())){
                    ToastUtils.showShortToastSafe(this, mEtUsername.getHint());
                }
                else if (TextUtils.isEmpty(mEtNewPwd.getText().toString())){
                    ToastUtils.showShortToastSafe(this, mEtNewPwd.getHint());
                }
                else if (TextUtils.isEmpty(mEtCertainPwd.getText().toString())){
                    ToastUtils.showShortToastSafe(this, mEtCertainPwd.getHint());
                }
                else if (!mEtCertainPwd.getText().toString().equals(mEtNewPwd.getText().toString())){
                    ToastUtils.showShortToastSafe(this, "两次密码不一致");
                }
                else if (TextUtils.isEmpty(mEtYanzhengma.getText().toString())){
                    ToastUtils.showShortToastSafe(this, mEtYanzhengma.getHint());
                }else{
                    // Only the password and the phone number go into the bean; the name,
                    // credential type and ID fields are not read on submit.
                    mRegister.b64 = mEtNewPwd.getText().toString();
                    mRegister.b3 = mEtUsername.getText().toString();
                    // The typed code is passed through unchecked here; RegisterPresenter.register
                    // compares it with the code the server returned.
                    mPresenter.register(mRegister,mEtYanzhengma.getText().toString());
                }
                break;
            case R.id.credentials_type_layout:
                // Builds a new picker with three fixed ID types on each tap.
                OptionPicker picker = new OptionPicker(this, new String[]{
                        "身份证","军人","护照"
                });
                picker.setOffset(2);
                // The picker opens with the first option selected.
                picker.setSelectedIndex(0);
                picker.setTextSize(14);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item){
                        // Only the label changes. Switching to the dark grey colour marks that a
                        // choice was made; the choice is not stored in mRegister.
                        mTvCredentialsType.setText(item);
                        mTvCredentialsType.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorTextDarkGrey));
                    }
                });
                picker.show();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Hides the progress dialog first, so a failure reported by the presenter also ends the
        // loading state.
        setPbDialogVisibility(View.GONE);
        ToastUtils.showShortToastSafe(this, msg);
    }
}
