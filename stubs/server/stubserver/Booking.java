// Stand-in for the app's REST server.
// Stations and trains from stubs/data, seats left, orders, payment notices and the delivery steps of shipped
// orders, in memory.
package stubserver;

import static stubserver.StubServer.base64Json;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.incomplete;
import static stubserver.StubServer.now;
import static stubserver.StubServer.object;
import static stubserver.StubServer.result;
import static stubserver.StubServer.rowData;
import static stubserver.StubServer.str;
import static stubserver.StubServer.urlDecode;
import static stubserver.StubServer.urlEncode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the stations and train timetable from the data folder once, then answers station lists, a
 * train's stops and ticket searches, pricing each stretch from the seat class's per-kilometre rate
 * and counting seats left against the shared taken map, keyed by train, run day and seat class.
 * Orders must go through newOrder, then updateOrder for selections and passengers, then
 * submitOrder, which checks exactly one delivery fee, every selected passenger, the seats and the
 * coupon before it books the seats into taken and sets a transaction number. payNotify finds the
 * order by that number and moves it straight from awaiting payment to paid and then shipping,
 * choosing the courier by the selected delivery fee. expressFeedback then lists those steps newest
 * first. Every refusal is thrown as StubServer.Refused with a code and a message, and order
 * replies carry the full detail as base64 JSON.
 */
final class Booking {

    /** Fee rows every order carries (dic.CostTypeEnum codes): code, name, yuan, charged per ticket. */
    private static final Object[][] FEES = {
            {"S001.F001", "火车票服务费", 5d, true},
            {"S001.F002", "20块配送费", 20d, false},
            {"S001.F004", "30块配送费", 30d, false},
            {"S001.F003", "置顶费", 10d, true},
            {"C002.B001", "保险单一", 10d, true}};
    /** dic.SeatTypeEnum labels by code ("2".."12"). */
    private static final String[] SEATS = {"", "", "高级软卧", "其他", "软卧", "软座", "特等座", "无座", "硬座", "硬卧", "二等座", "一等座", "商务座"};
    /** OrderListEntity.OrderType codes. */
    private static final String SHOPPING = "0", AWAITING_PAYMENT = "100", PAID = "200", SHIPPING = "300";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_KEY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static final class Stop {
        String code, arr, dep;
        int day, km;
    }

    private static final class Train {
        String code, no;
        final List<Stop> stops = new ArrayList<>();
        final Map<String, double[]> seats = new LinkedHashMap<>();

        int index(String station) {
            for (int i = 0; i < stops.size(); i++) {
                if (stops.get(i).code.equals(station)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** One stretch of a train on one run (origin = the day it leaves its first stop), in one seat class. */
    private final class Leg {
        final Train train;
        final Stop from, to;
        final LocalDate origin;
        final String seat;

        Leg(Train train, int from, int to, LocalDate origin, String seat) {
            this.train = train;
            this.from = train.stops.get(from);
            this.to = train.stops.get(to);
            this.origin = origin;
            this.seat = seat;
        }

        String key() {
            return train.no + "|" + origin.format(DAY_KEY) + "|" + seat;
        }

        int seatsLeft() {
            Integer used = taken.get(key());
            return (int) train.seats.get(seat)[0] - (used == null ? 0 : used);
        }

        double price() {
            return Math.round(train.seats.get(seat)[1] * (to.km - from.km) * 2) / 2d;
        }

        LocalDate date() {
            return origin.plusDays(from.day);
        }

        String sku() {
            return train.no + "_" + from.code + "_" + to.code + "_" + origin.format(DAY_KEY) + "_" + seat;
        }

        String prdName() {
            return stationName(from.code) + "-" + stationName(to.code) + "_" + train.code + "_" + date().format(DAY) + "_" + SEATS[Integer.parseInt(seat)];
        }

        /** Like utils/SkuUtil.getOrderContent: "yyyy-MM-dd HH:mm开 G1 北京南至上海虹桥". */
        String q1() {
            return date().format(DAY) + " " + from.dep + "开 " + train.code + " " + stationName(from.code) + "至" + stationName(to.code);
        }
    }

    private static final class Row {
        String mCode, sku, name, category, content;
        double price;
        boolean selected, perTicket;
        Leg leg;
    }

    private static final class Order {
        String serial, member, status, payType, discount, transactionNo, courier, deliverNo;
        String orderDate, submitDate, paidDate, deliverDate;
        final JsonObject deliver = new JsonObject();
        final List<Row> rows = new ArrayList<>();
    }

    private final Members members;
    private final Map<String, String[]> stations = new LinkedHashMap<>();
    private final List<Train> trains = new ArrayList<>();
    private final Map<String, Integer> taken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int seq;

    Booking(Members members, File dataDir) {
        this.members = members;
        for (JsonElement e : read(new File(dataDir, "stations.json"))) {
            JsonArray s = e.getAsJsonArray();
            stations.put(s.get(2).getAsString(), new String[]{s.get(0).getAsString(), s.get(1).getAsString()});
        }
        for (JsonElement e : read(new File(dataDir, "timetable.json"))) {
            JsonObject t = e.getAsJsonObject();
            Train train = new Train();
            train.code = t.get("code").getAsString();
            train.no = t.get("no").getAsString();
            for (JsonElement s : t.getAsJsonArray("stops")) {
                JsonArray a = s.getAsJsonArray();
                Stop stop = new Stop();
                stop.code = a.get(0).getAsString();
                stop.arr = a.get(1).getAsString();
                stop.dep = a.get(2).getAsString();
                stop.day = a.get(3).getAsInt();
                stop.km = a.get(4).getAsInt();
                train.stops.add(stop);
            }
            for (Map.Entry<String, JsonElement> s : t.getAsJsonObject("seats").entrySet()) {
                JsonArray a = s.getValue().getAsJsonArray();
                train.seats.put(s.getKey(), new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()});
            }
            trains.add(train);
        }
    }

    private static JsonArray read(File file) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data missing: " + file.getAbsolutePath(), e);
        }
    }

    private String stationName(String code) {
        String[] s = stations.get(code);
        return s == null ? code : s[0];
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    private Train train(String no) {
        for (Train t : trains) {
            if (t.no.equals(no)) {
                return t;
            }
        }
        return null;
    }

    JsonElement stations() {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String[]> e : stations.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("s1", e.getValue()[0]);
            row.addProperty("s2", e.getValue()[1]);
            row.addProperty("s4", e.getKey());
            out.add(rowData(row));
        }
        return out;
    }

    /** bean.StationInfo {train_no, train_code}: the train's stops with arrival, departure and stop length. */
    JsonElement trainInfo(JsonObject json) {
        Train train = train(str(json, "train_no"));
        for (Train t : trains) {
            if (train == null && t.code.equals(str(json, "train_code"))) {
                train = t;
            }
        }
        if (train == null) {
            throw new StubServer.Refused("prd_404_00001", "商品信息不存在");
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < train.stops.size(); i++) {
            Stop s = train.stops.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("n1", String.valueOf(i + 1));
            row.addProperty("n2", stationName(s.code));
            row.addProperty("n3", s.arr.isEmpty() ? "----" : s.arr);
            row.addProperty("n4", s.dep.isEmpty() ? "----" : s.dep);
            row.addProperty("n5", s.arr.isEmpty() || s.dep.isEmpty() ? "----" : (minutes(s.dep) - minutes(s.arr) + 1440) % 1440 + "分");
            out.add(rowData(row));
        }
        return out;
    }

    /** bean.TicketList {date, fromStation, toStation}: the trains that stop at "from" before "to", leaving on that date. */
    JsonElement tickets(JsonObject json) {
        LocalDate date = parse(str(json, "date"), DAY);
        List<JsonObject> rows = new ArrayList<>();
        for (Train t : trains) {
            int i = t.index(str(json, "fromStation"));
            int j = t.index(str(json, "toStation"));
            if (i < 0 || j <= i) {
                continue;
            }
            Stop from = t.stops.get(i);
            Stop to = t.stops.get(j);
            LocalDate origin = date.minusDays(from.day);
            int duration = to.day * 1440 + minutes(to.arr) - from.day * 1440 - minutes(from.dep);
            JsonObject row = new JsonObject();
            row.addProperty("t1", t.code);
            row.addProperty("t2", t.no);
            row.addProperty("t8", stationName(from.code));
            row.addProperty("t10", stationName(to.code));
            row.addProperty("t11", from.dep);
            row.addProperty("t12", to.arr);
            row.addProperty("t15", String.format("%02d:%02d", duration / 60, duration % 60));
            row.addProperty("t19", from.code);
            row.addProperty("t20", to.code);
            row.addProperty("t27", date.format(DAY));
            row.addProperty("t28", origin.format(DAY_KEY));
            for (int n = 2; n <= 12; n++) {
                boolean has = t.seats.containsKey(String.valueOf(n));
                Leg leg = has ? new Leg(t, i, j, origin, String.valueOf(n)) : null;
                row.addProperty("z" + n, has ? String.valueOf(leg.seatsLeft()) : "--");
                row.addProperty("p" + n, has ? String.valueOf(leg.price()) : "");
            }
            rows.add(row);
        }
        rows.sort((a, b) -> str(a, "t11").compareTo(str(b, "t11")));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(rowData(row));
        }
        return out;
    }

    private static LocalDate parse(String text, DateTimeFormatter format) {
        try {
            return LocalDate.parse(text, format);
        } catch (DateTimeParseException | NullPointerException e) {
            throw incomplete();
        }
    }

    /** A ticket prdSku "train_no_from_to_yyyyMMdd_seat" (utils/SkuUtil.getPrdSku) as a stretch of a run. */
    private Leg leg(String sku) {
        String[] p = sku.split("_");
        Train t = p.length == 5 ? train(p[0]) : null;
        int from = t == null ? -1 : t.index(p[1]);
        int to = t == null ? -1 : t.index(p[2]);
        if (from < 0 || to <= from || !p[3].matches("\\d{8}")) {
            throw new StubServer.Refused("ord_404_00007", "订单明细中根据产品sku找不到对应的商品信息");
        }
        if (!t.seats.containsKey(p[4])) {
            throw new StubServer.Refused("req_404_00008", "座位类型不支持");
        }
        return new Leg(t, from, to, parse(p[3], DAY_KEY), p[4]);
    }

    private static String payType(String code) {
        if (empty(code)) {
            throw new StubServer.Refused("ord_400_00019", "支付类型不能为空");
        }
        if (!"1".equals(code) && !"2".equals(code)) {
            throw new StubServer.Refused("ord_400_00020", "支付类型不支持");
        }
        return code;
    }

    /** bean.NewOrder: one ticket row per passenger, plus the fee rows, not selected until the update. */
    JsonElement newOrder(JsonObject body) {
        String token = str(body, "memberCode");
        if (empty(token)) {
            throw new StubServer.Refused("ord_400_00015", "订单信息中的根据会员编码不能为空");
        }
        Members.Member member = members.find(token);
        if (member == null) {
            throw new StubServer.Refused("ord_404_00014", "订单信息中的根据会员编码无法找到会员信息");
        }
        Order o = new Order();
        o.member = member.token;
        o.payType = payType(str(body, "payType"));
        o.discount = empty(str(body, "discount")) ? "0" : str(body, "discount");
        if (!o.discount.matches("0|10|20")) {
            throw new StubServer.Refused("ord_400_00025", "没有可用的优惠券");
        }
        String addrCode = str(body, "deliverAddrCode");
        String[][] deliverKeys = {{"deliverReceiver", "a1"}, {"deliverAddrMobileno", "a7"}, {"deliverAddrProvince", "a2"},
                {"deliverAddrCity", "a3"}, {"deliverAddrCounty", "a4"}, {"deliverAddrContent", "a6"}};
        JsonObject address = empty(addrCode) ? null : members.address(member, addrCode);
        if (!empty(addrCode) && address == null) {
            throw new StubServer.Refused("ord_404_00002", "订单信息中根据地址编码找不到相应的地址信息");
        }
        for (String[] k : deliverKeys) {
            String v = address == null ? str(body, k[0]) : str(address, k[1]);
            o.deliver.addProperty(k[0], v == null ? "" : v);
        }
        o.deliver.addProperty("deliverAddrCode", addrCode == null ? "" : addrCode);
        o.deliver.addProperty("deliverAddrEmail", str(body, "deliverAddrEmail") == null ? "" : str(body, "deliverAddrEmail"));
        if (empty(str(o.deliver, "deliverReceiver"))) {
            throw new StubServer.Refused("ord_400_00004", "订单信息中收件人信息不存在");
        }
        if (empty(str(o.deliver, "deliverAddrContent"))) {
            throw new StubServer.Refused("ord_400_00003", "订单信息中地址详细信息不存在");
        }
        if (empty(str(o.deliver, "deliverAddrMobileno"))) {
            throw new StubServer.Refused("ord_400_00005", "订单信息中手机信息不存在");
        }
        JsonArray details = body.get("orderDetails") != null && body.get("orderDetails").isJsonArray() ? body.getAsJsonArray("orderDetails") : new JsonArray();
        if (details.size() == 0) {
            throw new StubServer.Refused("req_400_00010", "应该至少有一条明细");
        }
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            String sku = str(d, "prdSku");
            if (!empty(str(d, "m_code"))) {
                throw new StubServer.Refused("ord_400_00010", "订单新增调用时订单明细的m_code不能有值");
            }
            if (empty(sku)) {
                throw new StubServer.Refused("ord_400_00006", "订单明细中产品sku不能为空");
            }
            if (!empty(str(d, "count")) && !"1".equals(str(d, "count"))) {
                throw new StubServer.Refused("ord_400_00008", "单例购买的商品的购买数量不能大于1");
            }
            Row row = new Row();
            row.leg = leg(sku);
            row.sku = sku;
            row.name = row.leg.prdName();
            row.category = empty(str(d, "prdCategoryCode")) ? "C001" : str(d, "prdCategoryCode");
            row.price = row.leg.price();
            row.selected = !"false".equals(str(d, "selected"));
            row.content = str(d, "content");
            o.rows.add(row);
        }
        for (Object[] fee : FEES) {
            Row row = new Row();
            row.sku = (String) fee[0];
            row.name = (String) fee[1];
            row.category = row.sku.substring(0, 4);
            row.price = (Double) fee[2];
            row.perTicket = (Boolean) fee[3];
            o.rows.add(row);
        }
        o.serial = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", ++seq % 1000);
        for (int i = 0; i < o.rows.size(); i++) {
            o.rows.get(i).mCode = o.serial + String.format("%02d", i + 1);
        }
        o.status = SHOPPING;
        o.orderDate = now();
        orders.put(o.serial, o);
        return orderResult(o);
    }

    private Order order(String serial) {
        Order o = serial == null ? null : orders.get(serial);
        if (o == null) {
            throw new StubServer.Refused("ord_404_00001", "订单信息不存在");
        }
        return o;
    }

    private static StubServer.Refused wrongStatus() {
        return new StubServer.Refused("ord_400_00016", "订单的状态不正确");
    }

    /** bean.DataOrder as new/order gave it: stores the pay type and each row's selection and passenger content. */
    JsonElement updateOrder(String serial, JsonObject body) {
        Order o = order(serial);
        if (!SHOPPING.equals(o.status)) {
            throw wrongStatus();
        }
        if (body.has("payType")) {
            o.payType = payType(str(body, "payType"));
        }
        JsonArray details = body.get("orderDetails") != null && body.get("orderDetails").isJsonArray() ? body.getAsJsonArray("orderDetails") : new JsonArray();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            Row row = null;
            for (Row r : o.rows) {
                row = r.mCode.equals(str(d, "m_code")) ? r : row;
            }
            if (row == null) {
                throw new StubServer.Refused("ord_400_00011", "订单明细根据明细的m_code无法找到对应的明细信息");
            }
            if (str(d, "prdSku") != null && !row.sku.equals(str(d, "prdSku"))) {
                throw new StubServer.Refused("ord_409_00013", "订单更新调用时发现商品的prdSku和prdCode和之前传入的有冲突");
            }
            if (str(d, "selected") != null) {
                row.selected = "true".equalsIgnoreCase(str(d, "selected"));
            }
            if (row.leg != null && !empty(str(d, "content"))) {
                row.content = str(d, "content");
            }
        }
        return orderResult(o);
    }

    /** Prices the order from the timetable and its selected rows, uses the coupon, takes the seats: awaiting payment. */
    JsonElement submitOrder(String serial) {
        Order o = order(serial);
        if (AWAITING_PAYMENT.equals(o.status)) {
            return orderResult(o);
        }
        if (!SHOPPING.equals(o.status)) {
            throw wrongStatus();
        }
        payType(o.payType);
        int deliveries = 0;
        Map<String, Integer> need = new HashMap<>();
        Map<String, Leg> legs = new HashMap<>();
        for (Row r : o.rows) {
            if (!r.selected) {
                continue;
            }
            if ("S001.F002".equals(r.sku) || "S001.F004".equals(r.sku)) {
                deliveries++;
            }
            if (r.leg != null) {
                JsonObject passenger = passenger(r);
                if (passenger == null || empty(str(passenger, "name")) || empty(str(passenger, "idContent"))) {
                    throw incomplete();
                }
                need.put(r.leg.key(), need.getOrDefault(r.leg.key(), 0) + 1);
                legs.put(r.leg.key(), r.leg);
            }
        }
        if (deliveries == 0) {
            throw new StubServer.Refused("ord_400_00028", "没有选中任何配送信息");
        }
        if (deliveries > 1) {
            throw new StubServer.Refused("ord_409_00029", "太多被选中的配送信息");
        }
        if (need.isEmpty()) {
            throw new StubServer.Refused("ord_400_00021", "订单明细信息不存在");
        }
        for (Map.Entry<String, Integer> e : need.entrySet()) {
            if (legs.get(e.getKey()).seatsLeft() < e.getValue()) {
                throw new StubServer.Refused("ord_400_00027", "订单明细中根据产品没有上架");
            }
        }
        int coupon = Integer.parseInt(o.discount);
        Members.Member member = members.find(o.member);
        if (coupon > 0 && !members.holdsCoupon(member, coupon)) {
            throw new StubServer.Refused("ord_400_00025", "没有可用的优惠券");
        }
        if (coupon > 0) {
            members.useCoupon(member, coupon);
        }
        for (Map.Entry<String, Integer> e : need.entrySet()) {
            taken.put(e.getKey(), taken.getOrDefault(e.getKey(), 0) + e.getValue());
        }
        o.status = AWAITING_PAYMENT;
        o.submitDate = now();
        o.transactionNo = "P" + o.serial;
        return orderResult(o);
    }

    /** POST pay.notify/{transactionNo} from the payment stand-in: the order is paid, then shipped. */
    JsonElement payNotify(String transactionNo) {
        Order o = null;
        for (Order each : orders.values()) {
            o = transactionNo.equals(each.transactionNo) ? each : o;
        }
        if (o == null) {
            throw new StubServer.Refused("pv_404_00001", "支付单信息不存在");
        }
        if (AWAITING_PAYMENT.equals(o.status)) {
            o.status = PAID;
            o.paidDate = now();
            boolean sf = false;
            for (Row r : o.rows) {
                sf |= r.selected && "S001.F004".equals(r.sku);
            }
            o.courier = sf ? "顺丰快递" : "韵达快递";
            o.deliverNo = (sf ? "SF" : "YD") + members.digits(12);
            o.deliverDate = now();
            o.status = SHIPPING;
        } else if (!PAID.equals(o.status) && !SHIPPING.equals(o.status)) {
            throw wrongStatus();
        }
        return result("s1", o.serial);
    }

    /** The passenger: bean.OrderContent, sent url-encoded as a ticket row's content. */
    private static JsonObject passenger(Row r) {
        return empty(r.content) ? null : object(urlDecode(r.content));
    }

    /** {amount, discount, payable}: tickets, per-ticket fees times the tickets, per-order fees, less the coupon. */
    private static double[] amounts(Order o) {
        int tickets = 0;
        for (Row r : o.rows) {
            tickets += r.selected && r.leg != null ? 1 : 0;
        }
        double amount = 0;
        for (Row r : o.rows) {
            amount += !r.selected ? 0 : r.price * (r.perTicket ? tickets : 1);
        }
        double discount = Double.parseDouble(o.discount);
        return new double[]{amount, discount, Math.max(0, amount - discount)};
    }

    private static Row firstTicket(Order o) {
        for (Row r : o.rows) {
            if (r.leg != null) {
                return r;
            }
        }
        return null;
    }

    /** The order as OrderDetailEntity, bean.DataOrder and OrderPayEntity all read it. */
    private JsonObject detail(Order o) {
        double[] a = amounts(o);
        JsonObject d = new JsonObject();
        d.addProperty("m_code", o.serial);
        d.addProperty("orderCode", o.serial);
        d.addProperty("memberCode", o.member);
        d.addProperty("orderStatus", o.status);
        d.addProperty("payType", o.payType);
        d.addProperty("orderDate", o.orderDate);
        String[][] optional = {{"submitDate", o.submitDate}, {"paidDate", o.paidDate}, {"deliverDate", o.deliverDate},
                {"payTransactionNo", o.transactionNo}, {"deliverSerialno", o.deliverNo}};
        for (String[] kv : optional) {
            if (kv[1] != null) {
                d.addProperty(kv[0], kv[1]);
            }
        }
        for (Map.Entry<String, JsonElement> e : o.deliver.entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        JsonObject info = new JsonObject();
        info.addProperty("_q1_", firstTicket(o).leg.q1());
        d.addProperty("tag1", urlEncode(info.toString()));
        d.addProperty("total", a[0]);
        d.addProperty("amount", a[0]);
        d.addProperty("discount", a[1]);
        d.addProperty("otherPaid1", a[1]);
        d.addProperty("realAmount", a[2]);
        d.addProperty("payable", a[2]);
        d.addProperty("paidAmount", o.paidDate == null ? 0 : a[2]);
        JsonArray rows = new JsonArray();
        for (Row r : o.rows) {
            JsonObject row = new JsonObject();
            row.addProperty("m_code", r.mCode);
            row.addProperty("prdSku", r.sku);
            row.addProperty("prdCode", r.sku);
            row.addProperty("prdName", r.name);
            row.addProperty("prdCategoryCode", r.category);
            row.addProperty("count", 1);
            row.addProperty("price", r.price);
            row.addProperty("amount", r.price);
            row.addProperty("realAmount", r.price);
            row.addProperty("selected", r.selected);
            if (r.content != null) {
                row.addProperty("content", r.content);
            }
            rows.add(row);
        }
        d.add("orderDetails", rows);
        d.add("orderChildren", new JsonArray());
        d.add("orderExpress", new JsonArray());
        return d;
    }

    private JsonElement orderResult(Order o) {
        JsonObject s11 = new JsonObject();
        s11.addProperty("orderserialno", o.serial);
        JsonObject rrd = new JsonObject();
        rrd.addProperty("order_content", base64Json(detail(o)));
        return result("s11", s11, "rrd", rrd);
    }

    JsonElement orderDetail(String oPk) {
        return detail(order(oPk));
    }

    /** bean.OrderList {f1: member token}: the member's orders, newest first. */
    JsonElement orderList(JsonObject json) {
        String token = str(json, "f1");
        if (empty(token)) {
            throw new StubServer.Refused("mem_400_00002", "会员编码不能为空");
        }
        if (members.find(token) == null) {
            throw new StubServer.Refused("mem_404_00001", "会员信息不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!token.equals(o.member)) {
                continue;
            }
            double[] a = amounts(o);
            Row first = firstTicket(o);
            JsonObject train = new JsonObject();
            train.addProperty("_q1_", first.leg.q1());
            JsonArray names = new JsonArray();
            for (Row r : o.rows) {
                JsonObject p = r.leg == null ? null : passenger(r);
                if (p != null && str(p, "name") != null) {
                    names.add(str(p, "name"));
                }
            }
            train.add("_q2_", names);
            JsonObject row = new JsonObject();
            row.addProperty("o1", o.serial);
            row.addProperty("o2", o.status);
            row.addProperty("o3", o.orderDate);
            row.addProperty("o7", String.valueOf(a[0]));
            row.addProperty("o8", String.valueOf(a[2]));
            row.addProperty("o11", stationName(first.leg.from.code) + "-" + stationName(first.leg.to.code) + " " + first.leg.train.code);
            row.addProperty("o30", train.toString());
            row.addProperty("o_pk", o.serial);
            out.add(rowData(row));
        }
        Collections.reverse(out);
        JsonArray array = new JsonArray();
        for (JsonObject row : out) {
            array.add(row);
        }
        return array;
    }

    /** bean.OrderList {f1: o_pk}: the delivery steps of a shipped order, newest first; none before it ships. */
    JsonElement expressFeedback(JsonObject json) {
        Order o = order(str(json, "f1"));
        JsonArray out = new JsonArray();
        if (o.deliverDate == null) {
            return out;
        }
        String[][] steps = {
                {o.deliverDate, o.courier + "已揽件，运单号：" + o.deliverNo},
                {o.deliverDate, "车票已出票，交由" + o.courier + "配送"},
                {o.paidDate, "订单已支付（" + ("2".equals(o.payType) ? "银联支付" : "微信支付") + "），等待出票"},
                {o.submitDate, "订单已提交，等待支付"}};
        for (String[] step : steps) {
            JsonObject row = new JsonObject();
            row.addProperty("e1", step[0].substring(0, 16));
            row.addProperty("e2", step[1]);
            out.add(rowData(row));
        }
        return out;
    }
}
