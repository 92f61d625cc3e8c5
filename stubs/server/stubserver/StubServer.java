// Stand-in for the app's REST server (http/api UserApi, TicketApi, StationApi).
// A small HTTP server on 127.0.0.1 that checks each request's date/key signature as utils/EncryptionUtil makes it
// and does the work in its own memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    static final String BASE_PATH = "/ktpw-android-api/";
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";

    private final HttpServer http;
    private final Members members = new Members();
    private final Booking booking;

    private StubServer(HttpServer http, File dataDir) {
        this.http = http;
        this.booking = new Booking(members, dataDir);
    }

    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            StubServer server = new StubServer(http, new File(System.getProperty("stub.data", "stubs/data")));
            http.createContext(BASE_PATH, server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    /** Reads (and removes) the last SMS code sent to a phone; null while none has come. */
    public synchronized String sms(String phone) {
        return members.smsInbox.remove(phone);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                out = route(request);
            }
        } catch (Refused e) {
            status = e.status;
            out = e.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = new Refused("", "未知错误").body();
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement route(Request r) {
        String[] seg = r.path.split("/");
        if ("POST".equals(r.method) && "login".equals(r.path)) {
            return members.login(r.field("userAccount"), r.field("userPassword"));
        }
        if ("POST".equals(r.method) && seg.length == 2 && "pay.notify".equals(seg[0])) {
            return booking.payNotify(seg[1]);
        }
        verify(r);
        switch (r.method + " " + r.path) {
            case "GET data/sms_ac/new": return members.sms(r.json());
            case "POST new/@@reg": return members.register(r.body());
            case "GET list/contact/0": return members.contactList(r.json());
            case "POST new/contact": return members.addContact(r.body());
            case "GET list/memberaddr/0": return members.addressList(r.json());
            case "POST new/memberaddr": return members.addAddress(r.body());
            case "GET list/member.props/0": return members.couponList(r.json());
            case "GET list/stations/0": return booking.stations();
            case "GET list/train.info/0": return booking.trainInfo(r.json());
            case "GET list/tickets/0": return booking.tickets(r.json());
            case "POST new/order": return booking.newOrder(r.body());
            case "GET list/order/0": return booking.orderList(r.json());
            case "GET list/express.feedback/0": return booking.expressFeedback(r.json());
            default:
        }
        if (seg.length == 3) {
            String id = seg[2];
            switch (r.method + " " + seg[0] + "/" + seg[1]) {
                case "GET data/@@regstatus": return members.regStatus(id);
                case "GET data/member": return members.memberInfo(id);
                case "PUT data/member": return members.editMemberInfo(id, r.body());
                case "PUT data/@@resetmypwd": return members.resetPwd(id, r.body());
                case "PUT data/@@chgmypwd": return members.changePwd(id, r.body());
                case "PUT data/contact": return members.editContact(id, r.body());
                case "DELETE data/contact": return members.deleteContact(id);
                case "PUT data/memberaddr": return members.editAddress(id, r.body());
                case "DELETE data/memberaddr": return members.deleteAddress(id);
                case "GET data/order": return booking.orderDetail(id);
                case "GET data/order.owner": return booking.orderDetail(id);
                case "PUT data/order": return booking.updateOrder(id, r.body());
                case "PUT data/order.submit": return booking.submitOrder(id);
                default:
            }
        }
        throw new Refused("", "未知错误");
    }

    /** The key must be Base64(HmacSHA1(app key, base url + path + "?[json=<as sent>&]date=..&appid=..")). */
    private void verify(Request r) {
        String date = r.query("date");
        String key = r.query("key");
        String json = r.rawQuery.get("json");
        String text = baseUrl() + r.path + "?" + (json == null ? "" : "json=" + json + "&") + "date=" + date + "&appid=" + APP_ID;
        if (date == null || key == null || !MessageDigest.isEqual(hmacSha1(text).getBytes(StandardCharsets.UTF_8),
                key.getBytes(StandardCharsets.UTF_8))) {
            throw new Refused("sv_403_00011", "请求被拒绝");
        }
    }

    private static String hmacSha1(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: the path under the base path (decoded), the raw query values and the body. */
    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> rawQuery = new HashMap<>();
        final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String part : query.split("&")) {
                    int i = part.indexOf('=');
                    if (i > 0) {
                        rawQuery.put(part.substring(0, i), part.substring(i + 1));
                    }
                }
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }

        String query(String name) {
            String raw = rawQuery.get(name);
            return raw == null ? null : urlDecode(raw);
        }

        /** A field of a form-encoded body; null when it has none. */
        String field(String name) {
            for (String part : body.split("&")) {
                if (part.startsWith(name + "=")) {
                    return urlDecode(part.substring(name.length() + 1));
                }
            }
            return null;
        }

        JsonObject json() {
            String json = query("json");
            return json == null ? new JsonObject() : object(json);
        }

        JsonObject body() {
            return object(body);
        }
    }

    /** A refused request: an HTTP error whose body is ErrorEntity JSON with a dic/ErrorEnum code. */
    static final class Refused extends RuntimeException {
        final int status;
        final String code;

        Refused(String code, String text) {
            super(text);
            this.code = code;
            this.status = code.isEmpty() ? 404 : Integer.parseInt(code.split("_")[1]);
        }

        JsonObject body() {
            JsonObject mo = new JsonObject();
            mo.addProperty("m", getMessage());
            JsonObject message = new JsonObject();
            message.add("mo", mo);
            JsonArray ms = new JsonArray();
            ms.add(message);
            JsonObject result = new JsonObject();
            result.addProperty("rv", "-1");
            result.addProperty("ec", code);
            result.add("ms", ms);
            JsonObject out = new JsonObject();
            out.add("Result", result);
            return out;
        }
    }

    // ---- helpers shared by Members and Booking ----

    static JsonObject object(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        throw incomplete();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Refused incomplete() {
        return new Refused("req_400_00009", "请求明细信息不完整");
    }

    /** A write answer {"Result":{"rv":"0", ...}}; extra values come in key, value pairs. */
    static JsonObject result(Object... keyValues) {
        JsonObject result = new JsonObject();
        result.addProperty("rv", "0");
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) {
                result.add((String) keyValues[i], (JsonElement) v);
            } else {
                result.addProperty((String) keyValues[i], String.valueOf(v));
            }
        }
        JsonObject out = new JsonObject();
        out.add("Result", result);
        return out;
    }

    static JsonObject rowData(JsonObject data) {
        JsonObject row = new JsonObject();
        row.add("rowData", data);
        return row;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Base64 of the JSON with every non-ASCII character escaped, so any charset decodes it alike. */
    static String base64Json(JsonElement json) {
        StringBuilder sb = new StringBuilder();
        for (char c : json.toString().toCharArray()) {
            sb.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return Base64.getEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.US_ASCII));
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw incomplete();
        }
    }

    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
