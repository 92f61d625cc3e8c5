/*
 * Tests the train list that TicketListActivity shows for the route in Hawk and the date in its
 * intent extra, with its sorts, filter, day arrows, stops dialog and seat choice. list() stores
 * both stations and starts the activity in a new Host, and trains() reads the train numbers of the
 * rows on screen, in order. sortAndFilterRules runs TicketListPresenter's comparators and
 * TicketListAdapter's filtering without the UI, on entities that ticket() builds from JSON. The
 * filter choice lives under the Hawk key ticket_choose, which tests read and set directly.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bean.TicketChoose;
import com.landedor.trailwayticket.dic.SeatTypeEnum;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.order.ticket.TicketListActivity;
import com.landedor.trailwayticket.order.ticket.TicketListAdapter;
import com.landedor.trailwayticket.order.ticket.TicketListPresenter;
import com.landedor.trailwayticket.order.ticket.detail.TicketChooseActivity;
import com.landedor.trailwayticket.order.ticket.detail.TicketDetailActivity;
import com.landedor.trailwayticket.personal.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class TicketListTest {

    /**
     * Each value is name/code, split by city().
     */
    private static final String NANJING = "南京南/NKH", SHANGHAI = "上海虹桥/AOH";

    @Test
    public void listShowsTheDaysTrainsAndTheSwitchKeepsHighSpeedOnly() {
        try (Host host = list("济南西/JGK", NANJING)) {
            assertEquals(Arrays.asList("T109", "G101", "G1"), trains(host));
            assertEquals("00:40", text(host, "tv_start_time"));
            assertEquals("06:50", text(host, "tv_time_cost"));
            assertEquals("860张", text(host, "tv_ticket_num"));
            host.back();
            // The switch is set while away from the list and a new list is started, which then
            // drops the T train.
            Hawk.put("only_show_go", true);
            host.startActivity(intent());
            assertEquals(Arrays.asList("G101", "G1"), trains(host));
        }
    }

    @Test
    public void dayArrowsAndCalendarReloadTheList() {
        try (Host host = list(NANJING, SHANGHAI)) {
            // Earlier days are blocked on today. The date checked is the one the server sent for
            // the first train.
            assertFalse(host.find("iv_left").isEnabled());
            host.click("iv_right");
            assertEquals(day(1), dateOfFirstTrain(host));
            host.click("iv_left");
            assertEquals(day(0), dateOfFirstTrain(host));
            host.click("date_layout");
            pickDay(host, 2);
            assertTrue(host.top() instanceof TicketListActivity);
            assertEquals(day(2), dateOfFirstTrain(host));
            Calendar tonight = Calendar.getInstance();
            tonight.set(Calendar.HOUR_OF_DAY, 23);
            tonight.set(Calendar.MINUTE, 59);
            // Even at 23:59 the date is still today, so the back arrow stays disabled: the limit
            // follows the day, not the hour.
            host.startActivity(intent().putExtra(TicketListActivity.EXTRA_DATE, tonight.getTime()));
            assertFalse(host.find("iv_left").isEnabled());
        }
    }

    @Test
    public void sortsReorderAndOriginalOrderKeepsOnlyTheDaysTrains() {
        try (Host host = list(NANJING, SHANGHAI)) {
            List<String> original = Arrays.asList("G101", "G1", "G1901", "D952");
            assertEquals(original, trains(host));
            host.click("耗时最短");
            // Shortest duration first reorders the four trains; earliest arrival gives back this
            // route's default order.
            assertEquals(Arrays.asList("G1901", "G1", "G101", "D952"), trains(host));
            host.click("到达最早");
            assertEquals(original, trains(host));
            // After moving a day and sorting, default order shows the same four and the adapter
            // holds exactly four items, so no rows from the earlier day remain.
            host.click("iv_right");
            host.click("耗时最短");
            host.click("默认排序");
            assertEquals(original, trains(host));
            assertEquals(4, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount());
        }
    }

    @Test
    public void filterNarrowsTheListAndClearRestoresIt() {
        try (Host host = list(NANJING, SHANGHAI)) {
            host.click("筛选");
            // Bullet train plus no-seat leaves only D952, and the choice is stored as train type
            // 1001 and seat z7.
            host.click("rb_dongche");
            host.click("rb_wuzuo");
            host.click("tv_sure");
            assertEquals(Collections.singletonList("D952"), trains(host));
            TicketChoose choose = Hawk.get("ticket_choose");
            assertEquals(1001, choose.trainType);
            assertEquals(SeatTypeEnum.z7, choose.seatType);
            host.click("筛选");
            // Clearing and confirming restores all four trains and removes the stored choice.
            host.click("tv_clear");
            host.click("tv_sure");
            assertEquals(4, trains(host).size());
            assertEquals(null, Hawk.get("ticket_choose"));
        }
    }

    @Test
    public void sortAndFilterRules() {
        TicketListEntity g = ticket("G7", "09:00", "12:30", "03:30", "\"z10\":\"有\",\"z7\":\"0\"");
        TicketListEntity k = ticket("K5", "08:00", "07:10", "23:10", "\"z8\":\"12\"");
        TicketListEntity y = ticket("Y1", "10:00", "11:00", "01:00", "\"z8\":\"--\"");
        List<TicketListEntity> list = new ArrayList<>(Arrays.asList(g, k, y));
        // Arrival compares as clock time only. K5 arrives at 07:10 after a 23:10 trip from 08:00,
        // so it sorts before Y1 at 11:00 and G7 at 12:30.
        Collections.sort(list, new TicketListPresenter.ComparatorArriveTime());
        assertEquals(Arrays.asList(k, y, g), list);
        // Duration order: Y1 01:00, G7 03:30, K5 23:10.
        Collections.sort(list, new TicketListPresenter.ComparatorNeedTime());
        assertEquals(Arrays.asList(y, g, k), list);

        TicketChoose choose = new TicketChoose();
        // The adapter is rebuilt after each store, and the counts show it applies the stored
        // choice. hasTicket drops Y1, whose only count is --, leaving G7 (有) and K5 (12): two
        // sections.
        choose.hasTicket = true;
        Hawk.put("ticket_choose", choose);
        assertEquals(2, new TicketListAdapter(list, new Date()).getNumberOfSections());
        choose.trainType = 1002;
        Hawk.put("ticket_choose", choose);
        // Train type 1002 keeps one of those two.
        assertEquals(1, new TicketListAdapter(list, new Date()).getNumberOfSections());
        choose.trainType = 0;
        // Seat z7 with hasTicket leaves none: G7's z7 count is 0, and the others list no z7.
        choose.seatType = SeatTypeEnum.z7;
        Hawk.put("ticket_choose", choose);
        assertEquals(0, new TicketListAdapter(list, new Date()).getNumberOfSections());
    }

    @Test
    public void stopsDialogShowsTheTrainsStations() {
        try (Host host = list(NANJING, SHANGHAI)) {
            host.click("G101");
            // The stops dialog is reached from the train's seat page and is titled with the train
            // number.
            host.click("tv_station_info");
            assertEquals("G101次列车经停站", text(host, "tv_title"));
            assertEquals("北京南", text(host, "tv_station"));
            assertEquals("06:36", text(host, "tv_end_time"));
            // The #2 suffix reads the second stop's row.
            assertEquals("廊坊", text(host, "tv_station#2"));
            assertEquals("2分", text(host, "tv_delay_time#2"));
        }
    }

    @Test
    public void seatClassNeedsLoginThenOpensTheOrderForm() {
        try (Host host = list(NANJING, SHANGHAI)) {
            host.click("G101");
            assertTrue(host.top() instanceof TicketChooseActivity);
            assertEquals("二等座", text(host, "tv_level#2"));
            assertEquals("¥124.0", text(host, "tv_price#2"));
            // Buying second class without a login opens the login page instead of the order form.
            host.click("tv_buy#2");
            assertTrue(host.top() instanceof LoginActivity);

            host.click("注册");
            // After registering, the route is still stored, so searching again reopens the list,
            // and the same seat now opens the order form with its class and price.
            AccountTest.register(host, "13900000001", "secret1");
            host.click("search_layout");
            host.click("G101");
            host.click("tv_buy#2");
            assertTrue(host.top() instanceof TicketDetailActivity);
            assertEquals("二等座", text(host, "tv_ticket_type"));
            assertEquals("124.0", text(host, "tv_price"));
        }
    }

    @Test
    public void routeWithoutTrainsShowsAnEmptyList() {
        try (Host host = list(SHANGHAI, "北京南/VNP")) {
            assertEquals(0, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount());
            host.click("筛选");
            // With no trains the filter opens no dialog: the host still has a single root.
            assertEquals(1, host.roots().size());
        }
    }

    private static Host list(String from, String to) {
        // The stations go into Hawk before the activity starts, since the list takes its route
        // from them; the caller closes the Host.
        Hawk.put("station_start", city(from));
        Hawk.put("station_end", city(to));
        Host host = new Host();
        host.startActivity(intent());
        return host;
    }

    private static Intent intent() {
        // The date extra is the current moment, so the list shows today.
        return new Intent(RuntimeEnvironment.getApplication(), TicketListActivity.class)
                .putExtra(TicketListActivity.EXTRA_DATE, new Date());
    }

    private static City city(String nameAndCode) {
        City city = new City();
        // Before the slash is the name and after it the code: 南京南/NKH gives 南京南 and NKH. A value
        // without a slash throws.
        city.name = nameAndCode.split("/")[0];
        city.cityCode = nameAndCode.split("/")[1];
        return city;
    }

    private static TicketListEntity ticket(String no, String start, String arrive, String cost, String seats) {
        // Builds rowData with t1 the number, t11 start, t12 arrival and t15 duration. seats is
        // pasted in as raw members, so "z8":"12" makes the object end
        // ..."t15":"23:10","z8":"12"}}.
        return new Gson().fromJson("{\"rowData\":{\"t1\":\"" + no + "\",\"t8\":\"A\",\"t10\":\"B\",\"t11\":\"" + start
                + "\",\"t12\":\"" + arrive + "\",\"t15\":\"" + cost + "\"," + seats + "}}", TicketListEntity.class);
    }

    private static String day(int offset) {
        // Today plus offset days of 86400000 ms as yyyy-MM-dd, the form compared with the first
        // train's date.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** The date of the first train as the server sent it, read where the app hands it on. */
    private static String dateOfFirstTrain(Host host) {
        // The first train number opens the seat page. Its intent is read before going back, and
        // back returns to the list for the test's next step.
        host.click("iv_no");
        TicketListEntity.RowDataEntity ticket = (TicketListEntity.RowDataEntity)
                host.top().getIntent().getSerializableExtra(TicketChooseActivity.EXTRA_TICKET);
        host.back();
        return ticket.getT27();
    }

    /** Taps the day offset days from today in the calendar's month grid. */
    private static void pickDay(Host host, int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        String title = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月";
        ViewGroup picker = (ViewGroup) host.find("pickerView");
        for (int i = 0; i < picker.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) picker.getChildAt(i);
            // The title check in the loop condition skips every row of a month whose title
            // differs. A match clicks the cell and settles, so the pick reaches the list before
            // the caller reads it.
            for (int r = 2; title.equals(((TextView) month.getChildAt(0)).getText().toString()) && r < month.getChildCount(); r++) {
                ViewGroup week = (ViewGroup) month.getChildAt(r);
                for (int c = 0; c < week.getChildCount(); c++) {
                    if (((TextView) week.getChildAt(c)).getText().toString().equals("" + day.get(Calendar.DAY_OF_MONTH))) {
                        week.getChildAt(c).performClick();
                        host.settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no cell for " + title + day.get(Calendar.DAY_OF_MONTH));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static List<String> trains(Host host) {
        ViewGroup rv = (ViewGroup) host.find("recycler_view");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only rows attached to the RecyclerView are read, so this gives what is laid out, not
            // every adapter item; tests check the adapter count separately where that matters.
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.iv_no)).getText().toString());
        }
        return out;
    }
}
