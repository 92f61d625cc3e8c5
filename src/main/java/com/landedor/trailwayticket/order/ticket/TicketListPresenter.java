/*
 * Loads the ticket list for a date between the start and end cities stored in Hawk and passes it
 * to the view to show, re-sort or filter. loadList signs the request and runs it on the IO
 * scheduler. Back on the main thread it keeps two lists: mTicketListEntities, which the sort
 * methods reorder in place, and mOriginEntities, a separate copy in server order that originList
 * shows again. The station getters and canShowPop read whatever the last successful load returned.
 */
package com.landedor.trailwayticket.order.ticket;

import android.view.View;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.orhanobut.hawk.Hawk;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bean.TicketList;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TicketListPresenter extends AbsPresenter<TicketListPresenter.TicketListView> {
	/**
	 * Holds the same entries as mTicketListEntities but in server order, because sorting the other
	 * list does not reorder this one.
	 */
	private List<TicketListEntity> mOriginEntities;
	/**
	 * Null until the first successful load. originList, the sort methods and canShowPop test for
	 * that.
	 */
	private List<TicketListEntity> mTicketListEntities;
	private TicketApi mApi;

	public TicketListPresenter(TicketListView ticketListView) {
		super(ticketListView);
		mOriginEntities = new ArrayList<>();
		mApi = ApiUtil.createApi(TicketApi.class);
	}

	/**
	 * If no city is stored, that station field stays unset on the request instead of failing. The
	 * progress dialog is hidden on both the success path and the error path.
	 */
	public void loadList(String date) {
		TicketList ticketList = new TicketList();
		City startCity = Hawk.get("station_start");
		if(startCity != null) {
			ticketList.fromStation = startCity.cityCode;
		}
		City endCity = Hawk.get("station_end");
		if(endCity != null) {
			ticketList.toStation = endCity.cityCode;
		}
		ticketList.date = date;

		String timeStamp =  "" + TimeUtils.getCurTimeMills();
		String requestStr = EncodeUtils.urlEncode(ticketList.toString(), "UTF-8");
		// The one timestamp string is sent with the request and also fed into the signature, so
		// both must come from this same value.
		String encodingStr = EncryptionUtil.getEncoding("list/tickets/0", requestStr, timeStamp);

		mSubscriptions.add(
				mApi.loadTicketList(requestStr, timeStamp, encodingStr)
				.subscribeOn(Schedulers.io())
				.map(new Func1<TicketListEntity[], List<TicketListEntity>>() {
					@Override
					public List<TicketListEntity> call(TicketListEntity[] ticketListEntities) {
						// Arrays.asList wraps the array as a fixed-size list. It can be sorted in
						// place, but nothing can be added to it or removed from it.
						return Arrays.asList(ticketListEntities);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<List<TicketListEntity>>() {
					@Override
					public void call(List<TicketListEntity> ticketListEntities) {
						mTicketListEntities = ticketListEntities;
						// Clearing and then calling addAll copies the references into the
						// presenter's own list. Later in-place sorts of mTicketListEntities
						// therefore leave this server order unchanged.
						mOriginEntities.clear();
						mOriginEntities.addAll(ticketListEntities);
						getView().setTicketList(ticketListEntities);
						getView().setPbDialogVisibility(View.GONE);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						AppUtil.dealError(throwable);
						getView().setPbDialogVisibility(View.GONE);
					}
				})
		);
	}

	/**
	 * Shows the server order again. Does nothing before the first successful load.
	 */
	public void originList() {
		if(mTicketListEntities != null) {
			getView().setTicketList(mOriginEntities);
		}
	}
	public void sortByArrive() {
		if(mTicketListEntities != null) {
			// Sorts in place, ascending, by row field T12 using its compareTo. The view receives
			// the same list object.
			Collections.sort(mTicketListEntities, new ComparatorArriveTime());
			getView().setTicketList(mTicketListEntities);
		}
	}

	public void sortByNeedTime() {
		if(mTicketListEntities != null) {
			Collections.sort(mTicketListEntities, new ComparatorNeedTime());
			getView().setTicketList(mTicketListEntities);
		}
	}

	/**
	 * Collects up to four distinct T8 values in the order they first appear. Example: T8 values A,
	 * B, A, C, D, E give [A, B, C, D]. A is added up front and skipped as a duplicate at i = 0,
	 * and the loop breaks at i = 5.
	 */
	public List<String> getStartStationList () {
		List<String> startStationList = new ArrayList<>();
		if(mTicketListEntities != null && mTicketListEntities.size() > 0) {
			startStationList.add(mTicketListEntities.get(0).getRowData().getT8());
		}

		for(int i=0; i<mTicketListEntities.size(); ++i) {
			// The cap of four matches the four start-station buttons in TicketPopupWindow.
			if(startStationList.size() >= 4) {
				break;
			} else {
				boolean flag = false;
				for(int j=0; j<startStationList.size(); ++j) {
					if(startStationList.get(j).equals(mTicketListEntities.get(i).getRowData().getT8())) {
						flag = true;
						break;
					}
				}
				if(!flag) {
					startStationList.add(mTicketListEntities.get(i).getRowData().getT8());
				}
			}
		}
		return startStationList;
	}

	/**
	 * Same scan as getStartStationList, but over T10, also capped at four distinct values.
	 */
	public List<String> getEndStationList () {
		List<String> endStationList = new ArrayList<>();
		if(mTicketListEntities != null && mTicketListEntities.size() > 0) {
			endStationList.add(mTicketListEntities.get(0).getRowData().getT10());
		}

		for(int i=0; i<mTicketListEntities.size(); ++i) {
			if(endStationList.size() >= 4) {
				break;
			} else {
				boolean flag = false;
				for(int j=0; j<endStationList.size(); ++j) {
					if(endStationList.get(j).equals(mTicketListEntities.get(i).getRowData().getT10())) {
						flag = true;
						break;
					}
				}
				if(!flag) {
					endStationList.add(mTicketListEntities.get(i).getRowData().getT10());
				}
			}
		}
		return endStationList;
	}


	/**
	 * True only after a load has returned at least one ticket.
	 */
	public boolean canShowPop() {
		if(mTicketListEntities != null && mTicketListEntities.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Ascending order by T12 via its own compareTo.
	 */
	public static class ComparatorArriveTime implements Comparator<TicketListEntity> {
		@Override
		public int compare(TicketListEntity o1, TicketListEntity o2) {
			return o1.getRowData().getT12().compareTo(o2.getRowData().getT12());
		}
	}

	/**
	 * Ascending order by T15 via its own compareTo.
	 */
	public static class ComparatorNeedTime implements Comparator<TicketListEntity> {
		@Override
		public int compare(TicketListEntity o1, TicketListEntity o2) {
			return o1.getRowData().getT15().compareTo(o2.getRowData().getT15());
		}
	}


	/**
	 * setPbDialogVisibility, used by loadList, comes from BaseView. This interface adds only the
	 * list setter.
	 */
	public interface TicketListView extends BaseView {
		void setTicketList(List<TicketListEntity> ticketList);
	}
}
