/*
 * Station picker that the router opens with an int type saying whether the start or the end
 * station is being chosen. At start it asks the base activity for a progress dialog, has
 * StationsPresenter load the stations and passes every change in the search box to the presenter.
 * The presenter answers through the StationsView callbacks. setCities shows the sticky-header list
 * with its side index bar, setSearchCities swaps in a flat list of matches, and showMDDialog
 * offers a reload or leaves the screen. Both adapters are built with mType.
 */
package com.landedor.trailwayticket.order.station;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.mzule.activityrouter.annotation.Router;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bean.CityRealm;

import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * 车站选择
 */
@Router(value = "stations/:type", intParams = "type")
public class StationSelectionActivity extends BaseActivity<StationsPresenter> implements StationsPresenter.StationsView {
    /**
     * Values of the "type" extra; a missing extra falls back to choosing the start station.
     */
    public static final int TYPE_SELECT_START_STATION = 0;//选择开始车站
    public static final int TYPE_SELECT_END_STATION = 1;//选择结束车站

    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_2)
    ObservableRecyclerView mRecyclerView2;
    @BindView(R.id.side_bar)
    WaveSideBar mSideBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.layout_1)
    FrameLayout mLayout1;
    private StationAdapter mAdapter;
    private StationSearchAdapter mSearchAdapter;
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_selection;
    }

    @Override
    protected void initView() {
        //获取当前是车站选择的类型
        mType = getIntent().getIntExtra("type", TYPE_SELECT_START_STATION);
        // Both lists exist at the same time and only their visibility switches. The full list uses
        // sticky headers and the search results use a plain linear layout.
        mRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));

        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Taps on the side bar before the stations load are ignored because mAdapter is
                // still null, and a negative position means the letter has no section.
                if (mAdapter != null) {
                    int position = mAdapter.getPosition(index);
                    if (position >= 0) {
                        mRecyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });

        // The presenter is assigned before the text watcher below is added, because the watcher
        // calls mPresenter on every change.
        mPresenter = new StationsPresenter(this);
        mPresenter.loadStations();//加载车站信息

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed each time, not just the changed part.
                mPresenter.setChangedContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected boolean needPbDialogShowWhenStart() {
        return true;
    }

    @Override
    public void setCities(List<CityRealm> cities) {
        // Showing layout_1 and hiding the second list returns from search results to the full
        // list.
        mLayout1.setVisibility(View.VISIBLE);
        mRecyclerView2.setVisibility(View.GONE);
        // The adapter is built only once. Later calls only switch visibility and keep the first
        // city list. If the list is null, no adapter is created, so the side bar does nothing and
        // getCities returns null.
        if (mAdapter == null && cities != null) {
            mAdapter = new StationAdapter(mType, cities);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void setSearchCities(List<City> cities) {
        mRecyclerView2.setVisibility(View.VISIBLE);
        mLayout1.setVisibility(View.GONE);
        // Each result set gets a fresh adapter instead of an in-place update.
        mSearchAdapter = new StationSearchAdapter(mType, cities);
        mRecyclerView2.setAdapter(mSearchAdapter);
    }

    @Override
    public List<City> getCities() {
        // null until setCities has created mAdapter.
        return mAdapter == null ? null : mAdapter.getCities();
    }

    @Override
    public void showMDDialog() {
        // The first button closes the whole screen. The second dismisses the dialog and reloads
        // through the presenter, which then calls back into this view again.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.btnText("取消", "确认")
                .content("数据加载失败，请重新加载数据")
                .isTitleShow(false)
                .setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        finish();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mPresenter.loadStations();
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
