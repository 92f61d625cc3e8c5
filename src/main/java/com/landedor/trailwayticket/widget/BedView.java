/*
 * Lists one berth-choice row per passenger name, using two-berth or three-berth item views as
 * fixed when the view is built. mList and the children of mBedLayout stay index-aligned. A new
 * name appends to both, a repeated name replaces both at its index, and removal nulls the entry
 * and hides the child instead of deleting either. Each row's listener writes the chosen berth back
 * into its Bed, and getBed maps that stored code to a SeatEnum.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.dic.SeatEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * desc    卧铺选择
 */
public class BedView extends FrameLayout {

    /**
     * Row kinds passed to the constructor; any other value makes addBedItemView add nothing and
     * getBed return SeatEnum.X.
     */
    public static final int TYPE_TWO = 0;
    public static final int TYPE_THREE = 1;
    /**
     * Berth codes stored in Bed.bed, which can differ from a row's own option index.
     */
    public static final int BED_UP = 0;
    public static final int BED_MIDDLE = 1;
    public static final int BED_DOWN = 2;
    @BindView(R.id.bed_layout)
    LinearLayout mBedLayout;
    @BindView(R.id.parent_layout)
    RelativeLayout mParentLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private int mBedType;
    /**
     * Holds null for removed names; every lookup skips those entries.
     */
    private List<Bed> mList = new ArrayList<>();

    /**
     * The type is set only here, so a view cannot later switch between two-berth and three-berth
     * rows.
     */
    public BedView(Context context, int type) {
        super(context);
        this.mBedType = type;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_bed, this);
        ButterKnife.bind(this);
    }

    /**
     * Appends a new item view. If a bed with the same name is already listed, the entry and the
     * child at that list index are replaced by the new ones, with no new list entry added.
     */
    public void addBedItemView(final Bed bed) {
        switch (mBedType) {
            case TYPE_TWO:
                TwoBedItemView twoBedItemView = new TwoBedItemView(getContext());
                twoBedItemView.setOnBedChangedListener(new TwoBedItemView.OnBedChangedListener() {
                    @Override
                    public void onChanged(int position) {
                        // The item view's choice is written straight back into the caller's Bed
                        // object; its lower berth, 1, is stored as BED_DOWN.
                        bed.bed = position == 1 ? BED_DOWN : position;
                    }
                });
                twoBedItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                twoBedItemView.setName(bed.name);
                // Preselects the row from the stored code; a two-berth row has no middle option,
                // so BED_MIDDLE or any other code leaves it unselected.
                if (bed.bed == BED_UP) {
                    twoBedItemView.setSelected(0);
                } else if (bed.bed == BED_DOWN) {
                    twoBedItemView.setSelected(1);
                }
                // Removed names are null here and are skipped, so re-adding a removed name appends
                // a new row while its hidden old row stays in place.
                for (int i = 0; i < mList.size(); i ++) {
                    if (mList.get(i) != null && mList.get(i).name.equals(bed.name)) {
                        mList.set(i, bed);
                        mBedLayout.removeViewAt(i);
                        mBedLayout.addView(twoBedItemView, i);
                        return;
                    }
                }
                mBedLayout.addView(twoBedItemView);
                mList.add(bed);
                break;
            case TYPE_THREE:
                ThreeBedItemView threeBedItemView = new ThreeBedItemView(getContext());
                threeBedItemView.setOnBedChangedListener(new ThreeBedItemView.OnBedChangedListener() {
                    @Override
                    public void onChanged(int position) {
                        // Three-berth option indices 0, 1 and 2 equal BED_UP, BED_MIDDLE and
                        // BED_DOWN, so no mapping is needed.
                        bed.bed = position;
                    }
                });
                threeBedItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                threeBedItemView.setName(bed.name);
                if (bed.bed == BED_UP) {
                    threeBedItemView.setSelected(0);
                } else if (bed.bed == BED_MIDDLE) {
                    threeBedItemView.setSelected(1);
                } else if (bed.bed == BED_DOWN) {
                    threeBedItemView.setSelected(2);
                }
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) != null && mList.get(i).name.equals(bed.name)) {
                        mList.set(i, bed);
                        mBedLayout.removeViewAt(i);
                        mBedLayout.addView(threeBedItemView, i);
                        return;
                    }
                }
                mBedLayout.addView(threeBedItemView);
                mList.add(bed);
                break;
            default:
                break;
        }

    }
    public void removeBed(String name) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) != null && mList.get(i).name.equals(name)) {
                // Nulling instead of removing keeps later indices matching their child views; only
                // the first match is hidden.
                mList.set(i, null);
                mBedLayout.getChildAt(i).setVisibility(GONE);
                break;
            }
        }
    }

    /**
     * Returns SeatEnum.X for an unknown or removed name, or for a code the row kind cannot hold,
     * such as BED_MIDDLE in two-berth mode. For example, a bed of 2 gives DOWN in either mode.
     */
    public SeatEnum getBed(String name) {
        switch (mBedType) {
            case TYPE_TWO:
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) != null && mList.get(i).name.equals(name)) {
                        return mList.get(i).bed == BED_UP ? SeatEnum.UP
                                : (mList.get(i).bed == BED_DOWN ? SeatEnum.DOWN
                                : SeatEnum.X);
                    }
                }
                break;
            case TYPE_THREE:
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) != null && mList.get(i).name.equals(name)) {
                        return mList.get(i).bed == BED_UP ? SeatEnum.UP
                                : (mList.get(i).bed == BED_MIDDLE ? SeatEnum.MIDDLE
                                : (mList.get(i).bed == BED_DOWN ? SeatEnum.DOWN
                                : SeatEnum.X));
                    }
                }
                break;
        }
        return SeatEnum.X;
    }
    /**
     * Entries are matched by name with equals, so a listed entry's name must not be null.
     */
    public static class Bed {
        public String name;
        public int bed;
    }

}
