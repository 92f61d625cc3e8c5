/*
 * Custom header that shows one ticket's train number, departure and arrival stations and times,
 * and an optional duration, and opens a StationInfoDialog for that train when tapped. Every
 * constructor inflates and binds its layout. setData fills the views and builds the StationInfo
 * that the click handler passes on, so setData should run before the first tap.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.StationInfo;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.order.station.StationInfoDialog;

import me.grantland.widget.AutofitTextView;

public class TicketTopView extends FrameLayout {

  @BindView(R.id.tv_no)
  TextView mTvNo;

  @BindView(R.id.tv_time_cost)
  AutofitTextView mTvTimeCost;

  @BindView(R.id.tv_start_station)
  TextView mTvStartStation;

  @BindView(R.id.tv_start_time)
  TextView mTvStartTime;

  @BindView(R.id.tv_end_station)
  TextView mTvEndStation;

  @BindView(R.id.tv_end_time)
  TextView mTvEndTime;

  /**
   * Rebuilt on each setData call, with T1 as train_code and T2 as train_no; null until then.
   */
  private StationInfo mStationInfo;

  public TicketTopView(Context context) {
    this(context, null);
  }

  public TicketTopView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The shorter constructors chain to this one, so every creation path inflates the layout.
   */
  public TicketTopView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Inflating into this view must come before ButterKnife.bind, or the BindView fields would
    // find no views.
    inflate(getContext(), R.layout.view_ticket_top, this);
    ButterKnife.bind(this);
  }

  public void setData(TicketListEntity.RowDataEntity ticket) {
    mTvStartStation.setText(ticket.getT8() + "");
    mTvStartTime.setText(ticket.getT11() + "");
    mTvNo.setText(ticket.getT1() + "");
    // A null or empty T15 hides the duration; a ticket with one shows it again.
    if (!TextUtils.isEmpty(ticket.getT15())) {
      mTvTimeCost.setText(ticket.getT15() + "");
      mTvTimeCost.setVisibility(VISIBLE);
    } else {
      mTvTimeCost.setVisibility(GONE);
    }
    mTvEndStation.setText(ticket.getT10() + "");
    mTvEndTime.setText(ticket.getT12() + "");
    // A fresh object on each call, so a dialog opened earlier keeps the previous train's info.
    mStationInfo = new StationInfo();
    mStationInfo.train_code = ticket.getT1() + "";
    mStationInfo.train_no = ticket.getT2() + "";
  }


  /**
   * Station names passed to the dialog are read back from the text views, so they reflect the last
   * setData.
   */
  @OnClick(R.id.ll_ticket_top) public void onClick() {
    new StationInfoDialog(getContext(), mStationInfo, mTvStartStation.getText().toString(),
        mTvEndStation.getText().toString()).show();
  }

}
