/*
 * Exercises the frequent-information screen's two tabs, contacts and addresses, by driving the
 * add, edit and delete forms through Host and reading the list rows back. Every test starts with
 * openAsNewMember, so both lists begin empty and the contacts tab is on show. The form helpers
 * fill fields by their hint texts. assertAbsent checks that something has gone, and defaultName
 * checks that exactly one address carries the default mark.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.personal.information.FrequentlyInformationActivity;
import com.landedor.trailwayticket.personal.information.address.AddAddressActivity;
import com.landedor.trailwayticket.personal.information.contact.AddContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class FrequentInformationTest {

    /** Registers a new member (logged in afterwards), then opens frequent information from the personal tab. */
    private static void openAsNewMember(Host host) {
        host.launch();
        Routers.open(host.top(), "chuxing://register");
        host.settle();
        AccountTest.register(host, "13800000001", "abc123");
        host.click("我的");
        host.click("常用信息");
        assertTrue(host.top() instanceof FrequentlyInformationActivity);
    }

    /**
     * Starts from the list screen: iv_right opens the add form of the tab on show, and each text
     * field is found by its hint. The two choice fields open a picker where the given label is
     * clicked. The callers read the list right after, so saving returns there.
     */
    private static void addContact(Host host, String name, String idType, String idNum, String humanType) {
        host.click("iv_right");
        host.type("请输入姓名", name);
        host.click("请选择证件类型");
        host.click(idType);
        host.type("请输入证件号码", idNum);
        host.click("请选择乘客类型");
        host.click(humanType);
        host.click("保存");
    }

    /**
     * The region is chosen in three clicks, province then city then county. The default box is
     * ticked only when isDefault is true. Phone and detail address are the same for every address
     * added here.
     */
    private static void addAddress(Host host, String name, String province, String city, String county, boolean isDefault) {
        host.click("iv_right");
        host.type("请输入收货人姓名", name);
        host.type("请输入手机号码", "13900000002");
        host.click("请选择所在地区");
        host.click(province);
        host.click(city);
        host.click(county);
        host.type("请输入详细地址", "文三路1号");
        if (isDefault) host.click("cb_defaltAddress");
        host.click("保存");
    }

    private static String text(Host host, String target) {
        return ((TextView) host.find(target)).getText().toString();
    }

    /** The name on the one address row marked default. */
    private static String defaultName(Host host) {
        // find returns the first mark, and assertAbsent on #2 fails the test if a second mark
        // exists, so the name returned belongs to the only default address. The name is read from
        // the first child of the mark's parent view.
        View mark = host.find("tv_default_address");
        assertAbsent(host, "tv_default_address#2");
        return ((TextView) ((ViewGroup) mark.getParent()).getChildAt(0)).getText().toString();
    }

    /**
     * find throws IllegalArgumentException when nothing matches, which is the passing case here;
     * any match falls through to the AssertionError.
     */
    private static void assertAbsent(Host host, String target) {
        try {
            host.find(target);
        } catch (IllegalArgumentException expected) {
            return;
        }
        throw new AssertionError(target + " is still on the screen");
    }

    @Test
    public void theHeaderAddOpensTheFormOfTheCurrentTab() {
        try (Host host = new Host()) {
            openAsNewMember(host);
            // With no tab clicked the contacts tab is on show, so the header add opens the contact
            // form; after switching to addresses the same button opens the address form.
            host.find("常用联系人");
            host.click("iv_right");
            assertTrue(host.top() instanceof AddContactActivity);
            assertEquals("新建联系人", text(host, "tv_header"));
            host.back();
            host.click("常用地址");
            host.click("iv_right");
            assertTrue(host.top() instanceof AddAddressActivity);
            assertEquals("新建地址", text(host, "tv_header"));
        }
    }

    @Test
    public void contactsAreAddedEditedAndDeleted() {
        try (Host host = new Host()) {
            openAsNewMember(host);
            addContact(host, "王五", "身份证", "110101199001011234", "成人");
            addContact(host, "小明", "护照", "E12345678", "儿童");
            // lastToast reflects the second save. tv_type#2 is the second row's passenger type.
            assertEquals("添加成功", host.lastToast());
            assertEquals("儿童", text(host, "tv_type#2"));
            host.click("王五");
            assertEquals("编辑联系人", text(host, "tv_header"));
            host.find("身份证");
            host.find("110101199001011234");
            host.find("成人");
            // The name field is found by its current text 王五, not by its hint, since the edit form
            // opens filled in.
            host.type("王五", "王五五");
            host.click("保存");
            assertEquals("王五五", text(host, "tv_name"));
            host.click("小明");
            // Deleting from the edit form returns to the list with only the edited contact left.
            host.click("删除");
            assertEquals("删除成功", host.lastToast());
            assertTrue(host.top() instanceof FrequentlyInformationActivity);
            assertEquals("王五五", text(host, "tv_name"));
            assertAbsent(host, "小明");
        }
    }

    @Test
    public void addressesAreAddedEditedAndDeletedWithOneDefault() {
        try (Host host = new Host()) {
            openAsNewMember(host);
            host.click("常用地址");
            addAddress(host, "李四", "浙江省", "杭州市", "西湖区", false);
            addAddress(host, "赵六", "广东省", "深圳市", "南山区", true);
            // The list joins province, city, county and detail with no separator, e.g. 浙江省 + 杭州市 +
            // 西湖区 + 文三路1号, while the edit form's tv_middle shows the region with spaces. Rows stay
            // in the order added, so 赵六 is row 2.
            assertEquals("浙江省杭州市西湖区文三路1号", text(host, "tv_address"));
            assertEquals("赵六", text(host, "tv_name#2"));
            assertEquals("赵六", defaultName(host));
            host.click("李四");
            assertEquals("浙江省 杭州市 西湖区", text(host, "tv_middle"));
            host.type("et_detail_address", "文三路100号");
            // Ticking default on 李四 must move the mark away from 赵六; defaultName fails if both
            // keep it.
            host.click("cb_defaltAddress");
            host.click("保存");
            assertEquals("浙江省杭州市西湖区文三路100号", text(host, "tv_address"));
            assertEquals("李四", defaultName(host));
            host.click("赵六");
            host.click("删除");
            assertEquals("删除成功", host.lastToast());
            host.find("李四");
            assertAbsent(host, "赵六");
        }
    }

    @Test
    public void anEmptyFieldIsRefusedWithItsHint() {
        try (Host host = new Host()) {
            openAsNewMember(host);
            host.click("iv_right");
            // An empty form is refused with the name's hint, and after the name is filled the
            // refusal names the id type. The form stays open each time.
            host.click("保存");
            assertEquals("请输入姓名", host.lastToast());
            host.type("请输入姓名", "王五");
            host.click("保存");
            assertEquals("请选择证件类型", host.lastToast());
            assertTrue(host.top() instanceof AddContactActivity);
            host.back();
            host.click("常用地址");
            host.click("iv_right");
            host.type("请输入收货人姓名", "李四");
            host.type("请输入手机号码", "13900000002");
            // With the region and detail address both blank, the refusal names the detail address.
            host.click("保存");
            assertEquals("请输入详细地址", host.lastToast());
            assertTrue(host.top() instanceof AddAddressActivity);
        }
    }
}
