/*
 * Loads the station list for a station picker and filters it as the user types. loadStations
 * concatenates a local Realm query with a signed network request and keeps only the first
 * emission. As a result, the server is called only when the database has no cities, and the server
 * reply is written to Realm for the next load. setChangedContent either restores the cached list
 * or filters the view's current cities by code, name or pinyin. The Realm instance opened in the
 * constructor is shared by the database query and must stay open until detachView closes it.
 */
package com.landedor.trailwayticket.order.station;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bean.CityRealm;
import com.landedor.trailwayticket.global.RealmHelper;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.StationApi;
import com.landedor.trailwayticket.http.entity.StationsEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StationsPresenter extends AbsPresenter<StationsPresenter.StationsView> {

	private StationApi	mStationApi;
	/**
	 * Opened in the constructor and closed in detachView. Realm instances are tied to the thread
	 * that opened them, and loadStations adds no subscribeOn, so the database query runs on the
	 * caller's thread.
	 */
	private Realm		mRealm;

	public StationsPresenter (StationsView baseView)
	{
		super(baseView);
		mStationApi = ApiUtil.createApi(StationApi.class);
		mRealm = Realm.getDefaultInstance();
	}

	public void loadStations ()
	{
		// first() unsubscribes as soon as one list arrives, so mCitiesRemote is never subscribed
		// when the database already has cities. If the remote request fails instead, the error
		// branch hides the progress dialog and shows the dialog from showMDDialog.
		mSubscriptions.add(Observable
				.concat(mCitiesInDb, mCitiesRemote)
				.first()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<List<CityRealm>>()
				{
					@Override
					public void call (List<CityRealm> cities)
					{
						getView().setCities(cities);
						getView().setPbDialogVisibility(View.GONE);
					}
				}, new Action1<Throwable>()
				{
					@Override
					public void call (Throwable throwable)
					{
						AppUtil.dealError(throwable);
						getView().setPbDialogVisibility(View.GONE);
						getView().showMDDialog();
					}
				}));
	}

	/**
	 * This is a field initializer, but its body runs only on subscription, so it sees the mRealm
	 * the constructor assigned. It emits once and never completes, which first() tolerates.
	 */
	Observable<List<CityRealm>> mCitiesInDb = Observable.create(new Observable.OnSubscribe<List<CityRealm>>()
	{
		@Override
		public void call (Subscriber<? super List<CityRealm>> subscriber)
		{
			RealmQuery<CityRealm> query = mRealm.where(CityRealm.class);
			// The query sorts all stored cities by their pinyin field.
			List<CityRealm> citiesInDb = query.findAll().sort("pinyin");

			if (citiesInDb.size() > 0)
			{
				// This is the only place mCityRealmList is filled, so an empty search can restore
				// the list only after a database hit.
				mCityRealmList = citiesInDb;
				subscriber.onNext(citiesInDb);
			}
			else
			{
				// Completing without a value makes concat move on to the remote source.
				subscriber.onCompleted();
			}
		}
	});

	Observable<List<CityRealm>> mCitiesRemote = Observable.create(new Observable.OnSubscribe<List<CityRealm>>()
	{
		@Override
		public void call (final Subscriber<? super List<CityRealm>> subscriber)
		{
			final String currTimestamp = String.valueOf(TimeUtils.getCurTimeMills());
			// The signature is computed from the fixed path "list/stations/0" and the same
			// timestamp string that is sent alongside it.
			mStationApi.loadStations(currTimestamp, EncryptionUtil.getEncoding("list/stations/" + "0", currTimestamp))
					.subscribeOn(Schedulers.io())
					.map(new Func1<StationsEntity[], List<CityRealm>>()
					{
						@Override
						public List<CityRealm> call (StationsEntity[] stationsEntities)
						{
							// 存数据库
							RealmHelper.insertStations(stationsEntities);

							// city排序,并返回
							List<CityRealm> cities = new ArrayList<>();
							// The returned list holds new CityRealm objects built from row fields
							// s1 (name), s2 (pinyin) and s4 (code), separate from what RealmHelper
							// just stored.
							for (int i = 0; i < stationsEntities.length; i++)
							{
								CityRealm city = new CityRealm();
								city.setName(stationsEntities[i].getRowData().getS1());
								city.setPinyin(stationsEntities[i].getRowData().getS2());
								city.setCityCode(stationsEntities[i].getRowData().getS4());
								cities.add(city);
							}
							// No comparator is passed, so the order comes from CityRealm's own
							// compareTo.
							Collections.sort(cities);

							return cities;
						}
					})
					.subscribe(new Action1<List<CityRealm>>()
					{
						@Override
						public void call (List<CityRealm> cities)
						{
							// The list is forwarded from the io thread, and loadStations moves it
							// to the main thread. The inner subscription is not added to
							// mSubscriptions.
							subscriber.onNext(cities);
						}
					}, new Action1<Throwable>()
					{
						@Override
						public void call (Throwable throwable)
						{
							subscriber.onError(throwable);
						}
					});
		}
	});

	/**
	 * db
	 **/
	private List<CityRealm> mCityRealmList;

	public void setChangedContent (final String content)
	{
		// The view's current list is captured before branching, so the search filters whatever the
		// view shows at the moment of the call.
		final List<City> cities = getView().getCities();
		if (TextUtils.isEmpty(content))
		{
			getView().setCities(mCityRealmList);
		}
		else
		{
			// just(1) with observeOn posts the filtering as a later main-thread task instead of
			// running it inline.
			Observable.just(1)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<Integer>()
					{
						@Override
						public void call (Integer integer)
						{
							List<City> list = new ArrayList<City>();
							if (cities != null && cities.size() > 0)
							{
								for (int i = 0; i < cities.size(); i++)
								{
									City city = new City();
									// Code and pinyin are upper-cased before matching, so "hai"
									// becomes "HAI" and matches pinyin "shanghai". The name field
									// is compared as stored.
									String contentUpper = content.toUpperCase();
									if (cities.get(i).cityCode.toUpperCase().contains(contentUpper) || cities.get(i).name.contains(contentUpper) || cities.get(i).pinyin.toUpperCase().contains(contentUpper))
									{
										city.name = cities.get(i).name;
										city.pinyin = cities.get(i).pinyin;
										city.cityCode = cities.get(i).cityCode;
										list.add(city);
									}
								}
							}

							// If nothing matches, or if the view had no cities, an empty list is
							// sent.
							getView().setSearchCities(list);
						}
					}, new Action1<Throwable>()
					{
						@Override
						public void call (Throwable throwable)
						{
							AppUtil.dealError(throwable);
						}
					});
		}
	}

	@Override
	public void detachView ()
	{
		super.detachView();
		// The Realm is closed after the base detach, so any later database query on this presenter
		// would hit a closed instance.
		mRealm.close();
	}

	/**
	 * setCities receives Realm objects, while getCities and setSearchCities work with plain City
	 * copies.
	 */
	public interface StationsView extends BaseView
	{
		void setCities (List<CityRealm> cities);

		void showMDDialog ();

		List<City> getCities ();

		void setSearchCities (List<City> cities);
	}


}
