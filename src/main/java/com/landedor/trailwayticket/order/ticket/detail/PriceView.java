/*
 * A price breakdown panel that slides up and down. It keeps a ticket count, a ticket price, a
 * daigou fee of 5 per ticket, a per-ticket taocan price that defaults to 20, a delivery price and
 * a coupon. Each setter updates its text view, and getTotalPrice combines the stored values.
 * addTicketNum and subTicketNum drive the per-ticket lines, while show and hide animate
 * translationY and report the direction to OnPriceViewListener.onRotate.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.landedor.trailwayticket.R;

public class PriceView extends FrameLayout {

    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_seat_type)
    TextView mTvSeatType;
    @BindView(R.id.tv_taocan_price)
    TextView mTvTaocanPrice;
    @BindView(R.id.tv_deliver_price)
    TextView mTvDeliverPrice;
    @BindView(R.id.tv_daigou_price)
    TextView mTvDaigouPrice;
    @BindView(R.id.view_blank)
    View mViewBlank;
    @BindView(R.id.tv_youhui_price)
    TextView mTvYouhuiPrice;
    /**
     * Has no bounds: subTicketNum can take it below zero.
     */
    private int mTicketNum = 0;
    private double mTicketPrice;
    private double mDeliverPrice;
    private double mDaigouPrice;
    /**
     * Used by setTaocanPrice() and getTotalPrice until setTaocanPrice(double) replaces it.
     */
    private double mTaocanPrice = 20;
    private double mCouponPrice;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.popup_price, this);
        ButterKnife.bind(this);

    }

    public int getTicketNum() {
        return mTicketNum;
    }

    public void setTicketPrice(double price) {
        mTicketPrice = price;
        // The int literal selects the private overload below. The total line then reads "x 0"
        // while mTicketNum keeps its value, and the daigou and taocan lines are refreshed from
        // mTicketNum.
        setTicketPrice(0);
    }

    public void addTicketNum() {
        mTicketNum++;
        setTicketPrice(mTicketNum);
    }

    public void subTicketNum() {
        mTicketNum--;
        setTicketPrice(mTicketNum);
    }

    /**
     * Only this display line uses num; the daigou and taocan lines always use mTicketNum.
     */
    private void setTicketPrice(int num) {
        mTvTotalPrice.setText("¥" + mTicketPrice + " x " + num);
        setDaigouPrice();
        setTaocanPrice();
    }

    public void setDaigouPrice() {
        // For example, 3 tickets give a daigou price of 15, and this stored value is what
        // getTotalPrice adds.
        mDaigouPrice = 5 * mTicketNum;
        mTvDaigouPrice.setText("¥5 x "+mTicketNum);
    }

    public void setDeliverPrice(double price) {
        mDeliverPrice = price;
        mTvDeliverPrice.setText("¥"+price);
    }

    public void setTaocanPrice(double price) {
        mTaocanPrice = price;
        setTaocanPrice();
    }

    public void setTaocanPrice() {
        // Shows ¥0 when there are no tickets or the price is not positive, but getTotalPrice still
        // multiplies mTaocanPrice by mTicketNum.
        if (mTicketNum > 0 && mTaocanPrice > 0) {
            mTvTaocanPrice.setText("¥" + mTaocanPrice + " x " + mTicketNum);
        } else {
            mTvTaocanPrice.setText("¥0");
        }
    }

    public void setCouponPrice(double price) {
        mCouponPrice = price;
        mTvYouhuiPrice.setText("-¥"+price);
    }

    public void setSeatType(String ticketType) {
        mTvSeatType.setText("" + ticketType);
    }

    public double getTotalPrice() {
        // Example: ticket price 100, 2 tickets, daigou 10, delivery 8, taocan 20 and coupon 30
        // give 200 + 10 + 8 + 40 − 30 = 228. mDaigouPrice is the value from the last
        // setDaigouPrice call.
        double price = mTicketPrice * mTicketNum + mDaigouPrice + mDeliverPrice + mTaocanPrice * mTicketNum - mCouponPrice;
        // A coupon larger than everything else floors the total at 0.
        if (price < 0) {
            price = 0;
        }
        return price;
    }

    public void show() {
        if (onPriceViewListener != null) {
            onPriceViewListener.onRotate(true);
        }
        // The shown position is 50dp above the layout position, reached over 200 ms.
        animate().translationY(-SizeUtils.dp2px(getContext(), 50)).setDuration(200).start();
    }

    public void hide() {
        if (onPriceViewListener != null) {
            onPriceViewListener.onRotate(false);
        }
        // Hides the panel by moving it one screen height down.
        animate().translationY(ScreenUtils.getScreenHeight(getContext())).setDuration(200).start();
    }

    public boolean isShow() {
        // An exact float comparison with the shown offset, so this is true only once the show
        // animation has ended and false while it is still running.
        return getTranslationY() == -SizeUtils.dp2px(getContext(), 50);
    }

    @OnClick({R.id.tv_total_price, R.id.view_blank})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the blank area hides the panel.
            case R.id.view_blank:
                hide();
                break;
        }
    }

    private OnPriceViewListener onPriceViewListener;

    public void setOnPriceViewListener(OnPriceViewListener onPriceViewListener) {
        this.onPriceViewListener = onPriceViewListener;
    }

    public interface OnPriceViewListener {
        void onRotate(boolean isUp);
    }
}
