/*
 * Background worker chosen by a type code, where any code other than 1 or 2 does nothing. Code 1
 * refreshes the stored user's details from the member API. Code 2 fetches the order list and posts
 * an OrderListChanged with two counts on EventBus. Both calls block through toBlocking().first(),
 * so they belong on this thread and not the main one. Any exception is printed and dropped, and
 * for code 2 no event is posted then.
 */
package com.landedor.trailwayticket.global;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.bean.OrderList;
import com.landedor.trailwayticket.bean.User;
import com.landedor.trailwayticket.bus.OrderListChanged;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.MemberInfoEntity;
import com.landedor.trailwayticket.http.entity.OrderListEntity;
import com.landedor.trailwayticket.personal.information.order.OrderListPresenter;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import org.greenrobot.eventbus.EventBus;


/**
 * 后台线程：1 获取会员信息；2 统计待付款、待出行订单数
 */

public class AppThread extends Thread {

    private int mType;

    public AppThread(int type) {
        mType = type;
    }

    @Override
    public void run() {
        try {
            if (mType == 1) {
                loadMemberInfo();
            } else if (mType == 2) {
                countOrders();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMemberInfo() {
        if (!AppUtil.isLogin()) {
            return;
        }
        // One timestamp string is both sent as a parameter and passed to getEncoding with the path
        // "data/member/" plus the token.
        String token = AppUtil.getUser().token;
        String timeStamp = TimeUtils.getCurTimeMills() + "";
        UserApi api = ApiUtil.createApi(UserApi.class);
        MemberInfoEntity entity = api.getMemberInfo(token, timeStamp,
                EncryptionUtil.getEncoding("data/member/" + token, timeStamp)).toBlocking().first();
        // Null fields in the reply are stored as empty strings.
        AppUtil.setUser(nonNull(entity.getM3()), nonNull(entity.getM11()), nonNull(entity.getM8()));
    }

    private void countOrders() {
        User user = AppUtil.getUser();
        // With no user, listeners still get an update, with both counts 0.
        if (user == null) {
            EventBus.getDefault().post(new OrderListChanged(0, 0));
            return;
        }
        String timeStamp = TimeUtils.getCurTimeMills() + "";
        OrderList orderList = new OrderList();
        orderList.f1 = user.token;
        // The query is the OrderList's toString, URL-encoded as UTF-8; the same encoded string is
        // sent and signed.
        String param = EncodeUtils.urlEncode(orderList.toString(), "UTF-8");
        TicketApi api = ApiUtil.createApi(TicketApi.class);
        OrderListEntity[] entities = api.loadOrderList(param, timeStamp,
                EncryptionUtil.getEncoding("list/order/0", param, timeStamp)).toBlocking().first();
        int waitToPay = 0;
        int waitToGo = 0;
        for (OrderListEntity entity : entities) {
            OrderListEntity.RowDataEntity data = entity.getRowData();
            // Rows without an order type count toward neither total.
            if (data.getType() == null) {
                continue;
            }
            // 与OrderListPresenter的待付款、待出行规则相同
            if (data.getType() == OrderListEntity.RowDataEntity.OrderType.AWAITING_PAYMENT) {
                waitToPay++;
            } else if (OrderListPresenter.isWaitToGo(data)) {
                waitToGo++;
            }
        }
        EventBus.getDefault().post(new OrderListChanged(waitToPay, waitToGo));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
