/*
 * Sets the common lifecycle for screens. onCreate inflates the subclass layout, registers the
 * activity with AppManager, binds views, runs initView, and then builds the waiting dialog.
 * onResume and onPause report the page to the analytics SDKs. onDestroy cancels presenter
 * subscriptions, dismisses the dialog and unregisters the activity. Subclasses supply getLayoutId
 * and initView, and may assign mPresenter so its subscriptions get cleared.
 */
package com.landedor.trailwayticket.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tendcloud.tenddata.TCAgent;
import com.landedor.trailwayticket.AppContext;
import com.landedor.trailwayticket.global.AppManager;
import com.landedor.trailwayticket.global.PointUtil;

/**
 * Activity基类
 */

public abstract class BaseActivity<T extends AbsPresenter> extends AppCompatActivity implements BaseView {
    /**
     * Assigned by subclasses; if it is left null, detachView skips it.
     */
    protected T mPresenter;
    protected KProgressHUD mPbDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up the annotated views in the inflated
        // layout.
        setContentView(getLayoutId());
        //添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        //初始化
        initView();

        // Built after initView, so an overridden getPbDialogContent may use state that initView
        // sets.
        mPbDialog = generatePbDialog();
        if (needPbDialogShowWhenStart()) {
            mPbDialog.show();
        }

        PointUtil.receiveDeepLink(getPackageName());
    }

    /**
     * Activity开始时，请求窗口是否要显示
     *
     * @return true:需要显示
     */
    protected boolean needPbDialogShowWhenStart() {
        return false;
    }

    protected String getPbDialogContent() {
        return "请等待...";
    }

    //生成等待窗口
    private KProgressHUD generatePbDialog() {
        // Non-cancellable spinner over a half-dimmed background; the label is read once, here,
        // from getPbDialogContent.
        return KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getPbDialogContent())
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachView();
        mPbDialog.dismiss();
        //结束Activity&从堆栈中移除
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void setPbDialogVisibility(int visibility) {
        // Lazy creation lets this work even when it is called before onCreate assigns the dialog,
        // for example from initView.
        if (mPbDialog == null) {
            mPbDialog = generatePbDialog();
        }
        if (visibility == View.VISIBLE) {
            mPbDialog.show();
        } else {
            // Any value other than View.VISIBLE, such as INVISIBLE or GONE, hides the dialog.
            mPbDialog.dismiss();
        }
    }

    /**
     * 获取页面名称
     *
     * @return 页面名称
     */
    protected String getPageName() {
        // Fully qualified class name, used as the analytics screen name in onResume.
        return getClass().getName();
    }

    /**
     * 获取上下文
     *
     * @return Context
     */
    @Override
    public Context getContext() {

        return this;
    }

    /**
     * 获取资源文件
     *
     * @return layout文件id
     */
    protected abstract
    @LayoutRes
    int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void initView();

    private void detachView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause, so both analytics SDKs see each resume and pause of
        // this page.
        StatService.onResume(this);
        TCAgent.onResume(this);
        //获取Tracker对象
        Tracker tracker = AppContext.get().getDefaultTracker();
        //把页面名称传递给Tracker对象
        tracker.setScreenName(getPageName());
        //发送数据
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        TCAgent.onPause(this);
    }


}
