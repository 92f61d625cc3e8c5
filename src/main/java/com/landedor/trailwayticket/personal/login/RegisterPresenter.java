/*
 * Runs registration as a chain of requests. loadCaptcha stores the server's SMS code, and register
 * checks the typed code against it and posts the signed registration. A positive reply starts
 * loadRegStatus, which polls the account's status a limited number of times; once the status
 * reports done, login signs the user in, saves the session through AppUtil and opens the home
 * route. Every request runs on the io scheduler, reports on the main thread and is tracked in
 * mSubscriptions. mRequestRegStatusTimes is the shared countdown that polling decrements, and it
 * is reset when it runs out.
 */
package com.landedor.trailwayticket.personal.login;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.Captcha;
import com.landedor.trailwayticket.bean.Register;
import com.landedor.trailwayticket.global.PointUtil;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.CaptchaEntity;
import com.landedor.trailwayticket.http.entity.LoginEntity;
import com.landedor.trailwayticket.http.entity.RegStatusEntity;
import com.landedor.trailwayticket.http.entity.RegisterEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends AbsPresenter<RegisterPresenter.RegisterView> {

    public interface RegisterView extends BaseView{
        /**
         * Used for refusals reported by the server and for the polling limit; the activity hides
         * the progress dialog inside it.
         */
        void showError(String error);
    }

    private static final int TOTAL_REQUEST_TIMES = 10;//总共请求次数
    private static final long REQUEST_INTERVAL = 1000;//再次请求注册状态前的等待毫秒数

    /**
     * Holds the code from the last successful captcha reply; register compares the typed code
     * against it.
     */
    private String mCaptcha = "";

    private UserApi mApi;
    /**
     * Counts down from TOTAL_REQUEST_TIMES as polling goes on, and is reset to TOTAL_REQUEST_TIMES
     * only when it reaches zero.
     */
    private int mRequestRegStatusTimes = TOTAL_REQUEST_TIMES;//注册状态请求，用于记录剩余次数

    public RegisterPresenter(RegisterView view) {
        super(view);
        mApi = ApiUtil.createApi(UserApi.class);
    }

    /**
     * 加载验证码
     * @param phone 手机号
     */
    public void loadCaptcha(String phone){
        Captcha captcha = new Captcha();
        captcha.phone_no = phone;
        String t = ((Long)TimeUtils.getCurTimeMills()).toString();
        String encode = EncodeUtils.urlEncode(captcha.toString(),"UTF-8");
        String signature = EncryptionUtil.getEncoding("data/sms_ac/new", encode, t);
        mSubscriptions.add(mApi.getCaptcha(encode, t, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CaptchaEntity>() {
                    @Override
                    public void call(CaptchaEntity captchaEntity) {
                        // Only the code is stored; failures go to AppUtil.dealError and leave the
                        // previous value in place.
                        mCaptcha = captchaEntity.getA_code();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                    }
                }));
    }

    /**
     * 注册
     * @param register 注册对象
     * @param captcha 验证码
     */
    public void register(final Register register, String captcha){
        // A mismatched code stops everything before the dialog is shown or any request is sent.
        if (!mCaptcha.equals(captcha)){
            ToastUtils.showShortToastSafe(getView().getContext(), "验证码不正确");
            return;
        }
        getView().setPbDialogVisibility(View.VISIBLE);
        String t = ((Long)TimeUtils.getCurTimeMills()).toString();
        // The registration path is signed with the timestamp alone; the bean's string form is sent
        // as the body.
        String signature = EncryptionUtil.getEncoding("new/@@reg", t);
        mSubscriptions.add(mApi.register(register.toString(), t, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RegisterEntity>() {
                    @Override
                    public void call(RegisterEntity registerEntity) {
                        // An rv of "0" with s1 "1" starts status polling. An rv of "0" with any
                        // other s1 reports that the account is already registered, and any other
                        // rv reports a failed registration.
                        if ("0".equals(registerEntity.getResult().getRv())){
                            if ("1".equals(registerEntity.getResult().getS1())){
                                loadRegStatus(register);
                            }else{
                                getView().showError("该账号已被注册");
                            }
                        }else{
                            getView().showError("注册失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }));
    }

    /**
     * 循环请求注册状态（第一次之后每次间隔REQUEST_INTERVAL），直到注册完成或剩余次数用完
     * @param register 注册信息
     */
    private void loadRegStatus(final Register register){
        // Decrements before checking. The first call moves 10 to 9 and sends at once; the calls at
        // 8 down to 1 each wait REQUEST_INTERVAL first; the call that reaches 0 stops. That gives
        // at most 9 status requests and about 8 seconds of waiting.
        mRequestRegStatusTimes--;
        if (mRequestRegStatusTimes <= 0){//剩余次数用完，中断请求
            mRequestRegStatusTimes = TOTAL_REQUEST_TIMES;
            // Clearing mSubscriptions drops every request it tracks, and showError then ends the
            // loading state.
            mSubscriptions.clear();
            getView().showError("发生异常");
        }else{
            String t = ((Long)TimeUtils.getCurTimeMills()).toString();
            // The account in the path is b3, which RegisterActivity fills from the phone field.
            String url = "data/@@regstatus/{account}".replace("{account}",register.b3);
            String signature = EncryptionUtil.getEncoding(url,t);
            mSubscriptions.add(mApi.getRegStatus(register.b3, t, signature)
                    .delaySubscription(mRequestRegStatusTimes < TOTAL_REQUEST_TIMES - 1 ? REQUEST_INTERVAL : 0, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RegStatusEntity>() {
                        @Override
                        public void call(RegStatusEntity regStatusEntity) {
                            // A b2 of "0" means registration is finished, so tracked requests are
                            // cleared and login starts; any other value uses up another attempt.
                            if ("0".equals(regStatusEntity.getB2())){
                                mSubscriptions.clear();
                                login(register);
                            }else{
                                loadRegStatus(register);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtil.dealError(throwable);
                            // A failed request also uses up an attempt, so errors and "not done
                            // yet" replies share the same limit.
                            loadRegStatus(register);
                        }
                    }));
        }
    }

    /**
     * 登录
     * @param register 注册对象
     */
    private void login(final Register register){
        // Logs in with b3 and b64, the phone and password that RegisterActivity set, with no
        // signature.
        mSubscriptions.add(mApi.login(register.b3, register.b64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginEntity>() {
                    @Override
                    public void call(LoginEntity loginEntity) {
                        // An empty account in the reply counts as a failed login.
                        if (TextUtils.isEmpty(loginEntity.getUserAccount())){
                            getView().showError("登录失败");
                        }else{
                            PointUtil.register(register.b3);
                            // Stores the phone number, the password, the value of the first entry
                            // in props and the session id as the current user.
                            AppUtil.setUser(register.b3, register.b64,
                                    loginEntity.getProps().get(0).getProp().getPropValue(),
                                    loginEntity.getLoginSessionId());
                            getView().setPbDialogVisibility(View.GONE);
                            // The dialog is hidden before the home route opens.
                            Routers.open(getView().getContext(),"chuxing://home");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                })
        );
    }

}
