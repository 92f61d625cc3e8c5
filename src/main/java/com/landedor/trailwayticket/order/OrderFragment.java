/*
 * The search screen, showing a notice, an image banner, a date view, the station picker, a
 * persisted switch and a search action. The chosen stations live in Hawk under "station_start" and
 * "station_end". They are read back into the station view on every onResume and after each swap.
 * The displayed date changes only through CalendarDate events received on EventBus while the
 * fragment is registered, from onActivityCreated to onDestroyView. Search starts
 * TicketListActivity with the current date, and only when both station labels are filled.
 */
package com.landedor.trailwayticket.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseFragment;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bus.CalendarDate;
import com.landedor.trailwayticket.global.WebViewActivity;
import com.landedor.trailwayticket.home.CalendarActivity;
import com.landedor.trailwayticket.order.ticket.TicketListActivity;
import com.landedor.trailwayticket.widget.NoticeTipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.wangyuwei.banner.BannerEntity;
import me.wangyuwei.banner.BannerView;
import me.wangyuwei.banner.OnBannerClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.notice_tip_view)
    NoticeTipView mNoticeTipView;
    @BindView(R.id.date_view)
    HomeDateView mDateView;
    @BindView(R.id.station_select_view)
    HomeLocationExchangeView mStationSelectView;
    @BindView(R.id.switch_show_gd)
    SwitchCompat mSwitchShowGd;
    @BindView(R.id.banner_view)
    BannerView mBannerView;

    /**
     * Parallel to mActivityUrl: a tap on banner position i opens mActivityUrl[i], so both arrays
     * must keep the same length and order.
     */
    private String[] mImgPath = new String[]{
            "https://m.railapp.example/content/images/app/ban-818-01.png",
            "https://m.railapp.example/content/images/app/ban-818-02.png"
    };

    private String[] mActivityUrl = new String[]{
            "https://m.railapp.example/view/app/xinchun.html",
            "https://m.railapp.example/view/app/choujiang.html"
    };


    /**
     * The arguments bundle is empty; the fragment reads all its state from Hawk and EventBus
     * instead.
     */
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        mNoticeTipView.setNotice(getString(R.string.notice_tip));
        List<BannerEntity> entities = new ArrayList<BannerEntity>();
        // One entity is built per image, in array order, so banner positions line up with the
        // indices of mActivityUrl.
        for (int i = 0; i < mImgPath.length; i++) {
            BannerEntity entity = new BannerEntity();
            entity.imageUrl = mImgPath[i];
            entities.add(entity);
        }
        mBannerView.setEntities(entities);

        mBannerView.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebViewActivity.class);
                // For example, a tap on position 1 opens the second entry of mActivityUrl in
                // WebViewActivity.
                intent.putExtra("url", mActivityUrl[position]);
                startActivity(intent);
            }
        });

        mStationSelectView.setOnExchangeClickListener(new HomeLocationExchangeView.OnExchangeClickListener() {
            @Override
            public void onExchangeClick() {
                // The swap happens only when both stations are stored. If either is missing, the
                // tap is silently ignored with no toast.
                City startCity = Hawk.get("station_start");
                City endCity = Hawk.get("station_end");

                if (startCity != null && endCity != null) {
                    City temp = startCity;
                    startCity = endCity;
                    endCity = temp;

                    Hawk.put("station_start", startCity);
                    Hawk.put("station_end", endCity);
                    // Re-reading from Hawk refreshes both labels from the swapped values just
                    // written.
                    showStation();
                }
            }
        });

        // Falls back to false when the key has never been written. The listener is attached after
        // setChecked, so restoring the value does not write it back.
        mSwitchShowGd.setChecked(Hawk.get("only_show_go", false));
        mSwitchShowGd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Hawk.put("only_show_go", isChecked);
            }
        });
    }

    @OnClick(R.id.date_view)
    void dateClick() {
        // Sends the currently displayed date to the calendar screen. The result is not read here;
        // the view changes only when onMessageEvent receives a CalendarDate.
        Date date = mDateView.getDate();
        Intent intent = new Intent();
        intent.setClass(getContext(), CalendarActivity.class);
        intent.putExtra("extra_calender", date);
        startActivity(intent);
    }

    @OnClick(R.id.search_layout)
    void clickSearch() {
        // On failure isStationEmpty has already shown a toast, so nothing else is needed. Only the
        // date goes into the intent.
        if (!mStationSelectView.isStationEmpty()) {
            Intent intent = new Intent(getActivity(), TicketListActivity.class);
            intent.putExtra("extra_date", mDateView.getDate());
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on every resume picks up stations stored while another screen was in front.
        showStation();
    }

    /**
     * A null stored city is skipped, and the station view also ignores empty names, so in either
     * case the label keeps its earlier text.
     */
    private void showStation() {
        City startCity = Hawk.get("station_start");
        if (startCity != null) {
            mStationSelectView.setStartStation(startCity.name);
        }

        City endCity = Hawk.get("station_end");
        if (endCity != null) {
            mStationSelectView.setEndStation(endCity.name);
        }
    }

    // Called when a CalendarDate event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CalendarDate date) {
        mDateView.setDate(date.getDate());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens each time the view is created. Unregistering occurs when the view
        // is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call. Without it, the next onActivityCreated would register this
        // subscriber a second time, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }
}
