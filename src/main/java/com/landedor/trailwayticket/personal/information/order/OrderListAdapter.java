/*
 * Shows orders as rows of number, status title, departure time and price, with the rows replaced
 * wholesale by setData. A tap on a row opens the order-detail route through Routers, with the
 * order's getO_pk value at the end of the route.
 */
package com.landedor.trailwayticket.personal.information.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.http.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：订单列表的Adapter
 * One row per order; tapping it opens the order's detail.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListVH> {

    /**
     * One of OrderListPresenter's TYPE_ values, naming the list this adapter shows.
     */
    private int mType;
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private List<OrderListEntity.RowDataEntity> mList = new ArrayList<>();

    public OrderListAdapter(int type) {
        this.mType = type;
    }

    /**
     * Clears then copies, so the rows match the last call exactly; the caller's list is not kept.
     */
    public void setData(List<OrderListEntity.RowDataEntity> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public OrderListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderListVH holder, int position) {
        holder.bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class OrderListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_train_time)
        TextView mTvTrainTime;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        private OrderListEntity.RowDataEntity mEntity;

        public OrderListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderListEntity.RowDataEntity entity) {
            this.mEntity = entity;
            // Labels are added in code: 订单号： before the number, 出发时间： before the time and ¥ before
            // the price, each joined to the raw value as a string.
            mTvOrderNum.setText("订单号：" + entity.getOrderNum());
            // An unknown status code reaches here as a null type and shows no title.
            mTvStatus.setText(entity.getType() == null ? "" : entity.getType().getTitle());
            mTvTrainTime.setText("出发时间：" + entity.getTrainTime());
            mTvPrice.setText("¥" + entity.getPrice());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mEntity is read at tap time, so a reused holder opens the order it currently
                    // shows; the route ends with getO_pk turned into a string.
                    Routers.open(v.getContext(), "chuxing://orderdetail/" + mEntity.getO_pk());
                }
            });
        }
    }
}
