/*
 * Shows the full detail of one order and drives its single action button. initView reads the order
 * key and asks OrderDetailPresenter to load it; setData then fills the header texts, rebuilds the
 * price breakdown from the order lines and adds one passenger row per ticket line. setData also
 * stores the status, delivery company and number and payment data in fields that onClick reads to
 * either open delivery tracking or start payment, so the button's effect depends on data having
 * arrived.
 */
package com.landedor.trailwayticket.order.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.dic.CostTypeEnum;
import com.landedor.trailwayticket.dic.PayTypeEnum;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;
import com.landedor.trailwayticket.http.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

@Router(value = "orderdetail/:o_pk", stringParams = OrderDetailActivity.EXTRA_O_PK)
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailPresenter.OrderDetailView {

    public static final String EXTRA_O_PK = "o_pk";
    @BindView(R.id.passenger_view)
    OrderDetailPassengerView mPassengerView;
    @BindView(R.id.tv_consignee_name)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_consignee_tel)
    TextView mTvConsigneeTel;
    @BindView(R.id.tv_consignee_address)
    TextView mTvConsigneeAddress;
    @BindView(R.id.tv_meal_name)
    TextView mTvMealName;
    @BindView(R.id.tv_insurance_company)
    TextView mTvInsuranceCompany;
    @BindView(R.id.tv_receipt_info)
    TextView mTvReceiptInfo;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_daigou_price)
    TextView mTvDaigouPrice;
    @BindView(R.id.tv_deliver_price)
    TextView mTvDeliverPrice;
    @BindView(R.id.tv_taocan_price)
    TextView mTvTaocanPrice;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_track_deliver)
    TextView mTvTrackDeliver;

    private String mOPk;
    private OrderListEntity.RowDataEntity.OrderType mOrderType;
    private String mDeliverCompany, mDeliverNo;
    /**
     * Holds the display type of the payment method, the same value shown in the payment text;
     * onClick compares it with the YINLIAN and WEIXIN types.
     */
    private String mPayType = "";
    private String mPayTransactionNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        mOPk = getIntent().getStringExtra(EXTRA_O_PK);
        mPresenter = new OrderDetailPresenter(this);
        if (!TextUtils.isEmpty(mOPk)) {
            mPresenter.loadOrderDetail(mOPk);
        }
    }

    @Override
    protected boolean needPbDialogShowWhenStart() {
        return true;
    }

    @Override
    public void setData(OrderDetailEntity orderDetailEntity) {
        // Kept for onClick, which opens payment only when this is non-empty.
        mPayTransactionNo = orderDetailEntity.getPayTransactionNo();
        //配送单号
        mDeliverNo = orderDetailEntity.getDeliverSerialno();

        mTvOrderNo.setText("订单号：" + orderDetailEntity.getOrderCode());
        mTvOrderTime.setText("下单时间：" + orderDetailEntity.getOrderDate());
        mTvPayTime.setText("付款时间：-");

        mTvConsigneeName.setText("收件人：" + orderDetailEntity.getDeliverReceiver());
        mTvConsigneeTel.setText("联系电话：" + orderDetailEntity.getDeliverAddrMobileno());
        mTvConsigneeAddress.setText("配送地址：" + orderDetailEntity.getDeliverAddrContent());
        mTvPayment.setText("支付方式：" + PayTypeEnum.getEnumFromCode(orderDetailEntity.getPayType()).getType());
        mPayType = PayTypeEnum.getEnumFromCode(orderDetailEntity.getPayType()).getType();

        mOrderType = orderDetailEntity.getOrderStatus();
        mTvStatus.setText("" + orderDetailEntity.getOrderStatus().getTitle());
        // Only an order awaiting payment turns the button into a payment action; every other
        // status offers tracking.
        if (OrderListEntity.RowDataEntity.OrderType.AWAITING_PAYMENT == orderDetailEntity.getOrderStatus())
            mTvTrackDeliver.setText("去支付");
        else
            mTvTrackDeliver.setText("追踪物流");

        double ticketPrice = 0;
        int ticketNum = 0;
        double daigouPrice = 0;
        double deliverPrice = 0;
        double taocanPrice = 0;
        // The coupon comes from getOtherPaid1 rather than from the order lines and is subtracted
        // once from the total.
        double couponPrice = orderDetailEntity.getOtherPaid1();
        // Lines with an empty SKU or not selected are skipped, so they add nothing to any price or
        // to ticketNum.
        for (int i = 0; i < orderDetailEntity.getOrderDetails().size(); i++) {
            OrderDetailEntity.OrderDetailsEntity orderDetailsEntity = orderDetailEntity.getOrderDetails().get(i);
            if (TextUtils.isEmpty(orderDetailsEntity.getPrdSku()))
                continue;
            if (!orderDetailsEntity.isSelected())
                continue;
            // A SKU longer than 10 characters marks a ticket line, and shorter ones are cost
            // codes. ticketPrice sums the ticket lines, so tickets at different prices all count.
            if (orderDetailsEntity.getPrdSku().length() > 10) {
                ticketPrice += orderDetailsEntity.getAmount();
                ticketNum++;
            } else if (CostTypeEnum.FUWUFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                // The service fee is per ticket: the total multiplies it by ticketNum, and if its
                // code appears on several lines the last line's amount is kept.
                daigouPrice = orderDetailsEntity.getAmount();
            } else if (CostTypeEnum.TWENTY_PEISONGFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                deliverPrice = orderDetailsEntity.getAmount();
                // The delivery company depends on which delivery fee code is present. With neither
                // code, mDeliverCompany stays null and the tracking route gets "-" for it.
                mDeliverCompany = "韵达快递";
            } else if (CostTypeEnum.THRTY_PEISONGFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                deliverPrice = orderDetailsEntity.getAmount();
                mDeliverCompany = "顺丰快递";
            } else if (CostTypeEnum.ZHIDINGFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                // The package price is fixed at 20 per ticket whatever the line's amount is.
                taocanPrice = 20d;
            } else if (CostTypeEnum.JIDONGPEISONGFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                //机动配送费不计入总价
            }

        }
        // Example: two selected tickets at 100 each, a service fee of 5, a delivery fee of 20, the
        // package line and a coupon of 10 give 200 + 2*5 + 20 + 2*20 - 10 = 260.
        double totalPrice = ticketPrice + ticketNum * daigouPrice + deliverPrice + ticketNum * taocanPrice - couponPrice;
        // The unit price is the average ticket price; Math.max keeps zero tickets from dividing by
        // zero, so that case shows 0.0 x0, while the example above shows 100.0 x2.
        mTvPrice.setText("¥ " + ticketPrice / Math.max(1, ticketNum) + " x" + ticketNum);
        mTvDaigouPrice.setText("¥ " + daigouPrice + " x" + ticketNum);
        mTvDeliverPrice.setText("¥ " + deliverPrice);
        // Any value below 0.001, zero or negative, is shown as not included; the coupon check
        // below works the same way and shows unused.
        if (taocanPrice - 0d < 0.001)
            mTvTaocanPrice.setText("未包含");
        else
            mTvTaocanPrice.setText("¥ " + taocanPrice + " x" + ticketNum);
        if (couponPrice - 0d < 0.001)
            mTvCouponPrice.setText("未使用");
        else
            mTvCouponPrice.setText("-¥ " + couponPrice);
        mTvTotalPrice.setText("¥ " + totalPrice);

        List<OrderDetailPassengerView.OrderItem> contentList = new ArrayList<>();
        // Passenger rows come from ticket lines only; unlike the price loop this one does not
        // check isSelected, so unselected ticket lines still get a row.
        for (int i = 0; i < orderDetailEntity.getOrderDetails().size(); i++) {
            OrderDetailEntity.OrderDetailsEntity orderDetailsEntity = orderDetailEntity.getOrderDetails().get(i);
            if (TextUtils.isEmpty(orderDetailsEntity.getPrdSku()) || orderDetailsEntity.getPrdSku().length() <= 10)
                continue;
            OrderDetailPassengerView.OrderItem orderItem = new OrderDetailPassengerView.OrderItem();
            orderItem.amount = orderDetailsEntity.getAmount() + "";
            orderItem.content = orderDetailsEntity.getContent();
            // The seat type is the last underscore-separated part of the SKU; a SKU made only of
            // underscores splits into an empty array and leaves seatType null.
            String[] splits = orderDetailsEntity.getPrdSku().split("_");
            if (splits.length > 0) {
                orderItem.seatType = splits[splits.length - 1];
            }
            contentList.add(orderItem);
        }
        // The passenger view only appends, so a second setData call adds another set of rows
        // instead of replacing the first.
        mPassengerView.setData(contentList);
    }

    @OnClick(R.id.tv_track_deliver)
    public void onClick() {
        // Tracking needs an order key and any status other than awaiting payment; before data
        // arrives mOrderType is null, which also passes, so the route then opens with "-" for
        // company and number. Awaiting payment with no transaction number does nothing.
        if (!TextUtils.isEmpty(mOPk) && mOrderType != OrderListEntity.RowDataEntity.OrderType.AWAITING_PAYMENT) {
            Routers.open(this, "chuxing://trackdeliver/" + mOPk + "/" + (TextUtils.isEmpty(mDeliverCompany) ? "-" : mDeliverCompany)
                    + "/" + (TextUtils.isEmpty(mDeliverNo) ? "-" : mDeliverNo));
        } else if (mOrderType == OrderListEntity.RowDataEntity.OrderType.AWAITING_PAYMENT && !TextUtils.isEmpty(mPayTransactionNo)) {
            //跳转付款界面
            Intent intent = new Intent();
            intent.setClass(this, BlankPayActivity.class);
            // BlankPayActivity gets the transaction number plus a type of 1 for YINLIAN or 0 for
            // WEIXIN; any other payment type sends no type extra.
            intent.putExtra("extra_transaction_no", mPayTransactionNo);
            if (PayTypeEnum.YINLIAN.getType().toString().equals(mPayType)) {
                intent.putExtra("extra_transaction_type", 1);
            } else if (PayTypeEnum.WEIXIN.getType().toString().equals(mPayType)) {
                intent.putExtra("extra_transaction_type", 0);
            }
            startActivity(intent);

        }
    }
}
