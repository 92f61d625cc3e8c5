/*
 * Checks what a placed order looks like afterwards: the personal tab's order lists and badges, the
 * order detail screen and its pay button, and delivery tracking. Each test registers a member with
 * one adult contact and the default address through OrderTest.member. It then places orders with
 * buy, which reuses OrderTest's form helpers and sets PayStub.paid for that single click. Lists
 * are read back by label with list, and server state is checked through OrderTest.detail.
 */
package com.landedor.trailwayticket;

import static com.landedor.trailwayticket.OrderTest.ADULT;
import static com.landedor.trailwayticket.OrderTest.DEFAULT_ADDRESS;
import static com.landedor.trailwayticket.OrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;
import com.landedor.trailwayticket.http.entity.OrderListEntity.RowDataEntity.OrderType;
import com.landedor.trailwayticket.order.deliver.TrackDeliverActivity;
import com.landedor.trailwayticket.order.pay.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apphost.Host;
import paystub.PayStub;

@RunWith(RobolectricTestRunner.class)
public class OrdersAfterBuyingTest {

    /** Buys G1 second class for the member's first contact, the train leaving in that many days; the order's o_pk. */
    private static String buy(Host host, int days, boolean paid) {
        // One adult ticket, so the total is 598.5, which the list and detail assertions expect.
        OrderTest.openForm(host, "VNP", "AOH", days, "G1", "二等座");
        OrderTest.pick(host, 1);
        // The flag is set just for this click and reset in finally, so a failing click never
        // leaves later buys paid.
        PayStub.paid = paid;
        try {
            host.click("购买");
        } finally {
            PayStub.paid = false;
        }
        // Takes the first order in the server list as the one just placed.
        return OrderTest.orders()[0].getRowData().getO_pk();
    }

    /** Opens one of the personal tab's order lists by its label; the order numbers it shows. */
    private static List<String> list(Host host, String label) {
        // Going home first lets list be called from any screen, including another list; settle
        // waits for the route to finish opening.
        Routers.open(host.top(), "chuxing://home");
        host.settle();
        host.click("我的");
        host.click(label);
        List<String> out = new ArrayList<>();
        // Reads tv_order_num#1, #2 and so on until find throws, so an empty list yields an empty
        // result.
        try {
            while (true) out.add(text(host, "tv_order_num#" + (out.size() + 1)));
        } catch (IllegalArgumentException end) {
            return out;
        }
    }

    @Test
    public void anOrderAwaitingPaymentIsListedInAllAndAwaitingPaymentAndOpensItsDetail() {
        try (Host host = new Host()) {
            OrderTest.member(host, new String[][]{ADULT}, new String[][]{DEFAULT_ADDRESS});
            String oPk = buy(host, 3, false);
            // An unpaid order appears under 待付款 and 全部订单 but not under 待出行. The reads that follow
            // come from the last list opened, 全部订单.
            assertEquals(List.of("订单号：" + oPk), list(host, "待付款"));
            assertEquals(List.of(), list(host, "待出行"));
            assertEquals(List.of("订单号：" + oPk), list(host, "全部订单"));
            assertEquals("待支付", text(host, "tv_status"));
            // Only the end is checked, since the text before the departure time depends on the day
            // the test runs.
            assertTrue(text(host, "tv_train_time").endsWith(" 09:00开 G1 北京南至上海虹桥"));
            assertEquals("¥598.5", text(host, "tv_price"));
            host.click("tv_order_num");
            assertTrue(host.top() instanceof OrderDetailActivity);
            assertEquals("订单号：" + oPk, text(host, "tv_order_no"));
        }
    }

    @Test
    public void theDetailShowsTheOrderAndItsButtonContinuesThePayment() {
        try (Host host = new Host()) {
            OrderTest.member(host, new String[][]{ADULT}, new String[][]{DEFAULT_ADDRESS});
            String oPk = buy(host, 3, false);
            // The detail route takes the o_pk as its last segment.
            Routers.open(host.top(), "chuxing://orderdetail/" + oPk);
            host.settle();
            assertEquals("待支付", text(host, "tv_status"));
            assertEquals("收件人：张三", text(host, "tv_consignee_name"));
            assertEquals("张三", text(host, "tv_name"));
            assertEquals("二等座", text(host, "tv_seat"));
            host.scroll("tv_consignee_name", "up");
            assertEquals("¥ 5.0 x1", text(host, "tv_daigou_price"));
            assertEquals("¥ 20.0 x1", text(host, "tv_taocan_price"));
            assertEquals("¥ 598.5", text(host, "tv_total_price"));
            // With PayStub.paid false, 去支付 leaves the order AWAITING_PAYMENT. With it true the
            // same button pays, the screen stays, and the order moves to SHIPPING.
            host.click("去支付");
            assertEquals("支付未完成", host.lastToast());
            assertEquals(OrderType.AWAITING_PAYMENT, OrderTest.detail(oPk).getOrderStatus());
            PayStub.paid = true;
            host.click("去支付");
            assertEquals("支付成功", host.lastToast());
            assertTrue(host.top() instanceof OrderDetailActivity);
            assertEquals(OrderType.SHIPPING, OrderTest.detail(oPk).getOrderStatus());
        } finally {
            PayStub.paid = false;
        }
    }

    @Test
    public void aPaidOrderIsTrackedWithItsCourierNumberAndStepsAndAnUnpaidOneHasNone() {
        try (Host host = new Host()) {
            OrderTest.member(host, new String[][]{ADULT}, new String[][]{DEFAULT_ADDRESS});
            String unpaid = buy(host, 3, false);
            // Only the paid order has a courier number. The tracking screen shows it, the first
            // step names the courier and number, and the fourth step is the submitted-order line.
            String paid = buy(host, 3, true);
            OrderDetailEntity order = OrderTest.detail(paid);
            Routers.open(host.top(), "chuxing://orderdetail/" + paid);
            host.settle();
            host.click("追踪物流");
            assertTrue(host.top() instanceof TrackDeliverActivity);
            assertEquals("韵达快递", text(host, "tv_deliver_company"));
            assertEquals(order.getDeliverSerialno(), text(host, "tv_deliver_no"));
            assertEquals("韵达快递已揽件，运单号：" + order.getDeliverSerialno(), text(host, "tv_desc"));
            assertEquals("订单已提交，等待支付", text(host, "tv_desc#4"));
            // Opening tracking for the unpaid order, with - as the number, shows the no-data
            // toast.
            Routers.open(host.top(), "chuxing://trackdeliver/" + unpaid + "/韵达快递/-");
            host.settle();
            assertEquals("暂无物流数据", host.lastToast());
        }
    }

    @Test
    public void awaitingDepartureTakesPaidOrdersWhoseTrainHasNotLeftAndTheBadgesCountTheSame() {
        try (Host host = new Host()) {
            OrderTest.member(host, new String[][]{ADULT}, new String[][]{DEFAULT_ADDRESS});
            // The -1 day order is paid but its train has left, so it shows only under 全部订单. That
            // list is newest first, and 待出行 takes just the paid order still ahead.
            String departed = buy(host, -1, true);
            String ahead = buy(host, 3, true);
            String unpaid = buy(host, 3, false);
            assertEquals(List.of("订单号：" + unpaid, "订单号：" + ahead, "订单号：" + departed), list(host, "全部订单"));
            assertEquals(List.of("订单号：" + unpaid), list(host, "待付款"));
            assertEquals(List.of("订单号：" + ahead), list(host, "待出行"));
            // back returns from the list to the personal tab, where both badges count one order,
            // matching the two lists.
            host.back();
            assertEquals("1", text(host, "tv_wait_pay_count"));
            assertEquals("1", text(host, "tv_wait_go_count"));
        }
    }
}
