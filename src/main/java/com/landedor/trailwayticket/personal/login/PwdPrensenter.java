/*
 * Drives the password reset and password change screens: sendCaptcha asks the server to text a
 * code to a phone number and keeps the code the server returns, and resetPwd and changePwd check
 * the user's typed code against that stored value before sending a signed request. Each request is
 * signed from a path string plus the current time in milliseconds. Each runs on the io scheduler,
 * delivers its result on the Android main thread, and is added to mSubscriptions from
 * AbsPresenter. sendCaptcha has to succeed before either password call can pass its code check.
 */
package com.landedor.trailwayticket.personal.login;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.Captcha;
import com.landedor.trailwayticket.bean.ChangePwd;
import com.landedor.trailwayticket.bean.Password;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.CaptchaEntity;
import com.landedor.trailwayticket.http.entity.PwdEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PwdPrensenter extends AbsPresenter<PwdPrensenter.PwdView> {

    /**
     * Adds no methods; the presenter only uses the BaseView calls getContext and
     * setPbDialogVisibility.
     */
    public interface PwdView extends BaseView{
    }


    /**
     * Holds the code from the last successful captcha reply; each new reply overwrites it, and
     * both password methods compare against it with a case-sensitive equals.
     */
    private String mCaptcha = "";

    private UserApi mApi;

    public PwdPrensenter(PwdView view) {
        super(view);
        // The API proxy is created once per presenter and shared by all three requests.
        mApi = ApiUtil.createApi(UserApi.class);
    }

    /**
     * 发送验证码
     * @param tel 手机号
     */
    public void sendCaptcha(String tel){
        final Captcha captcha = new Captcha();
        captcha.phone_no = tel;
        // The timestamp is sent as a decimal string of milliseconds, e.g. 1500000000000 becomes
        // "1500000000000", and the same string feeds the signature so the two agree.
        String t = ((Long)TimeUtils.getCurTimeMills()).toString();
        // The Captcha bean's string form is URL-encoded as UTF-8, and that encoded text is both
        // the request payload and an input to the signature.
        String encode = EncodeUtils.urlEncode(captcha.toString(),"UTF-8");
        String signature = EncryptionUtil.getEncoding("data/sms_ac/new", encode, t);
        mSubscriptions.add(mApi.getCaptcha(encode, t, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CaptchaEntity>() {
                    @Override
                    public void call(CaptchaEntity captchaEntity) {
                        // Only the returned code is kept; the user is told nothing on success.
                        mCaptcha = captchaEntity.getA_code();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the error goes to AppUtil.dealError and mCaptcha keeps
                        // whatever value it had before.
                        AppUtil.dealError(throwable);
                    }
                }));
    }

    /**
     * 重置密码
     * @param tel 手机号
     * @param pwd 密码
     * @param captcha 验证码
     */
    public void resetPwd(final String tel, String pwd, String captcha){
        // The typed code must match the stored one exactly; otherwise a toast reports a wrong code
        // and no request is sent.
        if (!mCaptcha.equals(captcha)){
            ToastUtils.showShortToastSafe(getView().getContext(), "验证码不正确");
            return;
        }
        Password password = new Password();
        password.b1 = pwd;
        String t = ((Long)TimeUtils.getCurTimeMills()).toString();
        // The phone number is put into the path before signing, so tel 13800000000 gives the
        // signed path data/@@resetmypwd/13800000000; unlike the captcha call, this signature takes
        // no payload.
        String url = "data/@@resetmypwd/{tel}".replace("{tel}",tel);
        String signature = EncryptionUtil.getEncoding(url,t);
        mSubscriptions.add(mApi.resetPwd(tel, password.toString(), t, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PwdEntity>() {
                    @Override
                    public void call(PwdEntity pwdEntity) {
                        // The progress dialog is hidden in both the success and the failure
                        // callbacks.
                        getView().setPbDialogVisibility(View.GONE);
                        // An rv of "0" counts as success, and the view's context is then cast to
                        // Activity and finished, so this view must be backed by an Activity.
                        if ("0".equals(pwdEntity.getResult().getRv())){
                            ToastUtils.showShortToastSafe(getView().getContext(), "重置成功");
                            ((Activity)getView().getContext()).finish();
                        }else{
                            ToastUtils.showShortToastSafe(getView().getContext(), "重置失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().setPbDialogVisibility(View.GONE);
                        AppUtil.dealError(throwable);
                    }
                }));
    }

    /**
     * 修改密码
     * @param tel 手机号
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param captcha 验证码
     */
    public void changePwd(final String tel, String oldPwd, String newPwd, String captcha){
        if (!mCaptcha.equals(captcha)){
            ToastUtils.showShortToastSafe(getView().getContext(), "验证码不正确");
            return;
        }
        // The new password goes into b1 and the old one into b2 before the bean is turned into the
        // request body.
        ChangePwd pwd = new ChangePwd();
        pwd.b1 = newPwd;
        pwd.b2 = oldPwd;
        String t = ((Long)TimeUtils.getCurTimeMills()).toString();
        // Same signing scheme as resetPwd, with the phone number put into the change path.
        String url = "data/@@chgmypwd/{tel}".replace("{tel}",tel);
        String signature = EncryptionUtil.getEncoding(url,t);
        mSubscriptions.add(mApi.changePwd(tel, pwd.toString(), t, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PwdEntity>() {
                    @Override
                    public void call(PwdEntity pwdEntity) {
                        getView().setPbDialogVisibility(View.GONE);
                        if ("0".equals(pwdEntity.getResult().getRv())){
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改成功");
                            ((Activity)getView().getContext()).finish();
                        }else{
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Hides the dialog before handing the error to AppUtil.dealError, matching
                        // the success path.
                        getView().setPbDialogVisibility(View.GONE);
                        AppUtil.dealError(throwable);
                    }
                }));
    }

}
