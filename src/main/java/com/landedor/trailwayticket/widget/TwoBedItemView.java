/*
 * Lets the user pick one of two berths: upper or lower. A click on a berth icon maps it to
 * position 0 or 1 and calls setSelected. setSelected notifies the listener, stores the position
 * and swaps which icon is marked selected. mSelected is the only selection state, and getSelected
 * returns it.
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

public class TwoBedItemView extends FrameLayout {

    @BindView(R.id.iv_up_bed)
    ImageView mIvUpBed;
    @BindView(R.id.iv_down_bed)
    ImageView mIvDownBed;
    @BindView(R.id.tv_up_bed)
    TextView mTvUpBed;
    @BindView(R.id.tv_down_bed)
    TextView mTvDownBed;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * 0 is upper and 1 lower; it starts at 0, but no icon is marked until setSelected first runs.
     */
    private int mSelected = 0;
    private OnBedChangedListener onBedChangedListener;

    public TwoBedItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public TwoBedItemView(@NonNull Context context) {
        this(context, null);
    }

    public TwoBedItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_bed_two, this);
        ButterKnife.bind(this);

    }

    public void setName(String name) {
        // Appending "" turns a null name into the text "null".
        mTvName.setText(name + "");
    }

    public void setSelected(int position) {
        // The listener sees the new position while mSelected still holds the old one, and it is
        // called even when the position does not change.
        if (onBedChangedListener != null) onBedChangedListener.onChanged(position);
        mSelected = position;
        // Any other position, such as 2, is reported and stored but leaves both icons unchanged.
        switch (position) {
            case 0:
                mIvUpBed.setImageResource(R.drawable.ic_seat_selected);
                mIvDownBed.setImageResource(R.drawable.ic_seat);
                break;
            case 1:
                mIvDownBed.setImageResource(R.drawable.ic_seat_selected);
                mIvUpBed.setImageResource(R.drawable.ic_seat);
                break;
        }
    }


    public int getSelected() {
        return mSelected;
    }

    @OnClick({R.id.iv_up_bed, R.id.iv_down_bed})
    public void onClick(View view) {
        // Upper maps to 0 and lower to 1, matching the cases in setSelected.
        switch (view.getId()) {
            case R.id.iv_up_bed:
                setSelected(0);
                break;
            case R.id.iv_down_bed:
                setSelected(1);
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
