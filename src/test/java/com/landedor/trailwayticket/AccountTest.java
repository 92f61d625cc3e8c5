/*
 * Robolectric tests that drive the app through Host by view id and visible text, then check the
 * top activity, the last toast and the user stored in AppUtil. The static helpers build on one
 * another: openLoginFromPersonalTab reaches the login screen, register fills and submits the
 * register form with a code fetched by sms, and newMember joins them through tv_right. Each test
 * opens its own Host in try-with-resources, so it is closed even when an assertion fails.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.landedor.trailwayticket.home.MainActivity;
import com.landedor.trailwayticket.personal.login.LoginActivity;
import com.landedor.trailwayticket.personal.login.RegisterActivity;
import com.landedor.trailwayticket.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Host;

/** Register, log in and the member's profile after login, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Every test uses this number, and each opens its own Host before registering it.
     */
    private static final String TEL = "13800000001";

    /** From the guide to the personal tab, then its settings icon: the login screen while logged out. */
    static void openLoginFromPersonalTab(Host host) {
        host.launch();
        host.swipe("view_pager", "left");
        host.swipe("view_pager", "left");
        host.touch("view_pager", 0.5f, 0.5f);
        host.click("我的");
        host.click("iv_setting");
    }

    /** The SMS code the server sends to the phone, once it has come. */
    static String sms(Host host, String tel) {
        String code;
        // Asks host.server.sms up to 41 times, with at most 40 host.settle calls between tries;
        // the first non-null code ends the loop, and null is returned when none arrives.
        for (int i = 0; (code = host.server.sms(tel)) == null && i < 40; i++) {
            host.settle();
        }
        return code;
    }

    /** Fills the register screen with the code the server sent by SMS and submits it. */
    static void register(Host host, String tel, String pwd) {
        host.type("et_username", tel);
        // tv_captcha is clicked before sms polls, and whatever sms returns, null included, is
        // passed to type.
        host.click("tv_captcha");
        host.type("et_yanzhengma", sms(host, tel));
        host.type("et_new_pwd", pwd);
        host.type("et_certain_pwd", pwd);
        // login_layout submits both this screen and the login screen.
        host.click("login_layout");
    }

    /** A new member registered through the login screen's header, landing on home logged in. */
    static void newMember(Host host, String tel, String pwd) {
        openLoginFromPersonalTab(host);
        host.click("tv_right");
        register(host, tel, pwd);
    }

    static void login(Host host, String tel, String pwd) {
        host.type("et_username", tel);
        host.type("et_pwd", pwd);
        host.click("login_layout");
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void registerWithSmsCodeLandsHomeLoggedIn() {
        try (Host host = new Host()) {
            openLoginFromPersonalTab(host);
            assertTrue(host.top() instanceof LoginActivity);
            host.click("tv_right");
            assertTrue(host.top() instanceof RegisterActivity);
            register(host, TEL, "abc123");
            assertTrue(host.top() instanceof MainActivity);
            assertEquals(TEL, AppUtil.getUser().account);
        }
    }

    @Test
    public void loginWithPasswordLandsHome() {
        try (Host host = new Host()) {
            newMember(host, TEL, "abc123");
            // Logging out and clicking iv_setting again is how the test gets back to the login
            // screen from home.
            AppUtil.logout();
            host.click("iv_setting");
            login(host, TEL, "abc123");
            assertTrue(host.top() instanceof MainActivity);
            assertEquals(TEL, AppUtil.getUser().account);
            // A password login must also leave a non-empty loginSessionId on the stored user.
            assertFalse(AppUtil.getUser().loginSessionId.isEmpty());
        }
    }

    @Test
    public void profileIsFetchedAfterLoginAndShownOnPersonalTab() {
        try (Host host = new Host()) {
            newMember(host, TEL, "abc123");
            assertEquals(TEL, AppUtil.getUser().tel);
            assertEquals(TEL, text(host, "tv_name"));
            // A new member is expected to start with 积分 0, and tv_name shows the phone number.
            assertEquals("积分 0", text(host, "tv_jifen"));
        }
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyField() {
        try (Host host = new Host()) {
            newMember(host, TEL, "abc123");
            AppUtil.logout();
            host.click("iv_setting");
            // An empty password and a wrong one give different toasts, 登录出错 then 请求被拒绝, and
            // neither leaves the login screen.
            login(host, TEL, "");
            assertEquals("登录出错", host.lastToast());
            login(host, TEL, "wrong");
            assertEquals("请求被拒绝", host.lastToast());
            assertTrue(host.top() instanceof LoginActivity);
            assertFalse(AppUtil.isLogin());
        }
    }

    @Test
    public void registerRefusesEmptyFieldWrongCodeDifferentPasswordsAndTakenNumber() {
        try (Host host = new Host()) {
            openLoginFromPersonalTab(host);
            host.click("tv_right");
            host.click("login_layout");
            assertEquals("请输入手机号", host.lastToast());
            host.type("et_username", TEL);
            host.click("tv_captcha");
            host.type("et_new_pwd", "abc123");
            // Passwords differ and the code is wrong at the same time; the first toast shows that
            // the password mismatch is checked before the code, and fixing it then brings out the
            // code error.
            host.type("et_certain_pwd", "abc124");
            String code = sms(host, TEL);
            host.type("et_yanzhengma", "x" + code);
            host.click("login_layout");
            assertEquals("两次密码不一致", host.lastToast());
            host.type("et_certain_pwd", "abc123");
            host.click("login_layout");
            assertEquals("验证码不正确", host.lastToast());
            assertFalse(AppUtil.isLogin());

            // With the right code the number registers; after logout the same number is tried
            // again and must be refused with 该账号已被注册, staying on the register screen.
            host.type("et_yanzhengma", code);
            host.click("login_layout");
            AppUtil.logout();
            host.click("iv_setting");
            host.click("tv_right");
            register(host, TEL, "other1");
            assertEquals("该账号已被注册", host.lastToast());
            assertTrue(host.top() instanceof RegisterActivity);
            assertFalse(AppUtil.isLogin());
        }
    }

    @Test
    public void registerThatCannotReachTheServerHidesTheWaitDialog() {
        try (Host host = new Host()) {
            openLoginFromPersonalTab(host);
            host.click("tv_right");
            host.type("et_username", TEL);
            host.click("tv_captcha");
            host.type("et_yanzhengma", sms(host, TEL));
            host.type("et_new_pwd", "abc123");
            host.type("et_certain_pwd", "abc123");
            // The server stops only after the SMS code is read, so the failure comes from the
            // submit itself; the test expects 未知异常 and no 请等待... text left on screen.
            host.server.stop();
            host.click("login_layout");
            assertEquals("未知异常", host.lastToast());
            assertFalse(host.screen().contains("请等待..."));
        }
    }
}
