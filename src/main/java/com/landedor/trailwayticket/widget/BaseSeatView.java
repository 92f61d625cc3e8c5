/*
 * Lays out one carriage's row of seat items and lets passengers be placed in them, dragged between
 * them and removed by name. Subclasses supply the layout and four index-aligned arrays: item
 * views, seat letters, descriptions and starting beans. Index i in each array means the same seat.
 * Each item's bean, read through getData(), holds the selection state: whether the seat is taken
 * and by which name. A drag starts on a taken item and floats a copy under the finger; on release,
 * findViewUp passes the name to the free item under the drop point.
 */
package com.landedor.trailwayticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.SizeUtils;
import com.landedor.trailwayticket.R;

/**
 * desc    选座基类
 */
public abstract class BaseSeatView extends FrameLayout {
    @BindView(R.id.parent_layout)
    RelativeLayout mParentLayout;
    /**
     * Field initializers of this class run before its constructor body, so these beans already
     * exist when initView asks a subclass for getItemBeans.
     */
    protected SeatItemView.SeatItemBean mBeanA = new SeatItemView.SeatItemBean();
    protected SeatItemView.SeatItemBean mBeanB = new SeatItemView.SeatItemBean();
    protected SeatItemView.SeatItemBean mBeanC = new SeatItemView.SeatItemBean();
    protected SeatItemView.SeatItemBean mBeanD = new SeatItemView.SeatItemBean();
    protected SeatItemView.SeatItemBean mBeanE = new SeatItemView.SeatItemBean();
    protected SeatItemView[] mViews;
    protected String[] mStrsDesc;
    protected String[] mStrsLetter;
    protected SeatItemView.SeatItemBean[] mBeans;

    public BaseSeatView(Context context) {
        this(context, null);
    }

    public BaseSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs inside the superclass constructor, so a subclass override runs before the
        // subclass's own field initializers. Bound item fields must therefore carry no
        // initializer, or they would be reset after binding.
        initView();
    }

    protected void initView() {
        inflate(getContext(), getLayout(), this);
        ButterKnife.bind(this);

        mViews = getItemVies();
        mStrsDesc = getStrsDesc();
        mStrsLetter = getStrsLetter();
        mBeans = getItemBeans();
        // Copies each letter into its starting bean before handing the bean to the item view at
        // the same index.
        for (int i = 0; i < mBeans.length; i++) {
            mBeans[i].letter = mStrsLetter[i];
            mViews[i].setData(mBeans[i]);
        }
    }


    protected abstract SeatItemView[] getItemVies();

    protected abstract String[] getStrsDesc();

    protected abstract String[] getStrsLetter();

    protected abstract SeatItemView.SeatItemBean[] getItemBeans();

    protected abstract int getLayout();

    /**
     * Touch coordinates are relative to originView, which owns the listener; adding its x and y
     * gives the parent coordinates used by getLeft and the other bounds. Each bound is widened by
     * 10dp, and only free items qualify, taking the first in array order. With 10dp = 30px, an
     * item from left 100 to right 200 accepts x strictly between 70 and 230. Dropping on no free
     * item changes nothing.
     */
    protected void findViewUp(MotionEvent event, SeatItemView originView) {
        for (int i = 0; i < mViews.length; i++) {
            float rawX = event.getX() + originView.getX();
            float rawY = event.getY() + originView.getY();
            View view = mViews[i];
            int px = SizeUtils.dp2px(getContext(), 10);
            if (rawX > view.getLeft() - px && rawX < view.getRight() + px
                    && rawY > view.getTop() - px
                    && rawY < view.getBottom() + px
                    && !mViews[i].getData().selected) {
                // The origin is freed before the target gets a fresh bean with its own letter and
                // description, so the name moves seat while the origin keeps its letter.
                for (int j = 0; j < mViews.length; j++) {
                    if (originView.getData().letter.equals(mViews[j].getData().letter)) {
                        SeatItemView.SeatItemBean data = originView.getData();
                        data.selected = false;
                        originView.setData(data);
                        break;
                    }
                }
                SeatItemView.SeatItemBean seatItemBean = new SeatItemView.SeatItemBean();
                seatItemBean.letter = mStrsLetter[i];
                seatItemBean.selected = true;
                seatItemBean.desc = mStrsDesc[i];
                seatItemBean.name = originView.getData().name;
                mViews[i].setData(seatItemBean);
                return;
            }
        }
    }




    public class OnDragListener implements OnTouchListener {
        private SeatItemView originView;
        private SeatItemView fakeView;

        public OnDragListener(SeatItemView originView) {
            this.originView = originView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false for a free seat leaves the event unhandled, so only taken seats
            // start a drag.
            if (!originView.getData().selected) {
                return false;
            }
            // Keeps a scrolling parent from taking over the gesture mid-drag; it is released again
            // on ACTION_UP or ACTION_CANCEL.
            getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // The floating copy is created once, sized to the item's measured size, and
                    // reused. It is added on down and removed on up or cancel.
                    if (fakeView == null) {
                        fakeView = new SeatItemView(v.getContext());
                        fakeView.setLayoutParams(new ViewGroup.LayoutParams(originView.getMeasuredWidth(), originView
                                .getMeasuredHeight()));
                        fakeView.setAlpha(0.8f);
                    }
                    fakeView.setData(originView.getData());
                    mParentLayout.addView(fakeView);
                    setFakeViewLocation(event);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    setFakeViewLocation(event);
                    break;
                }
                case MotionEvent.ACTION_UP:
                    findViewUp(event, originView);
                    // Falls through: a cancelled drag drops nothing but ends like an up.
                case MotionEvent.ACTION_CANCEL:
                    mParentLayout.removeView(fakeView);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Consuming every event keeps the rest of the gesture on this item through ACTION_UP.
            return true;
        }

        private void setFakeViewLocation(MotionEvent event) {
            fakeView.setX(event.getX() + originView.getX());
            fakeView.setY(event.getY() + originView.getY());
        }
    }


    /**
     * Appends the seat's description to whatever model.desc already holds rather than replacing
     * it, and keeps the model's letter as given.
     */
    public void selected(SeatItemView.SeatItemBean model, int position) {
        model.desc += mStrsDesc[position];
        mViews[position].setData(model);
    }


    /**
     * 未指定位置，放到第一个未被选择的位置
     */
    public void selected(SeatItemView.SeatItemBean model) {
        // If every seat is taken, the model is shown nowhere; otherwise its desc and letter are
        // overwritten with those of the chosen seat.
        for (int i = 0; i < mViews.length; i++) {
            if (!mViews[i].getData().selected) {
                model.desc = mStrsDesc[i];
                model.letter = mStrsLetter[i];
                mViews[i].setData(model);
                break;
            }
        }
    }

    /**
     * Frees only the first taken seat with that name; the bean keeps its name and letter and is
     * set back on its view.
     */
    public void removeSeat(String name) {
        for (int i = 0; i < mBeans.length; i++) {
            if (mViews[i].getData().name.equals(name) && mViews[i].getData().selected) {
                mViews[i].getData().selected = false;
                mViews[i].setData(mViews[i].getData());
                break;
            }
        }
    }

    /**
     * Returns the letter of the first taken seat held by that name, or an empty string if there is
     * none.
     */
    public String getSeatPosition(String name) {
        for (int i = 0; i < mBeans.length; i++) {
            if (mViews[i].getData().name.equals(name) && mViews[i].getData().selected) {
                return mStrsLetter[i];
            }
        }
        return "";
    }

    public int getSeatSize() {
        return mStrsLetter.length;
    }
}
