/*
 * Lists station search results by name, one row per City, from the adapter's own copy of the list
 * given at construction. Each tap hands the tapped view, the adapter's type and that row's city to
 * StationAdapter.selectStation, so this adapter keeps no selection of its own.
 */
package com.landedor.trailwayticket.order.station;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 车站搜索结果Adapter
 * Tapping a station picks it the same way as the full list does.
 */
public class StationSearchAdapter extends RecyclerView.Adapter<StationSearchAdapter.StationSearchVH> {

    private List<City> mList = new ArrayList<>();
    /**
     * Passed unchanged to StationAdapter.selectStation on every tap.
     */
    private int mType;

    public StationSearchAdapter(int type, List<City> cities) {
        this.mType = type;
        // Copies the given cities, so later changes to the caller's list do not reach this
        // adapter; a null list throws here.
        mList.addAll(cities);
    }

    @Override
    public StationSearchVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationSearchVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_station_search, parent, false));
    }

    @Override
    public void onBindViewHolder(StationSearchVH holder, int position) {
        holder.bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class StationSearchVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        private City mCity;

        public StationSearchVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(City city) {
            this.mCity = city;
            mTvName.setText(city.name);

            // Set again on each bind because holders are reused; the listener reads mCity, which
            // holds the city bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StationAdapter.selectStation(v, mType, mCity);
                }
            });
        }
    }
}
