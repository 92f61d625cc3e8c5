/*
 * Order shortcut section of the personal screen. It inflates view_ps_order into itself and binds
 * its views. updateTipCount shows or hides the wait-to-pay and wait-to-go badges from an
 * OrderListChanged event. Clicks on the three rows open the matching order list, but only when the
 * login check passes.
 */
package com.landedor.trailwayticket.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bus.OrderListChanged;
import com.landedor.trailwayticket.utils.AppUtil;

public class PersonalOrderView extends FrameLayout {


    @BindView(R.id.all_order_layout)
    LinearLayout mAllOrderLayout;
    @BindView(R.id.wait_go_layout)
    LinearLayout mWaitGoLayout;
    @BindView(R.id.wait_pay_layout)
    LinearLayout mWaitPayLayout;
    @BindView(R.id.tv_wait_pay_count)
    TextView mTvWaitPayCount;
    @BindView(R.id.tv_wait_go_count)
    TextView mTvWaitGoCount;

    /**
     * Both shorter constructors chain to the three-argument one, so every creation path inflates
     * and binds exactly once.
     */
    public PersonalOrderView(Context context) {
        this(context, null);
    }

    public PersonalOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Passing this as the root attaches the layout's children to this FrameLayout; this must
        // happen before bind, which looks the ids up inside it.
        inflate(getContext(), R.layout.view_ps_order, this);
        ButterKnife.bind(this);
    }

    /**
     * A count above zero shows that badge with the number; zero or less hides it. For example,
     * waitToPay 3 and waitToGo 0 show "3" on the pay badge and remove the go badge.
     */
    public void updateTipCount(OrderListChanged orderListChanged) {
        if (orderListChanged.getWaitToPayCount() > 0) {
            mTvWaitPayCount.setVisibility(View.VISIBLE);
            // The empty-string concatenation turns the int into text; setText(int) would instead
            // treat the number as a string resource id.
            mTvWaitPayCount.setText("" + orderListChanged.getWaitToPayCount());
        } else {
            mTvWaitPayCount.setVisibility(View.GONE);
        }
        if (orderListChanged.getWaitToGoCount() > 0) {
            mTvWaitGoCount.setVisibility(View.VISIBLE);
            mTvWaitGoCount.setText("" + orderListChanged.getWaitToGoCount());
        } else {
            mTvWaitGoCount.setVisibility(View.GONE);
        }
    }


    /**
     * All three rows run the same login check and differ only in the route they open.
     */
    @OnClick({R.id.all_order_layout, R.id.wait_pay_layout, R.id.wait_go_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_order_layout:
                if (AppUtil.isLogin(getContext())) {
                    Routers.open(getContext(), "chuxing://allorderlist");
                }
                break;
            case R.id.wait_pay_layout:
                if (AppUtil.isLogin(getContext())) {
                    Routers.open(getContext(), "chuxing://waitpaylist");
                }
                break;
            case R.id.wait_go_layout:
                if (AppUtil.isLogin(getContext())) {
                    Routers.open(getContext(), "chuxing://waitgolist");
                }
                break;
        }
    }
}
