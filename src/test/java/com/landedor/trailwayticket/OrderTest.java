/*
 * Tests the ticket order form end to end. member registers a user and loads its contacts and
 * addresses through UserApi. openForm opens the ticket list with the stations in Hawk and a date
 * extra, then clicks the train and seat class to reach TicketDetailActivity. The tests pick
 * passengers, move them between seat views, choose delivery, insurance, coupon and pay type, and
 * check the displayed total. orders, detail and passengers then read the placed order back through
 * TicketApi. PayStub.paid decides whether a buy ends paid, and tests that set it clear it in
 * finally; OrdersAfterBuyingTest reuses the package-visible helpers.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.landedor.trailwayticket.bean.Address;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bean.Contact;
import com.landedor.trailwayticket.bean.OrderContent;
import com.landedor.trailwayticket.bean.OrderList;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;
import com.landedor.trailwayticket.http.entity.OrderListEntity;
import com.landedor.trailwayticket.http.entity.OrderListEntity.RowDataEntity.OrderType;
import com.landedor.trailwayticket.order.ticket.TicketListActivity;
import com.landedor.trailwayticket.order.ticket.detail.TicketDetailActivity;
import com.landedor.trailwayticket.personal.information.address.AddAddressActivity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;
import com.landedor.trailwayticket.widget.SeatItemView;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import apphost.Host;
import paystub.PayStub;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Each row is a contact's name and the value put in c11; the assertions treat the 1 row, 李四,
     * as 儿童.
     */
    static final String[] ADULT = {"张三", "0"}, CHILD = {"李四", "1"}, ADULT2 = {"王五", "0"};
    /**
     * Each row is consignee name, detail address and the value put in a12. The form fills in
     * DEFAULT_ADDRESS on opening but not OTHER_ADDRESS, as the address and refusal tests show.
     */
    static final String[] DEFAULT_ADDRESS = {"张三", "文三路1号", "1"}, OTHER_ADDRESS = {"赵六", "天目山路2号", "0"};

    /** Registers a new member through the app, then adds its contacts and addresses through the server stand-in. */
    static void member(Host host, String[][] contacts, String[][] addresses) {
        host.launch();
        Routers.open(host.top(), "chuxing://register");
        host.settle();
        AccountTest.register(host, "13800000001", "abc123");
        UserApi api = ApiUtil.createApi(UserApi.class);
        // One timestamp serves every request below; it goes both into the call and into
        // getEncoding with the endpoint path. toBlocking().first() waits for each reply so the
        // data exists before the form opens.
        String t = "" + TimeUtils.getCurTimeMills();
        for (int i = 0; i < contacts.length; i++) {
            Contact c = new Contact();
            c.c7 = contacts[i][0];
            c.c1 = "0";
            // Appends the loop index to keep id numbers distinct, e.g. contact 2 gets
            // 110101199001011232; up to i = 9 the number stays 18 characters.
            c.c2 = "11010119900101123" + i;
            c.c11 = contacts[i][1];
            c.p1 = AppUtil.getUser().token;
            api.addContact(c.toString(), t, EncryptionUtil.getEncoding("new/contact", t)).toBlocking().first();
        }
        for (String[] a : addresses) {
            Address address = new Address();
            address.a1 = a[0];
            address.a7 = "13900000002";
            address.a2 = "浙江省";
            address.a3 = "杭州市";
            address.a4 = "西湖区";
            address.a6 = a[1];
            address.a12 = a[2];
            address.p1 = AppUtil.getUser().token;
            api.addAddress(address.toString(), t, EncryptionUtil.getEncoding("new/memberaddr", t)).toBlocking().first();
        }
    }

    private static City station(String code) {
        City city = new City();
        city.cityCode = code;
        city.name = code;
        return city;
    }

    /** The ticket list as the search opens it (stations in Hawk, the date as extra), then the train and the class. */
    static void openForm(Host host, String from, String to, int days, String train, String seat) {
        Hawk.put("station_start", station(from));
        Hawk.put("station_end", station(to));
        // days × 86400000L is that many days in milliseconds, computed in long. 3 gives a train
        // three days ahead, and -1 gives one that left a day ago, which OrdersAfterBuyingTest
        // relies on.
        host.startActivity(new Intent(host.top(), TicketListActivity.class)
                .putExtra(TicketListActivity.EXTRA_DATE, new Date(System.currentTimeMillis() + days * 86400000L)));
        // Clicking the train then the seat class must land on the order form, or the calling test
        // stops here.
        host.click(train);
        host.click(seat);
        assertTrue(host.top() instanceof TicketDetailActivity);
    }

    /** Ticks the picker's contacts by their row numbers (1 = the first contact added) and closes it with Done. */
    static void pick(Host host, int... rows) {
        host.click("选择乘客");
        for (int row : rows) host.click("checkbox#" + row);
        host.click("完成");
    }

    static String text(Host host, String target) {
        return ((TextView) host.find(target)).getText().toString();
    }

    /**
     * Trims the shown total before comparing; the inner space stays, as in ¥ 598.5.
     */
    private static String total(Host host) {
        return text(host, "tv_real_price").trim();
    }

    static OrderListEntity[] orders() {
        // The list request is the OrderList JSON, URL-encoded as UTF-8. getEncoding takes the
        // path, that same encoded JSON and the timestamp.
        OrderList list = new OrderList();
        list.f1 = AppUtil.getUser().token;
        String json = EncodeUtils.urlEncode(list.toString(), "UTF-8"), t = "" + TimeUtils.getCurTimeMills();
        TicketApi api = ApiUtil.createApi(TicketApi.class);
        return api.loadOrderList(json, t, EncryptionUtil.getEncoding("list/order/0", json, t))
                .toBlocking().first();
    }

    static OrderDetailEntity detail(String oPk) {
        // Loads one order by its o_pk; the path given to getEncoding ends with that key.
        String t = "" + TimeUtils.getCurTimeMills();
        TicketApi api = ApiUtil.createApi(TicketApi.class);
        return api.loadOrderDetail(oPk, t, EncryptionUtil.getEncoding("data/order/" + oPk, t))
                .toBlocking().first();
    }

    /** The passengers of the order's selected ticket rows, by name. */
    private static Map<String, OrderContent> passengers(OrderDetailEntity order) {
        // Only rows that are selected and have content count, and each content is URL-decoded JSON
        // read as OrderContent. Keys are names, so two passengers with one name leave only the row
        // met last, which the berth test relies on.
        Map<String, OrderContent> out = new HashMap<>();
        for (OrderDetailEntity.OrderDetailsEntity row : order.getOrderDetails()) {
            if (row.getContent() != null && row.isSelected()) {
                OrderContent c = new Gson().fromJson(EncodeUtils.urlDecode(row.getContent()), OrderContent.class);
                out.put(c.name, c);
            }
        }
        return out;
    }

    private static boolean selected(OrderDetailEntity order, String code) {
        // Returns the selection of the first row whose SKU equals code, and false when no row has
        // it, so a missing SKU fails assertTrue just like an unselected one.
        for (OrderDetailEntity.OrderDetailsEntity row : order.getOrderDetails()) {
            if (code.equals(row.getPrdSku())) return row.isSelected();
        }
        return false;
    }

    @Test
    public void passengersComeFromContactsUpToThreeTakeSeatsAndShowInTheBreakdown() {
        try (Host host = new Host()) {
            member(host, new String[][]{ADULT, CHILD, ADULT2}, new String[][]{DEFAULT_ADDRESS});
            openForm(host, "VNP", "AOH", 3, "G1", "二等座");
            // 新增乘客 inside the picker adds a fourth contact, shown as row 4.
            host.click("选择乘客");
            host.click("新增乘客");
            host.type("请输入姓名", "赵六");
            host.click("请选择证件类型");
            host.click("护照");
            host.type("请输入证件号码", "E12345678");
            host.click("请选择乘客类型");
            host.click("成人");
            host.click("保存");
            assertEquals("赵六", text(host, "tv_name#4"));
            // Ticking all four is refused with the three-passenger limit. The form still gets
            // three passengers (tv_delete#1 to #3), with the second, 李四, in item_b.
            for (int row = 1; row <= 4; row++) host.click("checkbox#" + row);
            host.click("完成");
            assertEquals("最多只能选择3名乘客", host.lastToast());
            host.find("tv_delete#3");
            assertEquals("李四", ((SeatItemView) host.find("item_b")).getData().name);

            // A cancelled drag moves nobody and leaves no floating copy for the next one.
            View itemA = host.find("item_a");
            itemA.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            itemA.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_CANCEL, 1, 1, 0));
            host.settle();
            assertEquals("张三", ((SeatItemView) itemA).getData().name);
            // A real drag moves 张三 into item_e and leaves item_a unselected; deleting the first
            // passenger then frees item_e too.
            host.drag("item_a", "item_e");
            assertEquals("张三", ((SeatItemView) host.find("item_e")).getData().name);
            assertFalse(((SeatItemView) host.find("item_a")).getData().selected);
            host.click("tv_delete#1");
            assertFalse(((SeatItemView) host.find("item_e")).getData().selected);

            // The breakdown for the two remaining tickets is 553.5 ticket and 5 fee each, delivery
            // 20 once and package 20 each: 553.5×2 + 5×2 + 20 + 20×2 = 1177.
            host.click("price_layout");
            assertEquals("¥553.5 x 2", text(host, "tv_total_price"));
            assertEquals("¥5 x 2", text(host, "tv_daigou_price"));
            assertEquals("¥20.0", text(host, "tv_deliver_price"));
            assertEquals("¥20.0 x 2", text(host, "tv_taocan_price"));
        }
    }

    @Test
    public void thePickerTicksFollowTheirRowsWhenItScrolls() {
        // Ten contacts give the picker list enough rows to scroll.
        String[][] ten = new String[10][];
        for (int i = 0; i < ten.length; i++) ten[i] = new String[]{"乘客" + i, "0"};
        try (Host host = new Host()) {
            member(host, ten, new String[][]{DEFAULT_ADDRESS});
            openForm(host, "VNP", "AOH", 3, "G1", "二等座");
            host.click("选择乘客");
            host.click("checkbox#1");
            // After ticking row 1 and scrolling, none of the first six checkbox matches reads as
            // ticked. Yet Done still seats 乘客0, and the total is that of one ticket: 553.5 + 5 +
            // 20 + 20 = 598.5.
            host.scroll("checkbox#1", "up");
            for (int row = 1; row <= 6; row++) assertFalse(((CheckBox) host.find("checkbox#" + row)).isChecked());
            host.click("完成");
            assertEquals("乘客0", ((SeatItemView) host.find("item_a")).getData().name);
            assertEquals("¥ 598.5", total(host));
        }
    }

    @Test
    public void berthsArePickedPerPassengerAndGoToTheOrder() {
        try (Host host = new Host()) {
            member(host, new String[][]{ADULT, CHILD, {"张三", "0"}}, new String[][]{DEFAULT_ADDRESS});
            openForm(host, "BXP", "CWQ", 3, "Z19", "软卧");
            // Berths go by name, so the second 张三 takes over the first one's row.
            pick(host, 1, 2, 3);
            // iv_down_bed#1 sets the first passenger row's berth; the order memo then reads 下铺 for
            // 张三, while 李四, left alone, gets 上铺.
            host.click("iv_down_bed#1");
            host.click("购买");
            Map<String, OrderContent> passengers = passengers(detail(orders()[0].getRowData().getO_pk()));
            assertEquals("下铺", passengers.get("张三").memo);
            assertEquals("上铺", passengers.get("李四").memo);
        }
    }

    @Test
    public void theDefaultAddressComesInAndThePickerChangesIt() {
        try (Host host = new Host()) {
            member(host, new String[][]{ADULT}, new String[][]{DEFAULT_ADDRESS, OTHER_ADDRESS});
            openForm(host, "VNP", "AOH", 3, "G1", "二等座");
            // The picker also lists OTHER_ADDRESS, and cancelling closes it, leaving a single
            // window root.
            assertEquals("浙江省杭州市西湖区文三路1号", text(host, "tv_address"));
            host.click("address_layout");
            host.find("浙江省杭州市西湖区天目山路2号");
            host.click("tv_cancel");
            assertEquals(1, host.roots().size());

            host.click("address_layout");
            // Adding an address from the picker goes to AddAddressActivity. Back on the form the
            // new 钱七 entry is in the picker, and choosing it closes the picker and fills the form.
            host.click("tv_add_address");
            assertTrue(host.top() instanceof AddAddressActivity);
            host.type("请输入收货人姓名", "钱七");
            host.type("请输入手机号码", "13900000003");
            host.type("请输入详细地址", "学院路3号");
            host.click("保存");
            host.click("address_layout");
            host.click("钱七");
            assertEquals(1, host.roots().size());
            assertEquals("钱七", text(host, "tv_name"));
            assertEquals("学院路3号", text(host, "tv_address"));
        }
    }

    @Test
    public void eachChoiceScreenSetsTheFormAndTheTotalFollows() {
        try (Host host = new Host()) {
            member(host, new String[][]{ADULT}, new String[][]{DEFAULT_ADDRESS});
            openForm(host, "VNP", "AOH", 3, "G1", "二等座");
            pick(host, 1);
            // Each screen changes the one-ticket total: 顺丰 adds 10 (598.5 to 608.5), declining
            // insurance drops the 20 package (588.5), the 10 coupon gives 578.5, and the pay type
            // leaves it unchanged.
            assertEquals("¥ 598.5", total(host));
            // Scrolling brings the lower rows of the form into reach before they are clicked.
            host.scroll("address_layout", "up");
            host.click("ticket_deliver_layout");
            host.click("cb_shunfeng");
            host.click("submit_layout");
            assertEquals("顺丰快递", text(host, "tv_delivery"));
            assertEquals("¥ 608.5", total(host));
            host.click("ticket_insurance_layout");
            host.click("cb_dont_need");
            host.click("submit_layout");
            assertEquals("不需要", text(host, "tv_insurance"));
            assertEquals("¥ 588.5", total(host));
            host.click("coupon_layout");
            host.click("checkbox#2");
            assertEquals("-¥10", text(host, "tv_coupon_price"));
            assertEquals("¥ 578.5", total(host));
            host.click("pay_type_layout");
            host.click("yinlian_layout");
            assertEquals("银联支付", text(host, "tv_pay_type"));
            assertEquals("¥ 578.5", total(host));
            assertTrue(host.top() instanceof TicketDetailActivity);
        }
    }

    @Test
    public void buyPlacesTheOrderLeftAwaitingPaymentAndASecondBuyPaysTheSameOrder() {
        try (Host host = new Host()) {
            member(host, new String[][]{ADULT, CHILD}, new String[][]{DEFAULT_ADDRESS});
            openForm(host, "VNP", "AOH", 3, "G1", "二等座");
            pick(host, 1, 2);
            // Moving 张三 from item_a to item_e is what makes the placed order's memo F for 张三,
            // while 李四 keeps B.
            host.drag("item_a", "item_e");
            host.scroll("address_layout", "up");
            host.click("ticket_deliver_layout");
            host.click("cb_shunfeng");
            host.click("submit_layout");
            host.click("coupon_layout");
            host.click("checkbox#4");
            host.click("pay_type_layout");
            host.click("yinlian_layout");
            // 1167.0 = 1177 for two tickets + 10 for 顺丰 − 20 for coupon row 4.
            assertEquals("¥ 1167.0", total(host));
            host.click("购买");
            // With PayStub.paid false the buy still places the order, but it shows 支付未完成 and stays
            // on the form.
            assertEquals("支付未完成", host.lastToast());
            assertTrue(host.top() instanceof TicketDetailActivity);

            OrderListEntity[] orders = orders();
            assertEquals(1, orders.length);
            OrderDetailEntity order = detail(orders[0].getRowData().getO_pk());
            assertEquals(OrderType.AWAITING_PAYMENT, order.getOrderStatus());
            Map<String, OrderContent> passengers = passengers(order);
            assertEquals(2, passengers.size());
            assertEquals("F", passengers.get("张三").memo);
            assertEquals("B", passengers.get("李四").memo);
            assertEquals("儿童", passengers.get("李四").passType);
            // The rows with these SKU codes are marked selected. The order records pay type 2
            // after 银联 was chosen, and the payable matches the shown total.
            assertTrue(selected(order, "S001.F004"));
            assertTrue(selected(order, "C002.B001"));
            assertEquals("2", order.getPayType());
            assertEquals(1167.0, order.getPayable(), 0.001);

            // A second buy on the same form pays instead of placing a new order: the list still
            // holds one order, now SHIPPING.
            PayStub.paid = true;
            host.click("购买");
            assertEquals("支付成功", host.lastToast());
            orders = orders();
            assertEquals(1, orders.length);
            assertEquals(OrderType.SHIPPING, orders[0].getRowData().getType());
        } finally {
            // Reset even on failure so later tests start unpaid.
            PayStub.paid = false;
        }
    }

    @Test
    public void buyIsRefusedWithoutAPassengerAnAdultOrAnAddress() {
        try (Host host = new Host()) {
            // Contacts are added child first, so row 1 is the child, and OTHER_ADDRESS alone
            // leaves the form without an address. Each refusal comes in turn: no passenger, then
            // no adult, then no address, and none of them places an order.
            member(host, new String[][]{CHILD, ADULT}, new String[][]{OTHER_ADDRESS});
            openForm(host, "VNP", "AOH", 3, "G1", "二等座");
            host.click("购买");
            assertEquals("您未选择乘车人", host.lastToast());
            pick(host, 1);
            host.click("购买");
            assertEquals("请至少选择一位成人", host.lastToast());
            pick(host, 2);
            host.click("购买");
            assertEquals("您还未选择配送地址", host.lastToast());
            assertTrue(host.top() instanceof TicketDetailActivity);
            assertEquals(0, orders().length);
        }
    }

    @Test
    public void theTotalIsTicketsFeesDeliveryAndPackagePerTicketAndTheDeliveryAloneWithoutTickets() {
        try (Host host = new Host()) {
            member(host, new String[][]{ADULT, CHILD}, new String[][]{DEFAULT_ADDRESS});
            openForm(host, "VNP", "AOH", 3, "G1", "二等座");
            pick(host, 1, 2);
            // Two tickets cost 553.5×2 + 5×2 + 20 + 20×2 = 1177.0, with the package shown as x2.
            // Removing one leaves 598.5 and x1, and removing both leaves only the 20 delivery.
            assertEquals("¥ 1177.0", total(host));
            host.scroll("address_layout", "up");
            assertEquals("¥20x2份", text(host, "tv_insurance"));
            host.click("tv_delete#2");
            assertEquals("¥ 598.5", total(host));
            assertEquals("¥20x1份", text(host, "tv_insurance"));
            host.click("tv_delete#1");
            assertEquals("¥ 20.0", total(host));
        }
    }
}
