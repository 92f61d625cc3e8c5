/*
 * Two-tab bottom bar that inflates its own layout, binds its icon and label views, and starts with
 * tab 0 highlighted. A click on either tab area first tells the optional listener the tab index (0
 * or 1), then recolors both tabs so the chosen one uses the selected tint and the other uses the
 * unselected grey.
 */
package com.landedor.trailwayticket.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;

public class MainBottomTab extends LinearLayout {

    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;


    @BindView(R.id.iv_personal)
    ImageView mIvPersonal;
    @BindView(R.id.tv_personal)
    TextView mTvPersonal;

    /**
     * Both colors are ARGB ints with alpha FF, so they are fully opaque; they tint the icons
     * through setColorFilter and color the labels as text colors.
     */
    private int COLOR_SELECTED = 0xFF32D5C6;
    private int COLOR_UNSELECTED = 0xFF8B8B8B;

    private OnTabSelectListener onTabSelectListener;

    public MainBottomTab(Context context) {
        this(context, null);
    }

    public MainBottomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound however the view is
     * created.
     */
    public MainBottomTab(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.main_bottom_bar, this);
        ButterKnife.bind(this);
        // The initial highlight is applied without notifying anyone, since no listener can be set
        // yet during construction.
        select(0);
    }

    @OnClick(R.id.home_layout)
    void homeLayoutClick() {
        // The listener is optional; without one, the tab still recolors but no page change
        // happens.
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelected(0);
        }
        select(0);
    }

    @OnClick(R.id.personal_layout)
    void personalLayoutClick() {
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelected(1);
        }
        select(1);
    }


    /**
     * Only 0 and 1 are handled; any other position leaves the current colors as they are.
     */
    private void select(int position) {
        switch (position) {
            case 0:
                mIvHome.setColorFilter(COLOR_SELECTED);
                mTvHome.setTextColor(COLOR_SELECTED);
                mIvPersonal.setColorFilter(COLOR_UNSELECTED);
                mTvPersonal.setTextColor(COLOR_UNSELECTED);
                break;
            case 1:
                mIvPersonal.setColorFilter(COLOR_SELECTED);
                mTvPersonal.setTextColor(COLOR_SELECTED);
                mIvHome.setColorFilter(COLOR_UNSELECTED);
                mTvHome.setTextColor(COLOR_UNSELECTED);
                break;
        }
    }

    public interface OnTabSelectListener {
        void onSelected(int position);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }


}
