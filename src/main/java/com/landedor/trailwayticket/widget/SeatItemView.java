/*
 * Draws one seat cell with an icon, a letter and a description. setData stores a SeatItemBean,
 * sets the letter, and redraws through setSelected. When selected, setSelected uses the
 * highlighted icon and color and shows the bean's name and desc; otherwise it uses grey and blank
 * text. setSelected always reads the bean last passed to setData.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landedor.trailwayticket.R;

public class SeatItemView extends FrameLayout {

    @BindView(R.id.iv_seat)
    ImageView mIvSeat;
    @BindView(R.id.tv_letter)
    TextView mTvLetter;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    /**
     * This default bean lets setSelected run before setData; each of its text fields is a single
     * space.
     */
    private SeatItemBean bean = new SeatItemBean();

    public SeatItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public SeatItemView(@NonNull Context context) {
        this(context, null);
    }

    public SeatItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_seat_item, this);
        ButterKnife.bind(this);
    }

    public void setData(SeatItemBean bean) {
        // Stored before setSelected, because setSelected reads bean.name and bean.desc.
        this.bean = bean;
        setSelected(bean.selected);
        mTvLetter.setText(bean.letter);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            mIvSeat.setImageResource(R.drawable.ic_seat_selected);
            mTvLetter.setTextColor(0xff29dad0);
            mTvDesc.setTextColor(0xff29dad0);
            // The name appears on the first line and the description below it, for example the
            // name above "靠窗".
            mTvDesc.setText(bean.name + "\n" + bean.desc);
        } else {
            mIvSeat.setImageResource(R.drawable.ic_seat);
            mTvLetter.setTextColor(0xff999999);
            mTvDesc.setTextColor(0xff999999);
            mTvDesc.setText("");
        }
    }

    public SeatItemBean getData() {
        // Returns the stored instance itself, so later setSelected calls read any changes made to
        // it.
        return bean;
    }

    public static class SeatItemBean {
        public String letter = " ";    // ABCD
        public boolean selected = false;
        public String desc = " ";
        public String name = " ";
    }
}
