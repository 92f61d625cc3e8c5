/*
 * Shows every order of the signed-in user in a vertical list. initView builds the presenter and an
 * all-orders adapter, attaches the adapter to the recycler view, then starts the load. The rows
 * come back through setList.
 */
package com.landedor.trailwayticket.personal.information.order;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.http.entity.OrderListEntity;

import java.util.List;

/**
 * Desc：全部订单的activity
 */
@Router("allorderlist")
public class AllOrderListActivity extends BaseActivity<OrderListPresenter> implements
    OrderListPresenter.OrderListView {
    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;
    private OrderListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order_list;
    }

    @Override
    protected void initView() {
        mPresenter = new OrderListPresenter(this);
        mAdapter = new OrderListAdapter(OrderListPresenter.TYPE_ALL_ORDER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The load starts only after mAdapter is set, because the result callback reaches setList,
        // which writes into mAdapter.
        mPresenter.loadOrderList(OrderListPresenter.TYPE_ALL_ORDER);
    }

    @Override
    protected boolean needPbDialogShowWhenStart() {
        return true;
    }

    @Override
    public void setList(List<OrderListEntity.RowDataEntity> data) {
        // The rows arrive unfiltered, but the presenter has already copied each row's train time
        // into it.
        mAdapter.setData(data);
    }
}
