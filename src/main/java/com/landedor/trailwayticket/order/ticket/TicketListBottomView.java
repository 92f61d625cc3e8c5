/*
 * A bottom bar of four tappable sections, each made of an icon and a label, inflated from
 * view_ticket_list_bottom and bound by ButterKnife. A tap reports the section's position to the
 * registered OnBottomItemClickListener, then greys that section's icon and label.
 */
package com.landedor.trailwayticket.order.ticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;

/**
 * 列表页底部View
 */
public class TicketListBottomView extends FrameLayout {

    @BindView(R.id.iv_arrive_early)
    ImageView mIvArriveEarly;
    @BindView(R.id.tv_arrive_early)
    TextView mTvArriveEarly;
    @BindView(R.id.iv_arrive)
    ImageView mIvArrive;
    @BindView(R.id.tv_arrive)
    TextView mTvArrive;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    /**
     * Optional. When it is null, a tap still recolors the section but notifies no one.
     */
    private OnBottomItemClickListener onBottomItemClickListener;

    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext() already
     * gives the context passed in.
     */
    private int mGreyColor = ContextCompat.getColor(getContext(), R.color.colorGrey);

    public TicketListBottomView(Context context) {
        this(context, null);
    }

    public TicketListBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound exactly once, whichever
     * constructor is used.
     */
    public TicketListBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated straight into this FrameLayout, so its views exist before
        // ButterKnife.bind looks them up.
        inflate(getContext(), R.layout.view_ticket_list_bottom, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.arrive_early_layout, R.id.arrive_layout, R.id.time_layout, R.id.filter_layout})
    public void onClick(View view) {
        // Positions are fixed by layout id: arrive_early is 0, arrive 1, time 2 and filter 3.
        switch (view.getId()) {
            case R.id.arrive_early_layout:
                if (onBottomItemClickListener != null)
                    onBottomItemClickListener.onItemClicked(0);
                mIvArriveEarly.setColorFilter(mGreyColor);
                mTvArriveEarly.setTextColor(mGreyColor);
                break;
            case R.id.arrive_layout:
                if (onBottomItemClickListener != null)
                    onBottomItemClickListener.onItemClicked(1);
                mIvArrive.setColorFilter(mGreyColor);
                mTvArrive.setTextColor(mGreyColor);
                break;
            case R.id.time_layout:
                if (onBottomItemClickListener != null)
                    onBottomItemClickListener.onItemClicked(2);
                mIvTime.setColorFilter(mGreyColor);
                mTvTime.setTextColor(mGreyColor);
                break;
            case R.id.filter_layout:
                if (onBottomItemClickListener != null)
                    onBottomItemClickListener.onItemClicked(3);
                mIvFilter.setColorFilter(mGreyColor);
                mTvFilter.setTextColor(mGreyColor);
                break;
        }
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener onBottomItemClickListener) {
        this.onBottomItemClickListener = onBottomItemClickListener;
    }

    /**
     * Receives the position, 0 to 3, of the tapped section.
     */
    public interface OnBottomItemClickListener {
        public void onItemClicked(int position);
    }
}
