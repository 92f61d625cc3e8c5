/*
 * Shows the tickets between two stored stations for one day and lets the user change the day,
 * re-sort the list or filter it. Dates enter from the intent extra, the date view's arrows or a
 * CalendarDate bus event, and every path ends in a presenter load with a yyyy-MM-dd string. The
 * presenter returns the result through setTicketList, which rebuilds the adapter. The bus
 * registration in initView is paired with unregister in onDestroy.
 */
package com.landedor.trailwayticket.order.ticket;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.utils.TimeUtils;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.mzule.activityrouter.annotation.Router;
import com.orhanobut.hawk.Hawk;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bus.CalendarDate;
import com.landedor.trailwayticket.home.CalendarActivity;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.widget.HeaderBackView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

@Router("ticketlist")
public class TicketListActivity extends BaseActivity<TicketListPresenter> implements TicketListPresenter.TicketListView {
	public static final String EXTRA_DATE = "extra_date";
	private TicketPopupWindow mTicketPopWindow;
	@BindView(R.id.bottom_view)
	TicketListBottomView mBottomView;

	@BindView(R.id.header_view)
	HeaderBackView mHeaderView;

	@BindView(R.id.date_view)
	TicketListDateView mDateView;

	@BindView(R.id.recycler_view)
	ObservableRecyclerView mRecyclerView;

	private List<TicketListEntity> mTicketList;
	private TicketListAdapter mAdapter;
	private Date mDate;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ticket_list;
	}

	@Override
	protected void initView() {
		EventBus.getDefault().register(this);
		// Resets the stored ticket_choose value each time this screen is built.
		Hawk.put("ticket_choose", null);

		String start = "";
		// A missing station leaves its part of the title empty instead of failing.
		City cityS = Hawk.get("station_start");
		if (cityS != null) start = cityS.name;
		String end = "";
		City cityE = Hawk.get("station_end");
		if (cityE != null) end = cityE.name;

		mHeaderView.setTitle(start + " 至 " + end);
		mPresenter = new TicketListPresenter(this);
		// The date from the intent becomes mDate, which every later adapter is built with until
		// loadList replaces it.
		mDate = (Date) getIntent().getSerializableExtra(EXTRA_DATE);
		mDateView.setDate(mDate);
		mDateView.setNeedLeftNRight(true);
		mDateView.setOnDateViewClickListener(new TicketListDateView.OnDateViewClickListener() {
			@Override
			public void onLeftClicked(Date date) {
				loadList(date);
			}

			@Override
			public void onRightClicked(Date date) {
				loadList(date);
			}

			@Override
			public void onDateClicked() {
				Date date = mDateView.getDate();
				Intent intent = new Intent();
				intent.setClass(getContext(), CalendarActivity.class);
				// This only opens the calendar. A new date arrives separately through
				// onMessageEvent.
				intent.putExtra("extra_calender", date);
				startActivity(intent);
			}
		});
		// The first load does not use loadList, so the progress dialog comes from
		// needPbDialogShowWhenStart instead.
		mPresenter.loadList(TimeUtils.date2String(mDate, new SimpleDateFormat("yyyy-MM-dd")));

		mRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());

		mBottomView.setOnBottomItemClickListener(new TicketListBottomView.OnBottomItemClickListener() {
			@Override
			public void onItemClicked(int position) {
				// Positions 0 to 2 ask the presenter to reorder: original order, by arrival and by
				// needed time. Position 3 opens the filter popup, but only when canShowPop allows
				// it.
				switch (position) {
					case 0:
						mPresenter.originList();
						break;
					case 1:
						mPresenter.sortByArrive();
						break;
					case 2:
						mPresenter.sortByNeedTime();
						break;
					case 3:
						if (mPresenter.canShowPop()) {
							if (mTicketPopWindow == null) {
								// The popup is created once and reused, so it keeps the station
								// lists it received at that first creation.
								mTicketPopWindow = new TicketPopupWindow(TicketListActivity.this,
										mPresenter.getStartStationList(), mPresenter.getEndStationList());
								mTicketPopWindow.setOnTicketPopClickListener(new TicketPopupWindow.OnTicketPopClickListener() {
									@Override
									public void onSureClick() {
										// Confirming the popup rebuilds the adapter from the last
										// list set by setTicketList and the current date.
										mAdapter = new TicketListAdapter(mTicketList, mDate);
										mRecyclerView.setAdapter(mAdapter);
									}
								});
							}
							mTicketPopWindow.showPopupWindow();
						}
						break;
				}
			}
		});
	}


	@Override
	protected boolean needPbDialogShowWhenStart() {
		return true;
	}

	@Override
	public void setTicketList(List<TicketListEntity> list) {
		this.mTicketList = list;
		// A new adapter is created on every result instead of notifying the existing one.
		mAdapter = new TicketListAdapter(mTicketList, mDate);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CalendarDate date) {
		// The handler runs on the main thread, as the annotation requests, so it can update views
		// directly.
		loadList(date.getDate());
	}

	private void loadList(Date date) {
		// The date view and mDate are updated before the request, so adapters built afterwards use
		// the new date.
		setPbDialogVisibility(View.VISIBLE);
		mDateView.setDate(date);
		mDate = date;
		mPresenter.loadList(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
