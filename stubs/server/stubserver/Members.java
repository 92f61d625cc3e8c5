// Stand-in for the app's REST server: members, sessions, SMS codes, contacts, delivery addresses and coupons, in memory.
package stubserver;

import static stubserver.StubServer.empty;
import static stubserver.StubServer.incomplete;
import static stubserver.StubServer.result;
import static stubserver.StubServer.rowData;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Members, contacts, delivery addresses and per-member coupon counts live in in-memory maps, found
 * by account or by the random "M" token made at registration. Registration stores the sent keys
 * except b64. Login checks the stored password and answers with a new session id and the token as
 * the member_code prop. Calls that take a token first resolve the member and throw a Refused for a
 * blank or unknown one, and contact and address rows are tied to their owner through p1. SMS,
 * contact and address codes share one counter that starts at 1000, and an address saved with a12
 * "1" clears that flag on the owner's other addresses.
 */
final class Members {

    static final class Member {
        String account;
        String password;
        String token;
        final JsonObject reg = new JsonObject();
        final JsonObject info = new JsonObject();
        final Map<String, Integer> coupons = new LinkedHashMap<>();
        final List<String> sessions = new ArrayList<>();
    }

    private final Map<String, Member> byAccount = new HashMap<>();
    private final Map<String, Member> byToken = new HashMap<>();
    private final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    private final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    /** The last SMS code sent to each phone: what its owner reads. */
    final Map<String, String> smsInbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    /** The member of a token; null when there is none. */
    Member find(String token) {
        return token == null ? null : byToken.get(token);
    }

    private Member member(String token) {
        if (empty(token)) {
            throw new StubServer.Refused("mem_400_00002", "会员编码不能为空");
        }
        Member m = find(token);
        if (m == null) {
            throw unknownMember();
        }
        return m;
    }

    private Member byAccount(String account) {
        Member m = account == null ? null : byAccount.get(account);
        if (m == null) {
            throw unknownMember();
        }
        return m;
    }

    private static StubServer.Refused unknownMember() {
        return new StubServer.Refused("mem_404_00001", "会员信息不存在");
    }

    private static StubServer.Refused refusedRequest() {
        return new StubServer.Refused("sv_403_00011", "请求被拒绝");
    }

    JsonElement sms(JsonObject json) {
        String phone = str(json, "phone_no");
        if (empty(phone)) {
            throw incomplete();
        }
        String code = digits(6);
        smsInbox.put(phone, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        JsonObject out = new JsonObject();
        out.addProperty("a_code", code);
        out.addProperty("id_code", "S" + (++seq));
        out.addProperty("phone_no", phone);
        return out;
    }

    /** new/@@reg with the bean.Register keys; s1 "1" = registered now, "0" = the account is already taken. */
    JsonElement register(JsonObject body) {
        String account = str(body, "b3");
        String password = str(body, "b64");
        if (empty(account) || empty(password)) {
            throw incomplete();
        }
        if (byAccount.containsKey(account)) {
            return result("s1", "0");
        }
        Member m = new Member();
        m.account = account;
        m.password = password;
        m.token = "M" + hex(15);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!"b64".equals(e.getKey())) {
                m.reg.add(e.getKey(), e.getValue());
            }
        }
        m.reg.addProperty("b2", "0");
        m.info.addProperty("m1", m.token);
        m.info.addProperty("m3", account);
        m.info.addProperty("m8", account);
        m.info.addProperty("m11", "0");
        m.coupons.put("hold.coupon10", 2);
        m.coupons.put("hold.coupon20", 1);
        m.coupons.put("used.coupon10", 0);
        m.coupons.put("used.coupon20", 0);
        byAccount.put(account, m);
        byToken.put(m.token, m);
        return result("s1", "1");
    }

    JsonElement regStatus(String account) {
        return byAccount(account).reg;
    }

    JsonElement login(String account, String password) {
        if (empty(account) || empty(password)) {
            throw incomplete();
        }
        Member m = byAccount(account);
        if (!m.password.equals(password)) {
            throw refusedRequest();
        }
        String session = hex(32);
        m.sessions.add(session);
        JsonObject prop = new JsonObject();
        prop.addProperty("propName", "member_code");
        prop.addProperty("propValue", m.token);
        JsonObject props = new JsonObject();
        props.add("prop", prop);
        JsonArray list = new JsonArray();
        list.add(props);
        JsonObject out = new JsonObject();
        out.addProperty("userAccount", m.account);
        out.addProperty("loginSessionId", session);
        out.add("props", list);
        return out;
    }

    JsonElement memberInfo(String token) {
        return member(token).info;
    }

    /** bean.MemberInfo keys; m1 (member code) and m11 (points) stay the server's. */
    JsonElement editMemberInfo(String token, JsonObject body) {
        Member m = member(token);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().startsWith("m") && !"m1".equals(e.getKey()) && !"m11".equals(e.getKey())) {
                m.info.add(e.getKey(), e.getValue());
            }
        }
        return result();
    }

    JsonElement resetPwd(String tel, JsonObject body) {
        Member m = byAccount(tel);
        String password = str(body, "b1");
        if (empty(password)) {
            throw incomplete();
        }
        m.password = password;
        return result();
    }

    JsonElement changePwd(String tel, JsonObject body) {
        Member m = byAccount(tel);
        String password = str(body, "b1");
        if (empty(password)) {
            throw incomplete();
        }
        if (!m.password.equals(str(body, "b2"))) {
            throw refusedRequest();
        }
        m.password = password;
        return result();
    }

    private static JsonArray listOf(Map<String, JsonObject> rows, String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.values()) {
            if (owner.equals(str(row, "p1"))) {
                out.add(rowData(row));
            }
        }
        return out;
    }

    /** Copies the sent keys of one family (c.., a..) except the owner and the server-assigned code. */
    private static void copy(JsonObject body, JsonObject row, String prefix, String code) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().startsWith(prefix) && !e.getKey().equals(code) && e.getValue().isJsonPrimitive()) {
                row.add(e.getKey(), e.getValue());
            }
        }
    }

    JsonElement contactList(JsonObject json) {
        return listOf(contacts, member(str(json, "f2")).token);
    }

    /** bean.Contact {c7, c1, c2, c11, p1}; the server assigns the contact code c8. */
    JsonElement addContact(JsonObject body) {
        Member m = member(str(body, "p1"));
        if (empty(str(body, "c7")) || empty(str(body, "c2"))) {
            throw incomplete();
        }
        JsonObject row = new JsonObject();
        copy(body, row, "c", "c8");
        row.addProperty("c8", "C" + (++seq));
        row.addProperty("p1", m.token);
        contacts.put(str(row, "c8"), row);
        return result();
    }

    private JsonObject contact(String code) {
        JsonObject row = contacts.get(code);
        if (row == null) {
            throw new StubServer.Refused("mem_404_00004", "会员联系人信息不存在");
        }
        return row;
    }

    JsonElement editContact(String code, JsonObject body) {
        copy(body, contact(code), "c", "c8");
        return result();
    }

    JsonElement deleteContact(String code) {
        contacts.remove(str(contact(code), "c8"));
        return result();
    }

    JsonElement addressList(JsonObject json) {
        return listOf(addresses, member(str(json, "f2")).token);
    }

    /** bean.Address {a1, a2, a3, a4, a6, a7, a12, p1}; region parts not sent stay empty; the server assigns a11 and keeps one default (a12 "1"). */
    JsonElement addAddress(JsonObject body) {
        Member m = member(str(body, "p1"));
        if (empty(str(body, "a1")) || empty(str(body, "a7")) || empty(str(body, "a6"))) {
            throw incomplete();
        }
        JsonObject row = new JsonObject();
        for (String region : new String[]{"a2", "a3", "a4"}) {
            row.addProperty(region, "");
        }
        copy(body, row, "a", "a11");
        row.addProperty("a11", "A" + (++seq));
        row.addProperty("p1", m.token);
        addresses.put(str(row, "a11"), row);
        keepOneDefault(row);
        return result();
    }

    private JsonObject address(String code) {
        JsonObject row = addresses.get(code);
        if (row == null) {
            throw new StubServer.Refused("mem_404_00003", "会员地址信息不存在");
        }
        return row;
    }

    /** A member's address by its code; null when it is not that member's. */
    JsonObject address(Member m, String code) {
        JsonObject row = addresses.get(code);
        return row != null && m.token.equals(str(row, "p1")) ? row : null;
    }

    private void keepOneDefault(JsonObject row) {
        if (!"1".equals(str(row, "a12"))) {
            row.addProperty("a12", "0");
            return;
        }
        for (JsonObject other : addresses.values()) {
            if (other != row && str(row, "p1").equals(str(other, "p1"))) {
                other.addProperty("a12", "0");
            }
        }
    }

    JsonElement editAddress(String code, JsonObject body) {
        JsonObject row = address(code);
        copy(body, row, "a", "a11");
        keepOneDefault(row);
        return result();
    }

    JsonElement deleteAddress(String code) {
        addresses.remove(str(address(code), "a11"));
        return result();
    }

    JsonElement couponList(JsonObject json) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : member(str(json, "f2")).coupons.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("c1", e.getKey());
            row.addProperty("c2", String.valueOf(e.getValue()));
            out.add(rowData(row));
        }
        return out;
    }

    boolean holdsCoupon(Member m, int value) {
        return m.coupons.getOrDefault("hold.coupon" + value, 0) > 0;
    }

    /** An order that uses a coupon moves one from hold to used. */
    void useCoupon(Member m, int value) {
        m.coupons.put("hold.coupon" + value, m.coupons.get("hold.coupon" + value) - 1);
        m.coupons.put("used.coupon" + value, m.coupons.getOrDefault("used.coupon" + value, 0) + 1);
    }
}
