/*
 * Shows each CouponAdapter.Coupon as an rv_item_coupon row with its type's price. In order mode
 * the row's checkbox is visible, and ticking it posts that Coupon on EventBus and finishes the
 * hosting activity. The nested Coupon class wraps one coupon type, and a null type is used
 * elsewhere to mean no coupon.
 */
package com.landedor.trailwayticket.personal.coupon;

import android.app.Activity;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.http.entity.CouponListEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponAdapter extends BaseQuickAdapter<CouponAdapter.Coupon, BaseViewHolder> {


    private int mType;

    public CouponAdapter(int type, List<Coupon> data) {
        super(R.layout.rv_item_coupon, data);
        mType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Coupon coupon) {
        // The checkbox shows only in order mode.
        helper.setVisible(R.id.checkbox, mType == CouponActivity.TYPE_ORDER);
        // Listed coupons always have a type, because the presenter skips rows whose type is null.
        helper.setText(R.id.tv_price, coupon.couponType.getPrice());
        // The listener is set again on every bind, because row holders are reused and each must
        // post the coupon it currently shows.
        helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    EventBus.getDefault().post(coupon);
                    ((Activity)helper.itemView.getContext()).finish();
                }
            }
        });
    }


    public static class Coupon {
        private CouponListEntity.RowDataEntity.CouponType couponType;

        public Coupon(CouponListEntity.RowDataEntity.CouponType couponType){
            this.couponType = couponType;
        }

        public CouponListEntity.RowDataEntity.CouponType getCouponType() {
            return couponType;
        }
    }
}
