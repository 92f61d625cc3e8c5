/*
 * Shows the delivery tracking list for one order. The route fills three string extras: the company
 * and number go straight into the header texts, and the order key, when present, starts a load in
 * TrackDeliverPresenter, which later calls setData on the main thread with the entries for the
 * RecyclerView adapter.
 */
package com.landedor.trailwayticket.order.deliver;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.http.entity.TrackDeliveryEntity;

import java.util.List;

@Router(value = "trackdeliver/:o_pk/:deliver_company/:deliver_no", stringParams = {TrackDeliverActivity.EXTRA_O_PK, TrackDeliverActivity.EXTRA_DELIVER_COMPANY, TrackDeliverActivity.EXTRA_DELIVER_NO})
public class TrackDeliverActivity extends BaseActivity<TrackDeliverPresenter> implements TrackDeliverPresenter.TrackDeliverView {

    public static final String EXTRA_O_PK = "o_pk";
    public static final String EXTRA_DELIVER_COMPANY = "deliver_company";
    public static final String EXTRA_DELIVER_NO = "deliver_no";

    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;
    @BindView(R.id.tv_deliver_company)
    TextView mTvDeliverCompany;
    @BindView(R.id.tv_deliver_no)
    TextView mTvDeliverNo;

    private TrackDeliverAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.actiivty_track_deliver;
    }

    @Override
    protected void initView() {
        // The adapter is attached before any request starts, so setData always has an adapter to
        // fill.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrackDeliverAdapter();
        mRecyclerView.setAdapter(mAdapter);

        String oPk = getIntent().getStringExtra(EXTRA_O_PK);
        String deliverCompany = getIntent().getStringExtra(EXTRA_DELIVER_COMPANY);
        String deliverNo = getIntent().getStringExtra(EXTRA_DELIVER_NO);
        // Concatenating with an empty string turns a missing extra into the text null instead of
        // passing null to setText.
        mTvDeliverCompany.setText("" + deliverCompany);
        mTvDeliverNo.setText("" + deliverNo);

        mPresenter = new TrackDeliverPresenter(this);
        // With no order key no request is made and the list stays empty.
        if (!TextUtils.isEmpty(oPk)) {
            mPresenter.loadExpressDeliver(oPk);
        }
    }

    @Override
    public void setData(List<TrackDeliveryEntity> listEntities) {
        mAdapter.setData(listEntities);
    }
}
