/*
 * Lets the user choose a payment method. Tapping either option posts a PayType event carrying that
 * method's type on the default EventBus and then closes the screen. The router opens it under
 * "pay", and the choice reaches subscribers through the bus rather than through an activity
 * result.
 */
package com.landedor.trailwayticket.order.pay;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bus.PayType;
import com.landedor.trailwayticket.dic.PayTypeEnum;
import com.landedor.trailwayticket.widget.HeaderBackView;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付方式
 */
@Router("pay")
public class PayActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.weixin_layout, R.id.yinlian_layout})
    public void onClick(View view) {
        // The default branch posts nothing, but finish() after the switch still closes the screen.
        switch (view.getId()) {
            case R.id.weixin_layout:
                EventBus.getDefault().post(new PayType(PayTypeEnum.WEIXIN.getType()));
                break;
            case R.id.yinlian_layout:
                EventBus.getDefault().post(new PayType(PayTypeEnum.YINLIAN.getType()));
                break;
            default:
                break;
        }
        finish();
    }
}
