/*
 * Home screen, reached through the "home" route, showing an order fragment and a personal fragment
 * in a pager that the user cannot swipe. initView builds both fragments, wraps them in
 * CommonFragmentPagerAdapter and passes each MainBottomTab selection straight to the pager, so
 * page changes come only from the tab bar.
 */
package com.landedor.trailwayticket.home;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.base.BaseFragment;
import com.landedor.trailwayticket.global.CommonFragmentPagerAdapter;
import com.landedor.trailwayticket.order.OrderFragment;
import com.landedor.trailwayticket.personal.PersonalFragment;
import com.landedor.trailwayticket.widget.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

@Router("home")
public class MainActivity extends BaseActivity {

    @BindView(R.id.home_view_pager)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.main_bottom_tab)
    MainBottomTab mBottomTab;

    private CommonFragmentPagerAdapter mPagerAdapter;

    private OrderFragment mOrderFragment;
    private PersonalFragment mPersonalFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), getFragmentList());
        mViewPager.setAdapter(mPagerAdapter);

        mBottomTab.setOnTabSelectListener(new MainBottomTab.OnTabSelectListener() {
            @Override
            public void onSelected(int position) {
                // Passing false jumps to the page without the smooth-scroll animation; index 0
                // shows OrderFragment and index 1 shows PersonalFragment, following the list order
                // in getFragmentList.
                mViewPager.setCurrentItem(position, false);
            }
        });
    }

    /**
     * Creates fresh fragment instances and keeps them in the fields. The order in which they are
     * added must match the tab indexes MainBottomTab reports.
     */
    private List<BaseFragment> getFragmentList() {
        mOrderFragment = OrderFragment.newInstance();
        mPersonalFragment = PersonalFragment.newInstance();

        List<BaseFragment> list = new ArrayList<>();
        list.add(mOrderFragment);
        list.add(mPersonalFragment);
        return list;
    }
}
