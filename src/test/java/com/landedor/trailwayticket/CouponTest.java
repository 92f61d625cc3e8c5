/*
 * Drives the app's coupon screens under Robolectric through Host. It checks which coupons a newly
 * registered member sees, how using one in an order moves it from the current list to the past
 * list, and what the picking mode posts on the EventBus. Each test opens its own Host in
 * try-with-resources and starts with registerMember, so every test begins from a fresh member on
 * the home screen. The route's last segment picks the list the tests expect: /1 current coupons,
 * /2 past coupons, /3 picking for an order.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.bean.Address;
import com.landedor.trailwayticket.bean.Contact;
import com.landedor.trailwayticket.home.MainActivity;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.CouponListEntity.RowDataEntity.CouponType;
import com.landedor.trailwayticket.personal.coupon.CouponActivity;
import com.landedor.trailwayticket.personal.coupon.CouponAdapter;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /** Registers a new member, who holds what the server grants at registration; lands home logged in. */
    private static void registerMember(Host host) {
        // launch comes first so host.top() has an activity to open the register route from; settle
        // lets the register screen finish opening before AccountTest.register types into it.
        host.launch();
        Routers.open(host.top(), "chuxing://register");
        host.settle();
        AccountTest.register(host, "13800000001", "abc123");
        assertTrue(host.top() instanceof MainActivity);
    }

    /** The coupon values listed, top to bottom. */
    private static List<String> prices(Host host) {
        List<String> out = new ArrayList<>();
        // Asks for tv_price#1, #2 and so on, the index being the list size plus one. find throws
        // IllegalArgumentException once no such row exists, which ends the loop and returns the
        // rows gathered, so an empty screen gives an empty list rather than a failure.
        try {
            while (true) out.add(((TextView) host.find("tv_price#" + (out.size() + 1))).getText().toString());
        } catch (IllegalArgumentException end) {
            return out;
        }
    }

    /**
     * EventBus subscriber that records every Coupon posted while it is registered, in arrival
     * order, so a test can check what the picking screen sent.
     */
    public static class Picked {
        final List<CouponAdapter.Coupon> coupons = new ArrayList<>();

        @Subscribe
        public void onCoupon(CouponAdapter.Coupon coupon) {
            coupons.add(coupon);
        }
    }

    @Test
    public void currentCouponsAreOneRowEachWithAFooterToPastCoupons() {
        try (Host host = new Host()) {
            registerMember(host);
            host.click("我的");
            host.click("我的优惠券");
            assertTrue(host.top() instanceof CouponActivity);
            // A new member holds three coupons, listed as 10, 10 and 20.
            assertEquals(Arrays.asList("10", "10", "20"), prices(host));
            // The footer link switches to past coupons; with nothing used yet that list is empty.
            host.click("查看过往优惠券>>");
            assertEquals("过往优惠券", ((TextView) host.find("tv_header")).getText().toString());
            assertEquals(Arrays.asList(), prices(host));
        }
    }

    @Test
    public void pastCouponsAreTheOnesAnOrderUsed() {
        try (Host host = new Host()) {
            registerMember(host);
            // The contact and address go in through UserApi directly rather than the UI.
            // toBlocking().first() waits for each reply, so both exist before the order form loads
            // them. The one timestamp t is passed both as a parameter and into getEncoding with
            // the endpoint path.
            UserApi api = ApiUtil.createApi(UserApi.class);
            String t = "" + TimeUtils.getCurTimeMills();
            Contact contact = new Contact();
            contact.c7 = "王五";
            contact.c1 = "0";
            contact.c2 = "110101199001011234";
            contact.c11 = "0";
            contact.p1 = AppUtil.getUser().token;
            api.addContact(contact.toString(), t, EncryptionUtil.getEncoding("new/contact", t)).toBlocking().first();
            Address address = new Address();
            address.a1 = "李四";
            address.a7 = "13900000002";
            address.a6 = "文三路1号";
            address.p1 = contact.p1;
            api.addAddress(address.toString(), t, EncryptionUtil.getEncoding("new/memberaddr", t)).toBlocking().first();

            // Each station is chosen through the search screen by typing its name and clicking the
            // first tv_name match, then G1 is bought.
            host.click("tv_start_station");
            host.type("et_search", "北京南");
            host.click("tv_name");
            host.click("tv_end_station");
            host.type("et_search", "上海虹桥");
            host.click("tv_name");
            host.click("查询");
            host.click("G1");
            host.click("tv_buy");
            host.click("选择乘客");
            host.click("checkbox");
            host.click("完成");
            host.click("请选择配送地址");
            host.click("李四");
            // checkbox#4 is the coupon worth 20, as the -¥20 on the form confirms; buying with it
            // consumes it.
            host.click("coupon_layout");
            host.click("checkbox#4");
            assertEquals("-¥20", ((TextView) host.find("tv_coupon_price")).getText().toString());
            host.click("tv_buy");

            // The past list (/2) now holds only the used 20 coupon. back is needed before opening
            // the current list (/1), which keeps the two 10s.
            Routers.open(host.top(), "chuxing://coupon/2");
            host.settle();
            assertEquals(Arrays.asList("20"), prices(host));
            host.back();
            Routers.open(host.top(), "chuxing://coupon/1");
            host.settle();
            assertEquals(Arrays.asList("10", "10"), prices(host));
        }
    }

    @Test
    public void pickingForAnOrderPostsTheChoiceAndCloses() {
        // Registered before the Host opens and unregistered in finally, so the subscriber never
        // outlives this test even when an assertion fails.
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        try (Host host = new Host()) {
            registerMember(host);
            // Route /3 lists the same three coupons, and a tap closes it back to the home screen.
            Routers.open(host.top(), "chuxing://coupon/3");
            host.settle();
            assertEquals(Arrays.asList("10", "10", "20"), prices(host));
            host.click("checkbox#4");
            assertTrue(host.top() instanceof MainActivity);
            Routers.open(host.top(), "chuxing://coupon/3");
            host.settle();
            // Declining also closes the screen and posts a Coupon whose getCouponType() is null. A
            // listener therefore hears back either way: two posts in total, the TWENTY one first.
            host.click("不使用优惠券");
            assertTrue(host.top() instanceof MainActivity);
            assertEquals(2, picked.coupons.size());
            assertEquals(CouponType.TWENTY, picked.coupons.get(0).getCouponType());
            assertNull(picked.coupons.get(1).getCouponType());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }
}
