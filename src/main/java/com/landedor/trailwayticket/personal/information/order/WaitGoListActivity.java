/*
 * Lists orders whose train has not yet departed. initView attaches a wait-to-go adapter to the
 * recycler view, creates the presenter and asks it to load TYPE_WAIT_GO. setList passes the
 * filtered rows to the adapter.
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
 * Desc：待出行列表
 */
@Router("waitgolist")
public class WaitGoListActivity extends BaseActivity<OrderListPresenter> implements
    OrderListPresenter.OrderListView {

    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;
    private OrderListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_go_list;
    }

    @Override
    protected void initView() {
        // The adapter is created before the load starts because setList uses it.
        mAdapter = new OrderListAdapter(OrderListPresenter.TYPE_WAIT_GO);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new OrderListPresenter(this);
        // Each row that reaches setList has passed isWaitToGo, so it has train info and a
        // departure later than the moment of loading.
        mPresenter.loadOrderList(OrderListPresenter.TYPE_WAIT_GO);
    }

    @Override
    public void setList(List<OrderListEntity.RowDataEntity> data) {
        // Hands the adapter the already-filtered rows as they are.
        mAdapter.setData(data);
    }

    @Override
    protected boolean needPbDialogShowWhenStart() {
        return true;
    }
}
