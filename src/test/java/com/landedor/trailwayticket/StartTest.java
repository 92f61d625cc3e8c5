/*
 * Follows a first launch: the guide's pages are swiped through and tapped to reach MainActivity,
 * whose bottom tabs then switch home_view_pager between the search page and the personal page.
 */
package com.landedor.trailwayticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.landedor.trailwayticket.home.GuideActivity;
import com.landedor.trailwayticket.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Host;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guideLeadsHomeWhereTheBottomTabSwitchesTabs() {
        try (Host host = new Host()) {
            assertTrue(host.launch() instanceof GuideActivity);
            host.swipe("view_pager", "left");
            host.swipe("view_pager", "left");
            host.touch("view_pager", 0.5f, 0.5f);
            assertTrue(host.top() instanceof MainActivity);
            ViewPager pager = (ViewPager) host.find("home_view_pager");
            assertEquals(0, pager.getCurrentItem());
            // Finding a view from each page confirms that page is showing, not only the pager
            // index.
            host.find("search_layout");
            host.click("我的");
            assertEquals(1, pager.getCurrentItem());
            host.find("coupon_layout");
            host.click("首页");
            assertEquals(0, pager.getCurrentItem());
        }
    }
}
