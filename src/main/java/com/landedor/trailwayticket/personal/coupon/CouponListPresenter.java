/*
 * Loads the logged-in user's coupons and expands the server rows into one CouponAdapter.Coupon per
 * coupon held. loadCouponList builds a request token from the user's token, URL-encodes it, signs
 * it together with a timestamp through EncryptionUtil, and calls getCouponList on the io
 * scheduler. Results come back on the main thread. Each row's getC1 value picks the rows kept for
 * the mode: TEN and TWENTY for the common and order modes, PAST_TEN and PAST_TWENTY for past mode.
 * getC2 is parsed as a repeat count. The list goes to the view's setList; errors go to
 * AppUtil.dealError. Both paths then hide the progress dialog.
 */
package com.landedor.trailwayticket.personal.coupon;

import android.view.View;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.Token;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.CouponListEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CouponListPresenter extends AbsPresenter<CouponListPresenter.CouponListView> {


    /**
     * Created once per presenter and reused for every load.
     */
    private UserApi mApi;

    public CouponListPresenter(CouponListView couponListView) {
        super(couponListView);
        mApi = ApiUtil.createApi(UserApi.class);
    }

    public void loadCouponList(final int type) {
        Token token = new Token();
        token.f2 = AppUtil.getUser().token;
        // The same millisecond timestamp is sent as a parameter and fed into the signature, so
        // both must come from this one value.
        String timeStamp = "" + TimeUtils.getCurTimeMills();
        // The URL-encoded token, not the raw one, is what gets signed and sent.
        String encodeToken = EncodeUtils.urlEncode(token.toString(), "UTF-8");
        mApi.getCouponList(encodeToken
                , timeStamp
                , EncryptionUtil.getEncoding("list/member.props/0", encodeToken, timeStamp)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CouponListEntity[]>() {
                    @Override
                    public void call(CouponListEntity[] couponListEntities) {
                        List<CouponAdapter.Coupon> result = new ArrayList<>();
                        for (int i = 0; i < couponListEntities.length; i++) {
                            // Rows with a null getC1 are skipped first, because switching on a
                            // null enum throws a NullPointerException.
                            if (couponListEntities[i].getRowData().getC1() == null) {
                                continue;
                            }

                            // A type other than the three modes matches no case, so nothing is
                            // added and an empty list is shown.
                            switch (type) {
                                case CouponActivity.TYPE_COMMON:
                                case CouponActivity.TYPE_ORDER:

                                    switch (couponListEntities[i].getRowData().getC1()) {
                                        case TEN:
                                        case TWENTY:
                                            String count = couponListEntities[i].getRowData().getC2();
                                            try {
                                                // getC2 "3" on a TEN row adds three identical
                                                // Coupons. "0" or a negative value adds none. Null
                                                // or non-numeric text throws NumberFormatException,
                                                // which is caught, so that row is skipped while the
                                                // others still load.
                                                int c = Integer.parseInt(count);
                                                for (int j = 0; j < c; j++) {
                                                    CouponAdapter.Coupon coupon = new CouponAdapter.Coupon(couponListEntities[i].getRowData().getC1());
                                                    result.add(coupon);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        // Types outside this mode's pair, such as past coupons in
                                        // the normal list, add nothing.
                                        default:

                                    }
                                    break;
                                case CouponActivity.TYPE_PAST:
                                    switch (couponListEntities[i].getRowData().getC1()) {
                                        case PAST_TEN:
                                        case PAST_TWENTY:
                                            String count = couponListEntities[i].getRowData().getC2();
                                            try {
                                                // Same expansion as the common and order branch,
                                                // applied to the past coupon types.
                                                int c = Integer.parseInt(count);
                                                for (int j = 0; j < c; j++) {
                                                    CouponAdapter.Coupon coupon = new CouponAdapter.Coupon(couponListEntities[i].getRowData().getC1());
                                                    result.add(coupon);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        default:

                                    }
                                    break;
                            }

                        }
                        // Reached even when the result is empty; the activity then shows only its
                        // footer, title or header.
                        getView().setList(result);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path never calls setList, so no adapter is attached after a
                        // failure.
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                });
    }

    /**
     * Implemented by CouponActivity; adds setList to the base view contract the presenter calls.
     */
    public interface CouponListView extends BaseView {

        void setList(List<CouponAdapter.Coupon> coupons);
    }
}
