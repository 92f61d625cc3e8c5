/*
 * Sends a login request off the main thread and handles the reply on it. login shows the progress
 * dialog first, and the success and error callbacks each hide it. A reply with an empty account
 * counts as a failed login. Otherwise the account, password, first prop value and session id are
 * stored through AppUtil.setUser, and the home route opens.
 */
package com.landedor.trailwayticket.personal.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.global.PointUtil;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.LoginEntity;
import com.landedor.trailwayticket.utils.AppUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Desc：登录页的presenter
 */

public class LoginPresenter extends AbsPresenter<LoginPresenter.LoginView> {

    /**
     * Created once in the constructor and reused by every login call.
     */
    UserApi mApi;

    public LoginPresenter(LoginView loginView) {
        super(loginView);
        mApi = ApiUtil.createApi(UserApi.class);
    }

    /**
     * 登陆接口
     *
     * @param account
     * @param pwd
     */
    public void login(final String account, final String pwd) {
        getView().setPbDialogVisibility(View.VISIBLE);
        mSubscriptions.add(mApi.login(account, pwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<LoginEntity>() {
                @Override
                public void call(LoginEntity loginEntity) {
                    getView().setPbDialogVisibility(View.GONE);
                    // A rejected login is detected by a null or empty userAccount in a normal
                    // reply, not by the error callback.
                    if (TextUtils.isEmpty(loginEntity.getUserAccount())) {
                        ToastUtils.showShortToastSafe(getView().getContext(), "登录失败");
                    } else {
                        PointUtil.login(account);
                        // getProps() must hold at least one entry, and only the first entry's prop
                        // value is stored. The password is passed on exactly as typed.
                        AppUtil.setUser(account, pwd,
                            loginEntity.getProps().get(0).getProp()
                                .getPropValue(),
                            loginEntity.getLoginSessionId());
                        // Home opens only after setUser has run, on the success path alone.
                        Routers.open(getView().getContext(), "chuxing://home");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // No toast is shown here; reporting the failure is left to AppUtil.dealError.
                    AppUtil.dealError(throwable);
                    getView().setPbDialogVisibility(View.GONE);
                }
            }));
    }

    /**
     * The callbacks need getContext for the failure toast and for Routers.open.
     */
    public interface LoginView extends BaseView {
        Context getContext();
    }
}
