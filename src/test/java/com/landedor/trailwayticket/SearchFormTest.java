/*
 * Checks the home search form: picking start and end stations, swapping them, choosing a date, the
 * high-speed switch, the banner, the notice tip and opening the ticket list. Each test starts
 * MainActivity directly through home(). Choices are checked on screen and in the Hawk keys
 * station_start, station_end and only_show_go. The station list is fetched from the server once
 * and then read from Realm, so stopping host.server reaches the stored-list and load-error paths.
 * Tests that preset a station put it in Hawk before home(), so the form shows it from the start.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bean.CityRealm;
import com.landedor.trailwayticket.global.WebViewActivity;
import com.landedor.trailwayticket.home.CalendarActivity;
import com.landedor.trailwayticket.home.MainActivity;
import com.landedor.trailwayticket.order.station.StationSelectionActivity;
import com.landedor.trailwayticket.order.ticket.TicketListActivity;
import com.landedor.trailwayticket.widget.NoticeTipView;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import apphost.Host;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SearchFormTest {

    @Test
    public void stationsArePickedBySideIndexAndBySearch() {
        try (Host host = home()) {
            host.click("left_layout");
            // The vertical fraction lands on the side index's S entry, which the letter popup
            // confirms.
            host.touch("side_bar", 0.5f, 18.5f / 26);
            assertEquals("S", text(host, "tv_letter"));
            host.click("上海虹桥");
            assertEquals("上海虹桥", text(host, "tv_start_station"));
            // The pick is stored with its code, not only shown.
            assertEquals("AOH", Hawk.<City>get("station_start").cityCode);

            host.click("right_layout");
            // The search matches a partial pinyin spelling of the station.
            host.type("et_search", "beijingn");
            host.click("北京南");
            assertEquals("北京南", text(host, "tv_end_station"));
            assertEquals("VNP", Hawk.<City>get("station_end").cityCode);
        }
    }

    @Test
    public void reopenedStationListReadsTheStoredStations() {
        try (Host host = home()) {
            host.click("left_layout");
            // The first open stores the fetched stations in Realm. With the server stopped, the
            // second open still lists them, so the stored copy is read.
            assertTrue(Realm.getDefaultInstance().where(CityRealm.class).findAll().size() > 0);
            host.back();
            host.server.stop();
            host.click("left_layout");
            assertTrue(host.top() instanceof StationSelectionActivity);
            host.click("安庆");
            assertEquals("安庆", text(host, "tv_start_station"));
        }
    }

    @Test
    public void stationLoadErrorShowsTheRetryDialog() {
        try (Host host = home()) {
            // Stopping the server before any list is stored leaves nothing to show, so the retry
            // dialog appears; cancelling returns to the form.
            host.server.stop();
            host.click("left_layout");
            host.find("数据加载失败，请重新加载数据");
            host.click("取消");
            assertTrue(host.top() instanceof MainActivity);
        }
    }

    @Test
    public void searchBeforeAnyStationListFindsNothing() {
        try (Host host = home()) {
            host.server.stop();
            host.click("left_layout");
            // Back dismisses the failure dialog but stays on the selection page. There a search
            // over the empty store matches nothing, and clearing the search does not leave the
            // page.
            host.back();
            host.type("et_search", "VNP");
            assertEquals(0, ((RecyclerView) host.find("recycler_view_2")).getAdapter().getItemCount());
            host.type("et_search", "");
            assertTrue(host.top() instanceof StationSelectionActivity);
        }
    }

    @Test
    public void swapNeedsBothStations() {
        Hawk.put("station_start", city("上海虹桥", "AOH"));
        try (Host host = home()) {
            // With only the start set, swapping leaves the form unchanged.
            host.click("iv_excange");
            assertEquals("上海虹桥", text(host, "tv_start_station"));
            pickEnd(host);
            // With both set, the names and the stored codes trade places.
            host.click("iv_excange");
            assertEquals("北京南", text(host, "tv_start_station"));
            assertEquals("上海虹桥", text(host, "tv_end_station"));
            assertEquals("VNP", Hawk.<City>get("station_start").cityCode);
            assertEquals("AOH", Hawk.<City>get("station_end").cityCode);
        }
    }

    @Test
    public void datePickerOffersTheBookableDaysAndTheFormShowsThePick() {
        try (Host host = home()) {
            host.click("date_view");
            assertTrue(host.top() instanceof CalendarActivity);
            Calendar day = Calendar.getInstance();
            // Today is bookable. The first of the month is checked only when it is in the past,
            // since on the 1st it is today.
            assertTrue(dayCell(host, day).isEnabled());
            if (day.get(Calendar.DAY_OF_MONTH) > 1) {
                Calendar first = (Calendar) day.clone();
                first.set(Calendar.DAY_OF_MONTH, 1);
                assertFalse(dayCell(host, first).isEnabled());
            }
            // 27 days ahead is still bookable. Adding 14 - 27 = -13 then moves to 14 days from
            // today, the day that is picked.
            day.add(Calendar.DAY_OF_MONTH, 27);
            assertTrue(dayCell(host, day).isEnabled());
            day.add(Calendar.DAY_OF_MONTH, 14 - 27);
            dayCell(host, day).performClick();
            host.settle();
            assertTrue(host.top() instanceof MainActivity);
            // After the calendar closes, the form shows the pick as MM月dd日.
            assertEquals(new SimpleDateFormat("MM月dd日").format(day.getTime()), text(host, "tv_date"));
        }
    }

    @Test
    public void highSpeedSwitchIsKept() {
        try (Host host = home()) {
            host.click("switch_show_gd");
            // Each read passes the opposite default, so the assertion holds only if the switch
            // stored a value.
            assertTrue(Hawk.get("only_show_go", false));
            host.click("switch_show_gd");
            assertFalse(Hawk.get("only_show_go", true));
        }
    }

    @Test
    public void bannerOpensItsPage() {
        try (Host host = home()) {
            host.click("活动 2");
            // The second banner opens the web page activity, and the web view's last loaded URL is
            // that banner's page.
            assertTrue(host.top() instanceof WebViewActivity);
            assertEquals("https://m.railapp.example/view/app/choujiang.html",
                    shadowOf((WebView) host.find("web_view")).getLastLoadedUrl());
        }
    }

    @Test
    public void noticeTipShowsAndCloses() {
        try (Host host = home()) {
            assertTrue(text(host, "tv_notice").length() > 0);
            // Closing hides the tip. A new notice brings it back, and after settling it rests at
            // translation 0.
            host.click("iv_notice_clear");
            NoticeTipView tip = host.top().findViewById(R.id.notice_tip_view);
            assertEquals(View.GONE, tip.getVisibility());
            tip.setNotice("新的通知");
            host.settle();
            assertEquals(0f, tip.getTranslationY(), 0f);
        }
    }

    @Test
    public void searchNeedsBothStationsThenOpensTheListForTheDate() {
        Hawk.put("station_start", city("上海虹桥", "AOH"));
        try (Host host = home()) {
            // Without an end station the search is refused with a toast asking for one, and the
            // form stays.
            host.click("search_layout");
            assertEquals("请选择终点站", host.lastToast());
            assertTrue(host.top() instanceof MainActivity);

            pickEnd(host);
            host.click("search_layout");
            assertTrue(host.top() instanceof TicketListActivity);
            assertEquals("上海虹桥 至 北京南", text(host, "tv_header"));
            // The list gets today's date by default. Only the day is compared, since the two Date
            // values differ in time.
            Date date = (Date) host.top().getIntent().getSerializableExtra(TicketListActivity.EXTRA_DATE);
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), new SimpleDateFormat("yyyy-MM-dd").format(date));
        }
    }

    /**
     * Starts MainActivity directly, so these tests skip the guide; the caller must close the
     * returned Host.
     */
    private static Host home() {
        Host host = new Host();
        host.startActivity(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return host;
    }

    /**
     * Searching by the code VNP also finds the station.
     */
    private static void pickEnd(Host host) {
        host.click("right_layout");
        host.type("et_search", "VNP");
        host.click("北京南");
    }

    /**
     * Only name and code are set, all that these tests read back.
     */
    private static City city(String name, String code) {
        City city = new City();
        city.name = name;
        city.cityCode = code;
        return city;
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The day's cell in the picker's month grid. */
    private static TextView dayCell(Host host, Calendar day) {
        // Each child of pickerView is one month: child 0 is its title, year年month月, and children
        // from index 2 on are rows of day cells.
        ViewGroup picker = (ViewGroup) host.find("pickerView");
        // Calendar months start at 0, so March (MONTH 2) gives a title ending in 3月.
        String title = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月";
        for (int i = 0; i < picker.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) picker.getChildAt(i);
            if (!title.equals(((TextView) month.getChildAt(0)).getText().toString())) continue;
            for (int r = 2; r < month.getChildCount(); r++) {
                ViewGroup week = (ViewGroup) month.getChildAt(r);
                for (int c = 0; c < week.getChildCount(); c++) {
                    TextView cell = (TextView) week.getChildAt(c);
                    // The first cell whose text equals the day number wins.
                    if (cell.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) return cell;
                }
            }
        }
        // Reached when no month has the title, or its rows lack the day.
        throw new AssertionError("no cell for " + title + day.get(Calendar.DAY_OF_MONTH));
    }
}
