/*
 * RecyclerView adapter that keeps its own copy of tracking rows. Each row is bound to a layout
 * through a ButterKnife view holder.
 */
package com.landedor.trailwayticket.order.deliver;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.http.entity.TrackDeliveryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流跟踪Adapter
 * One row per tracking step: its time and what happened.
 */
public class TrackDeliverAdapter extends RecyclerView.Adapter<TrackDeliverAdapter.TrackDeliverVH> {

    /**
     * Owned list: setData copies entries in, so later changes to the caller's list do not reach
     * the display.
     */
    private List<TrackDeliveryEntity> mList = new ArrayList<>();

    /**
     * Replaces all rows and redraws the whole list; a null argument throws in addAll.
     */
    public void setData(List<TrackDeliveryEntity> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public TrackDeliverVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackDeliverVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_track_deliver, parent, false));
    }

    @Override
    public void onBindViewHolder(TrackDeliverVH holder, int position) {
        // Rows appear in the order given; no sorting happens here.
        holder.bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class TrackDeliverVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public TrackDeliverVH(View itemView) {
            super(itemView);
            // Views are bound once per holder; bindData only sets text, so recycled holders just
            // receive new values.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TrackDeliveryEntity entity) {
            // A row whose rowData is null throws here.
            mTvTime.setText(entity.getRowData().getE1());
            mTvDesc.setText(entity.getRowData().getE2());
        }
    }
}
