/*
 * Dialog that lists the stops of one train. On construction it sets its layout, stretches its
 * window to full width, titles itself with the train code and requests the stop list from the
 * station API. The request parameter is the URL-encoded string form of the passed station bean,
 * signed together with a fixed path and a timestamp. Each returned row becomes a StationInfo,
 * flagged when its city equals the chosen start or end station. The list goes to
 * StationInfoAdapter, which copies it and draws flagged rows in grey with the destination icon. A
 * failed request only shows a short toast.
 */
package com.landedor.trailwayticket.order.station;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.StationApi;
import com.landedor.trailwayticket.http.entity.StationInfoEntity;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 火车停靠车站查询的对话框
 */

public class StationInfoDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;

    private StationApi mApi;
    /**
     * Filled once by the request callback; the adapter copies it into its own list.
     */
    private List<StationInfo> mStationInfoList = new ArrayList<>();
    private StationInfoAdapter mAdapter;
    /**
     * 原始数据的开始车站
     */
    private String mStationStart;

    /**
     * 原始数据的终点车站
     */
    private String mStationEnd;

    /**
     * stationStart and stationEnd are compared with equals against each row's city, so they must
     * be non-null and match the API's spelling exactly.
     */
    public StationInfoDialog(Context context, com.landedor.trailwayticket.bean.StationInfo stationInfo, String stationStart, String stationEnd) {
        super(context);
        this.mStationStart = stationStart;
        this.mStationEnd = stationEnd;
        init(stationInfo);
    }

    private void init(com.landedor.trailwayticket.bean.StationInfo stationInfo) {
        // The content view must be set and bound before mTvTitle and mRecyclerView are used below.
        setContentView(R.layout.dialog_staion_info);
        ButterKnife.bind(this);

        // Copies the current window attributes and changes only the size, so the dialog spans the
        // screen width and its height fits the content.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // The title comes from a format string resource, with the train code as its argument.
        mTvTitle.setText(String.format(Locale.getDefault(), getContext().getResources().getString(R.string.statin_info_dialog_title), stationInfo.train_code));
        mAdapter = new StationInfoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mApi = ApiUtil.createApi(StationApi.class);

        //获取时间戳
        String timestamp = "" + TimeUtils.getCurTimeMills();
        // urlencode
        String code = EncodeUtils.urlEncode(stationInfo.toString(), "UTF-8");
        // The same encoded string and timestamp are both sent and passed to the signature together
        // with the fixed path.
        mApi.loadStationInfo(code, timestamp, EncryptionUtil.getEncoding("list/train.info/0", code, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StationInfoEntity[]>() {
                    @Override
                    public void call(StationInfoEntity[] stationInfoEntities) {
                        // Rows map to StationInfo in array order. getN2 gives the city that is
                        // shown and compared, and getN3 to getN5 give the start, end and delay
                        // times. An empty array leaves the list empty and the dialog shows no
                        // rows.
                        for (int i = 0; i < stationInfoEntities.length; i++) {
                            StationInfo info = new StationInfo();
                            info.city = stationInfoEntities[i].getRowData().getN2();
                            info.startTime = stationInfoEntities[i].getRowData().getN3();
                            info.endTime = stationInfoEntities[i].getRowData().getN4();
                            info.delayTime = stationInfoEntities[i].getRowData().getN5();
                            // A row is flagged when its city matches either end of the trip, e.g.
                            // with start "A" and end "C", rows A and C are flagged and B is not.
                            if (mStationStart.equals(stationInfoEntities[i].getRowData().getN2()) || mStationEnd.equals(stationInfoEntities[i].getRowData().getN2())) {
                                info.isStationSelected = true;
                            }
                            mStationInfoList.add(info);
                        }
                        // Called once after all rows are added, so the adapter refreshes a single
                        // time.
                        mAdapter.setData(mStationInfoList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list stays empty and the dialog stays open with only its
                        // title.
                        ToastUtils.showShortToastSafe(getContext(), "请求失败");
                    }
                });

    }

    /**
     * Row model for one stop; isStationSelected stays false unless the callback flags the row.
     */
    public static class StationInfo {
        public String city;
        public String startTime;
        public String endTime;
        public String delayTime;
        public boolean isStationSelected;
    }

    public static class StationInfoAdapter extends RecyclerView.Adapter<StationInfoAdapter.StationInfoVH> {
        private List<StationInfo> mStationInfoList = new ArrayList<>();

        /**
         * Clearing first makes each call replace the rows rather than append to them, and a null
         * list just empties the adapter. notifyDataSetChanged then redraws every row.
         */
        public void setData(List<StationInfo> stationInfoList) {
            mStationInfoList.clear();
            if (stationInfoList != null) {
                mStationInfoList.addAll(stationInfoList);
            }
            notifyDataSetChanged();
        }

        @Override
        public StationInfoVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the parent supplies layout params while the
            // RecyclerView does the attaching itself.
            return new StationInfoVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_station_info, parent, false));
        }

        @Override
        public void onBindViewHolder(StationInfoVH holder, int position) {
            holder.bindData(mStationInfoList.get(position));
        }

        @Override
        public int getItemCount() {
            return mStationInfoList.size();
        }

        public static class StationInfoVH extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_status)
            ImageView mIvStatus;
            @BindView(R.id.tv_station)
            TextView mTvStation;
            @BindView(R.id.tv_start_time)
            TextView mTvStartTime;
            @BindView(R.id.tv_end_time)
            TextView mTvEndTime;
            @BindView(R.id.tv_delay_time)
            TextView mTvDelayTime;

            public StationInfoVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Both branches set every text color and the icon because holders are reused;
             * otherwise a holder last used for a flagged row would keep grey text on an unflagged
             * one.
             */
            public void bindData(StationInfo info) {
                mTvStation.setText(info.city);
                mTvStartTime.setText(info.startTime);
                mTvEndTime.setText(info.endTime);
                mTvDelayTime.setText(info.delayTime);

                if (info.isStationSelected) {
                    mTvStation.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextLightGrey));
                    mTvStartTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextLightGrey));
                    mTvEndTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextLightGrey));
                    mTvDelayTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextLightGrey));
                    mIvStatus.setImageResource(R.drawable.ic_purpose_station);
                } else {
                    mTvStation.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextOrder));
                    mTvStartTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextOrder));
                    mTvEndTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextOrder));
                    mTvDelayTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTextOrder));
                    mIvStatus.setImageResource(R.drawable.ic_normal_station);
                }
            }
        }
    }
}
