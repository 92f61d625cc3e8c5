/*
 * Drives the personal tab and the screens reached from it under Robolectric, through a Host that
 * clicks, types and reads views by name or visible text. Most tests first create a logged-in
 * member through AccountTest. Each then walks one flow and checks the toast, the top activity and
 * the login state kept by AppUtil. The order flow goes straight through the app's TicketApi
 * instead of the UI, so the tab's awaiting-payment badge has an order to count. Each test opens
 * its own Host in try-with-resources, so it is closed at the end.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.bean.DataOrder;
import com.landedor.trailwayticket.bean.NewOrder;
import com.landedor.trailwayticket.bean.OrderContent;
import com.landedor.trailwayticket.home.MainActivity;
import com.landedor.trailwayticket.home.NoticeActivity;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.personal.information.PersonalInformationActivity;
import com.landedor.trailwayticket.personal.login.LoginActivity;
import com.landedor.trailwayticket.personal.setting.EditPwdActivity;
import com.landedor.trailwayticket.personal.setting.OpinionActivity;
import com.landedor.trailwayticket.personal.setting.SettingActivity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import apphost.Host;

/** The personal tab, notice pages, personal information, passwords and settings. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Phone number used as the login name, which a new member's personal tab shows as the name.
     */
    private static final String TEL = "13800000002";

    /**
     * Reads the text of the view Host finds by name or visible text; the cast fails if that view
     * is not a TextView.
     */
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Looks the R id up in the top activity only, for views such as title and content that these
     * tests address by id.
     */
    private static String text(Host host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** Books a ticket for tomorrow through the app's TicketApi and submits it: an order awaiting payment. */
    private static void placeOrder() {
        // Must run while a member is logged in, because memberCode is that user's token. The three
        // calls below block and run in the order new, update, submit, each signed with getEncoding
        // over its own path and the shared timestamp t.
        TicketApi api = ApiUtil.createApi(TicketApi.class);
        OrderContent passenger = new OrderContent();
        passenger.name = "张三";
        passenger.idContent = "110101199001011234";
        NewOrder.OrderDetails ticket = new NewOrder.OrderDetails();
        // The SKU carries tomorrow's date as yyyyMMdd: now plus 86400000 ms, one day, so the
        // booked day lies after the test run's day.
        ticket.prdSku = "24000000G10A_VNP_AOH_"
                + new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86400000L)) + "_10";
        ticket.selected = true;
        // The passenger travels inside the ticket row as its toString, URL-encoded in UTF-8.
        ticket.content = EncodeUtils.urlEncode(passenger.toString(), "UTF-8");
        NewOrder order = new NewOrder();
        order.memberCode = AppUtil.getUser().token;
        order.payType = "1";
        order.deliverReceiver = "张三";
        order.deliverAddrMobileno = TEL;
        order.deliverAddrContent = "人民路1号";
        order.orderDetails = Collections.singletonList(ticket);
        // One millisecond timestamp serves all three requests, and each signature combines it with
        // that request's path.
        String t = "" + TimeUtils.getCurTimeMills();
        // The serial number of the new order, taken from the first emitted response, keys the
        // update and submit calls.
        String serial = api.newOrder(order.toString(), t, EncryptionUtil.getEncoding("new/order", t))
                .toBlocking().first().getResult().getS11().getOrderserialno();
        DataOrder.OrderDetails delivery = new DataOrder.OrderDetails();
        delivery.m_code = serial + "03"; // the delivery fee row, after the ticket and the service fee
        delivery.selected = "true";
        DataOrder update = new DataOrder();
        update.orderDetails = Collections.singletonList(delivery);
        // The update sends only the delivery row, marked selected. Submitting afterwards leaves
        // the order awaiting payment, which the badge test counts.
        api.updateOrder(serial, update.toString(), t, EncryptionUtil.getEncoding("data/order/" + serial, t)).toBlocking().first();
        api.submitOrder(serial, t, EncryptionUtil.getEncoding("data/order.submit/" + serial, t)).toBlocking().first();
    }

    @Test
    public void personalTabShowsMemberPointsAndOrderBadges() {
        try (Host host = new Host()) {
            AccountTest.newMember(host, TEL, "abc123");
            assertEquals(TEL, text(host, "tv_name"));
            assertEquals("积分 0", text(host, "tv_jifen"));
            // A new member starts with 0 points and a hidden awaiting-payment badge.
            assertEquals(View.GONE, host.top().findViewById(R.id.tv_wait_pay_count).getVisibility());
            placeOrder();
            // Opening about-us and coming back brings the personal tab to the front again; the
            // test relies on this round trip for the new count of 1 to show.
            host.click("about_us_layout");
            host.back();
            assertEquals("1", text(host, "tv_wait_pay_count"));
        }
    }

    @Test
    public void hotlineAsksThenStartsTheCall() {
        try (Host host = new Host()) {
            // Opening login and backing out leaves the personal tab in front with nobody logged
            // in, so the hotline is reached without an account.
            AccountTest.openLoginFromPersonalTab(host);
            host.back();
            host.click("service_layout");
            // A confirmation dialog comes first. Only after its call button does the screen dump
            // show a CALL action with a tel: URI.
            host.find("拨打热线 400-000-0000");
            host.click("拨打");
            assertTrue(host.screen().contains("act=android.intent.action.CALL dat=tel:"));
        }
    }

    @Test
    public void noticePagesShowBookingNoticeAndAboutUs() {
        try (Host host = new Host()) {
            AccountTest.openLoginFromPersonalTab(host);
            host.back();
            host.click("about_us_layout");
            assertTrue(host.top() instanceof NoticeActivity);
            assertEquals("关于我们", text(host, R.id.title));
            assertEquals(host.top().getString(R.string.about_me), text(host, R.id.content));
            // The router path opens the booking notice in another NoticeActivity; settle lets it
            // come up before title and content are read.
            Routers.open(host.top(), "chuxing://notice/1");
            host.settle();
            assertEquals("预订须知", text(host, R.id.title));
            assertEquals(host.top().getString(R.string.notice), text(host, R.id.content));
        }
    }

    @Test
    public void changedNameShowsOnInformationAndPersonalTab() {
        try (Host host = new Host()) {
            AccountTest.newMember(host, TEL, "abc123");
            host.click("iv_avatar");
            assertTrue(host.top() instanceof PersonalInformationActivity);
            // The second et_middle holds the phone number; the first, typed into below, holds the
            // name.
            assertEquals(TEL, ((TextView) host.find("et_middle#2")).getText().toString());
            host.type("et_middle", "张三");
            host.click("submit_layout");
            assertEquals("修改成功", host.lastToast());
            // The form keeps the saved name, and going back shows it as the tab's name in place of
            // the phone number.
            assertEquals("张三", text(host, "et_middle"));
            host.back();
            assertEquals("张三", text(host, "tv_name"));
        }
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCode() {
        try (Host host = new Host()) {
            AccountTest.newMember(host, TEL, "abc123");
            // Logging out first makes the settings icon open the login page, where the
            // forgotten-password link is.
            AppUtil.logout();
            host.click("iv_setting");
            host.click("tv_pwd_forget");
            host.click("reset_layout");
            // Submitting with nothing filled in is stopped at the phone number.
            assertEquals("请输入手机号", host.lastToast());
            host.type("et_username", TEL);
            host.click("tv_captcha");
            String code = AccountTest.sms(host, TEL);
            // Prefixing x gives a code that cannot equal the sent one, whatever its digits.
            host.type("et_yanzhengma", "x" + code);
            host.type("et_new_pwd", "new789");
            host.type("et_certain_pwd", "new788");
            host.click("reset_layout");
            // Mismatched passwords are reported before the code is checked, so the wrong code is
            // not rejected until the next submit.
            assertEquals("两次密码不一致", host.lastToast());
            host.type("et_certain_pwd", "new789");
            host.click("reset_layout");
            assertEquals("验证码不正确", host.lastToast());
            host.type("et_yanzhengma", code);
            host.click("reset_layout");
            assertEquals("重置成功", host.lastToast());
            // After the reset the old password is refused and the new one logs in, so the change
            // reached the server.
            AccountTest.login(host, TEL, "abc123");
            assertEquals("请求被拒绝", host.lastToast());
            AccountTest.login(host, TEL, "new789");
            assertTrue(host.top() instanceof MainActivity);
            assertTrue(AppUtil.isLogin());
        }
    }

    @Test
    public void passwordIsChangedFromSettingsWithTheOldPassword() {
        try (Host host = new Host()) {
            AccountTest.newMember(host, TEL, "abc123");
            host.click("iv_setting");
            host.click("edit_pwd_layout");
            assertTrue(host.top() instanceof EditPwdActivity);
            host.click("tv_captcha");
            // A fresh SMS code goes with the old password. A wrong old password gets the same
            // request-rejected toast as a bad login.
            host.type("et_captcha", AccountTest.sms(host, TEL));
            host.type("et_old_pwd", "wrong1");
            host.type("et_new_pwd", "new456");
            host.click("submit_layout");
            assertEquals("请求被拒绝", host.lastToast());
            host.type("et_old_pwd", "abc123");
            host.click("submit_layout");
            assertEquals("修改成功", host.lastToast());
            // On success the edit page closes back to settings. Logging out and back in with the
            // new password then proves it was stored.
            assertTrue(host.top() instanceof SettingActivity);
            host.click("logout_layout");
            host.click("iv_setting");
            AccountTest.login(host, TEL, "new456");
            assertTrue(host.top() instanceof MainActivity);
        }
    }

    @Test
    public void settingsOpenOpinionAndLogOut() {
        try (Host host = new Host()) {
            AccountTest.newMember(host, TEL, "abc123");
            host.click("iv_setting");
            host.click("opinion_layout");
            assertTrue(host.top() instanceof OpinionActivity);
            host.back();
            host.click("clear_layout");
            // Clearing keeps the settings page open; only logout returns to the home activity.
            assertTrue(host.top() instanceof SettingActivity);
            host.click("logout_layout");
            assertTrue(host.top() instanceof MainActivity);
            assertFalse(AppUtil.isLogin());
            // After logout the tab's name is empty, and the settings icon leads to login instead
            // of settings.
            assertEquals("", text(host, "tv_name"));
            host.click("iv_setting");
            assertTrue(host.top() instanceof LoginActivity);
        }
    }
}
