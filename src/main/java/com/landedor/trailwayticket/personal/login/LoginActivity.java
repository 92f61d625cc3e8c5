/*
 * Collects an account and password and hands them to LoginPresenter, refusing to submit while
 * either field is empty. The header's right text opens registration, and a separate link opens
 * password reset. Both header actions record an analytics event through PointUtil. Navigation uses
 * route strings under the chuxing scheme.
 */
package com.landedor.trailwayticket.personal.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.global.PointUtil;
import com.landedor.trailwayticket.widget.HeaderBackView;

/**
 * Desc：登录页
 */
@Router("login")
public class LoginActivity extends BaseActivity implements
    LoginPresenter.LoginView {

    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    /**
     * Kept in its own field; this activity extends BaseActivity without a presenter type argument.
     */
    private LoginPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mPresenter = new LoginPresenter(this);
        mHeaderView.setOnHeaderClickListener(new HeaderBackView.OnHeaderClickListener() {
            @Override
            public void clickRightText() {
                PointUtil.onEvent("个人中心-设置-登录-注册");
                Routers.open(LoginActivity.this, "chuxing://register");
            }

            @Override
            public void clickBack() {
                // Only the event is recorded here; this callback starts no navigation.
                PointUtil.onEvent("个人中心-设置-登录-返回");
            }
        });
    }

    @OnClick({R.id.tv_pwd_forget, R.id.login_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_layout:
                // An empty username and an empty password show the same toast, so the message does
                // not say which field is missing. TextUtils.isEmpty lets whitespace-only input
                // through.
                if (TextUtils.isEmpty(mEtUsername.getText().toString())) {
                    ToastUtils.showShortToastSafe(this, "登录出错");
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    ToastUtils.showShortToastSafe(this, "登录出错");
                } else {
                    // Both fields are read again at call time and passed untrimmed.
                    mPresenter.login(mEtUsername.getText().toString(), mEtPwd.getText()
                        .toString());
                }
                break;
            case R.id.tv_pwd_forget:
                Routers.open(this, "chuxing://pwdforget");
                break;
        }
    }

    @Override
    protected String getPbDialogContent() {
        // Text for the progress dialog that LoginPresenter.login makes visible.
        return "登录中...";
    }
}
