/*
 * Runs the personal-center screen: a header with member name and points, an order section with
 * pending-order badges, and rows that open other screens. Each onResume refreshes the header from
 * AppUtil and starts an AppThread with argument 2. While the view exists, two EventBus events
 * arrive on the main thread: MemberInfoUpdate re-runs the header refresh and OrderListChanged
 * updates the order badges. Frequent-information and coupon rows open only when AppUtil.isLogin
 * passes. The service row asks before dialing the service number, and the about row opens a notice
 * page.
 */
package com.landedor.trailwayticket.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseFragment;
import com.landedor.trailwayticket.bus.MemberInfoUpdate;
import com.landedor.trailwayticket.bus.OrderListChanged;
import com.landedor.trailwayticket.global.AppThread;
import com.landedor.trailwayticket.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment {


    @BindView(R.id.top_view)
    PersonalTopView mTopView;
    @BindView(R.id.order_layout)
    PersonalOrderView mOrderLayout;

    public PersonalFragment() {
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView() {

    }


    /**
     * Only the two member rows are gated by the login check; the service dialog and the about page
     * open for anyone.
     */
    @OnClick({R.id.frequently_information, R.id.coupon_layout, R.id.service_layout, R.id.about_us_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frequently_information:
                if (AppUtil.isLogin(getActivity())) {
                    Routers.open(getActivity(), "chuxing://frequentlyinformation");
                }
                break;
            case R.id.coupon_layout:
                if (AppUtil.isLogin(getActivity())) {
                // Path segment 1 is read by CouponActivity as TYPE_COMMON, the normal coupon list.
                Routers.open(getActivity(), "chuxing://coupon/1");
                }
                break;
            case R.id.service_layout:
                // Declared final so both button listeners can dismiss the same dialog.
                final MaterialDialog dialog = new MaterialDialog(getContext());
                // The two button texts pair with the two listeners below: the first only closes
                // the dialog, the second dials.
                dialog.btnText("取消", "拨打")
                        .isTitleShow(false)
                        .content("拨打热线 " + getString(R.string.service_tel))
                        .setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        Intent intent = new Intent();
                                        // ACTION_CALL places the call straight away instead of
                                        // only opening the dialer, so the app needs the CALL_PHONE
                                        // permission for it.
                                        intent.setAction(Intent.ACTION_CALL);
                                        // The dialed number is the same service_tel string shown
                                        // in the dialog text.
                                        Uri data = Uri.parse("tel:" + getString(R.string.service_tel));
                                        intent.setData(data);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                dialog.show();
                break;
            case R.id.about_us_layout:
                Routers.open(getActivity(), "chuxing://notice/2");
                // Called right after the route starts its activity, so the fade-in applies to that
                // transition.
                getActivity().overridePendingTransition(R.anim.fade_in, 0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here, not just on events, picks up a login or logout that happened while
        // another screen was in front.
        updateMemberInfo();
        new AppThread(2).start();
    }

    /**
     * Logged in: fills name and points from AppUtil.getUser(). Otherwise clear() blanks the header
     * and hides the points row.
     */
    private void updateMemberInfo() {
        if (AppUtil.isLogin()) {
            mTopView.setName(AppUtil.getUser().name);
            mTopView.setJifen(AppUtil.getUser().jifen);
        } else {
            mTopView.clear();
        }
    }


    /**
     * MAIN delivery lets the handler touch views even when the event is posted from a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberInfoUpdate memberInfoUpdate) {
        updateMemberInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderListChanged orderListChanged) {
        // The event itself carries the counts; the order view reads them directly.
        mOrderLayout.updateTipCount(orderListChanged);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Events are delivered from onActivityCreated until onDestroyView, each time the view is
        // created again; outside that the handlers would reach views that are gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
