/*
 * Lets the user pick one of three berths: upper, middle or lower. A click on a berth icon maps it
 * to position 0, 1 or 2 and calls setSelected. setSelected notifies the listener, stores the
 * position, marks that icon selected and resets the other two. mSelected is the only selection
 * state, and getSelected returns it.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;

public class ThreeBedItemView extends FrameLayout {

    @BindView(R.id.iv_up_bed)
    ImageView mIvUpBed;
    @BindView(R.id.iv_middle_bed)
    ImageView mIvMiddleBed;
    @BindView(R.id.iv_down_bed)
    ImageView mIvDownBed;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_up_bed)
    TextView mTvUpBed;
    @BindView(R.id.tv_middle_bed)
    TextView mTvMiddleBed;
    @BindView(R.id.tv_down_bed)
    TextView mTvDownBed;
    /**
     * 0 is upper, 1 middle and 2 lower; it starts at 0, but no icon is marked until setSelected
     * first runs.
     */
    private int mSelected = 0;
    private OnBedChangedListener onBedChangedListener;

    public ThreeBedItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public ThreeBedItemView(@NonNull Context context) {
        this(context, null);
    }

    public ThreeBedItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_bed_three, this);
        ButterKnife.bind(this);

    }

    public void setName(String name) {
        // Appending "" turns a null name into the text "null".
        mTvName.setText(name + "");
    }

    public void setSelected(int position) {
        // The listener runs before mSelected changes, so getSelected inside onChanged still
        // returns the previous position; it also fires when the same berth is chosen again.
        if (onBedChangedListener != null) onBedChangedListener.onChanged(position);
        mSelected = position;
        // Positions outside 0 to 2 are reported and stored but leave the icons as they were; for
        // example, setSelected(5) makes getSelected return 5 while the old berth still looks
        // selected.
        switch (position) {
            case 0:
                mIvUpBed.setImageResource(R.drawable.ic_seat_selected);
                mIvDownBed.setImageResource(R.drawable.ic_seat);
                mIvMiddleBed.setImageResource(R.drawable.ic_seat);
                break;

            case 1:
                mIvMiddleBed.setImageResource(R.drawable.ic_seat_selected);
                mIvDownBed.setImageResource(R.drawable.ic_seat);
                mIvUpBed.setImageResource(R.drawable.ic_seat);
                break;

            case 2:
                mIvDownBed.setImageResource(R.drawable.ic_seat_selected);
                mIvUpBed.setImageResource(R.drawable.ic_seat);
                mIvMiddleBed.setImageResource(R.drawable.ic_seat);
                break;
        }
    }


    public int getSelected() {
        return mSelected;
    }

    @OnClick({R.id.iv_up_bed, R.id.iv_down_bed, R.id.iv_middle_bed})
    public void onClick(View view) {
        // Maps each icon id to the position setSelected expects; the order of ids in the
        // annotation does not matter.
        switch (view.getId()) {
            case R.id.iv_up_bed:
                setSelected(0);
                break;
            case R.id.iv_middle_bed:
                setSelected(1);
                break;
            case R.id.iv_down_bed:
                setSelected(2);
                break;
        }
    }

    public void setOnBedChangedListener(OnBedChangedListener onBedChangedListener) {
        this.onBedChangedListener = onBedChangedListener;
    }

    public interface OnBedChangedListener {
        void onChanged(int position);
    }
}
