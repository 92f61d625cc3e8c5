/*
 * Builds a train-ticket order screen in one of two modes. When routed without an order key, it
 * takes a ticket, a seat type and a seat price from the intent, lets the user add passengers, an
 * address and options, and creates or submits an order through the presenter. When routed with a
 * key, it shows an existing order read-only from what the presenter passes to setOrderDetail.
 * Choices made on other screens arrive as EventBus events that update labels and the PriceView and
 * then refresh the total. Pay type, coupon, delivery and insurance are read back from their
 * TextView texts, so those labels also act as the screen's state.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bean.NewOrder;
import com.landedor.trailwayticket.bean.OrderContent;
import com.landedor.trailwayticket.bean.TicketDetailInfo;
import com.landedor.trailwayticket.bus.AddressChanged;
import com.landedor.trailwayticket.bus.Delivery;
import com.landedor.trailwayticket.bus.PayType;
import com.landedor.trailwayticket.dic.CostTypeEnum;
import com.landedor.trailwayticket.dic.DeliverTypeEnum;
import com.landedor.trailwayticket.dic.InsuranceTypeEnum;
import com.landedor.trailwayticket.dic.PayTypeEnum;
import com.landedor.trailwayticket.dic.SeatEnum;
import com.landedor.trailwayticket.dic.SeatTypeEnum;
import com.landedor.trailwayticket.http.entity.AddressListEntity;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.http.entity.CouponListEntity;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.order.pay.BlankPayActivity;
import com.landedor.trailwayticket.personal.coupon.CouponAdapter;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.SkuUtil;
import com.landedor.trailwayticket.widget.BaseSeatView;
import com.landedor.trailwayticket.widget.BedView;
import com.landedor.trailwayticket.widget.BussinessSeatView;
import com.landedor.trailwayticket.widget.FirstSeatView;
import com.landedor.trailwayticket.widget.HeaderBackView;
import com.landedor.trailwayticket.widget.SeatItemView;
import com.landedor.trailwayticket.widget.SecondSeatView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The o_pk path segment arrives as a string extra named "o_pk", which initView checks to choose
 * update mode over new-order mode.
 */
@Router(value = "ticketdetail/:o_pk", stringParams = "o_pk")
public class TicketDetailActivity extends BaseActivity<TicketDetailPresenter> implements TicketDetailPresenter.TicketDetailView {

    /**
     * Intent extra keys for the new-order path; the seat price value is later parsed with
     * Double.valueOf from the price label.
     */
    public static final String EXTRA_TICKET = "extra_ticket";
    public static final String EXTRA_SEAT = "extra_seat";
    public static final String EXTRA_SEAT_PRICE = "extra_seat_price";

    /**
     * Editable rows are usable only in TYPE_NEW_ORDER; in TYPE_UPDATE_ORDER they show a "cannot
     * modify" toast instead.
     */
    public static final int TYPE_NEW_ORDER = 0;
    public static final int TYPE_UPDATE_ORDER = 1;

    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.top_view)
    TicketTopView mTopView;
    @BindView(R.id.seat_layout)
    FrameLayout mSeatLayout;
    @BindView(R.id.add_passenger_view)
    AddPassengerView mAddPassengerView;
    @BindView(R.id.tv_ticket_type)
    TextView mTvTicketType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_insurance)
    TextView mTvInsurance;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_delivery)
    TextView mTvDelivery;
    @BindView(R.id.address_layout)
    RelativeLayout mAddressLayout;
    @BindView(R.id.pay_type_layout)
    RelativeLayout mPayTypeLayout;
    @BindView(R.id.coupon_layout)
    RelativeLayout mCouponLayout;
    @BindView(R.id.ticket_insurance_layout)
    RelativeLayout mTicketInsuranceLayout;
    @BindView(R.id.ticket_deliver_layout)
    RelativeLayout mTicketDeliverLayout;
    @BindView(R.id.price_layout)
    LinearLayout mPriceLayout;
    @BindView(R.id.tv_real_price)
    TextView mTvRealPrice;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.bottom_view)
    LinearLayout mBottomView;

    @BindView(R.id.price_view)
    PriceView mPriceView;
    @BindView(R.id.iv_total_price_down)
    ImageView mIvTotalPriceDown;

    @BindView(R.id.iv_enter_insurance)
    ImageView mIvEnterInsurance;
    @BindView(R.id.iv_enter_address)
    ImageView mIvEnterAddress;
    @BindView(R.id.iv_enter_coupon)
    ImageView mIvEnterCoupon;
    @BindView(R.id.iv_pay_type)
    ImageView mIvPayType;
    @BindView(R.id.iv_enter_deliver)
    ImageView mIvEnterDeliver;

    @BindView(R.id.tv_address_hint)
    TextView mTvAddressHint;

    /**
     * initData creates at most one of mSeatView or mBedView, chosen by seat type. Both stay null
     * when the seat layout is hidden and in update mode, so every use checks for null first.
     */
    private BaseSeatView mSeatView;
    private BedView mBedView;
    /**
     * A new PopupWindow is built on each open, and the listeners dismiss whichever one was built
     * last.
     */
    private PopupWindow mPopAddressWindow, mPopPassengerWindow;
    private PopSelectAddress mPopSelectAddress;
    private PopSelectPassenger mPopSelectPassenger;

    /**
     * Set only by a non-null AddressChanged event; while null, checkInfoNotNull blocks coupon
     * selection and ordering.
     */
    private AddressListEntity mAddressEntity;
    private TicketListEntity.RowDataEntity mTicket;
    private String mSeat, mSeatPrice;

    private int mType = TYPE_NEW_ORDER;
    /**
     * Empty until the presenter or an existing order supplies a number; once it is non-empty, the
     * buy button opens payment instead of creating an order.
     */
    private String mPayTransactionNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_detail;
    }

    @Override
    protected void initView() {
        // Registration comes first so events posted by screens opened later reach the subscriber
        // methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mPresenter = new TicketDetailPresenter(this);
        String pk = getIntent().getStringExtra("o_pk");
        // A missing or empty key means a new order built from the intent extras.
        if (TextUtils.isEmpty(pk)) {
            mTicket = (TicketListEntity.RowDataEntity) getIntent().getSerializableExtra(EXTRA_TICKET);
            mSeat = getIntent().getStringExtra(EXTRA_SEAT);
            mSeatPrice = getIntent().getStringExtra(EXTRA_SEAT_PRICE);
            mType = TYPE_NEW_ORDER;
            // initData reads mTicket, mSeat and mSeatPrice, so they must be assigned just above.
            initData();
            mPresenter.loadAddressList();
        } else {
            // In update mode initData never runs, so the popups, seat views and price listener are
            // never created; the click handlers check mType before touching them.
            mPresenter.loadOrderDetail(pk);
            mType = TYPE_UPDATE_ORDER;
        }
    }

    /**
     * Fills the new-order screen from mTicket and the seat extras, builds the matching seat or
     * berth picker, sets default option labels, and wires the passenger popup, address popup,
     * passenger list and price panel.
     */
    private void initData() {
        mTopView.setData(mTicket);
        mHeaderView.setTitle(mTicket.getT27());

        mTvTicketType.setText(mSeat + "");
        mTvPrice.setText(mSeatPrice + "");
        mHeaderView.setOnHeaderClickListener(new HeaderBackView.OnHeaderClickListener() {
            @Override
            public void clickRightText() {
                Routers.open(TicketDetailActivity.this, "chuxing://notice/1");
                overridePendingTransition(R.anim.fade_in, 0);
            }
        });

        // The seat type selects the picker: z11/z5, z10/z8 and z12/z6 get the three seat views,
        // z4/z2 a two-berth BedView, and z9 a three-berth BedView. Any other type hides the
        // layout, and passengers are then only counted.
        switch (SeatTypeEnum.getEnumFromType(mSeat)) {
            case z11:
            case z5:
                mSeatView = new FirstSeatView(this);
                break;
            case z10:
            case z8:
                mSeatView = new SecondSeatView(this);
                break;
            case z12:
            case z6:
                mSeatView = new BussinessSeatView(this);
                break;
            case z4:
            case z2:
                mBedView = new BedView(this, BedView.TYPE_TWO);
                break;
            case z9:
                mBedView = new BedView(this, BedView.TYPE_THREE);
                break;
            default:
                mSeatLayout.setVisibility(View.GONE);
                break;
        }

        if (mSeatView != null) {
            mSeatLayout.addView(mSeatView);
        }
        if (mBedView != null) {
            mSeatLayout.addView(mBedView);
        }

        // These defaults are later compared with the enums' getType values (delivery index, pay
        // type, payment intent), so they must stay equal to those strings.
        mTvPayType.setText(PayTypeEnum.WEIXIN.getType());
        mTvDelivery.setText(DeliverTypeEnum.YUN_DA.getType());
        mTvInsurance.setText(InsuranceTypeEnum.NEED.getType());

        // Choosing contacts here only adds them to mAddPassengerView; this callback changes
        // neither seats nor the ticket count.
        mPopSelectPassenger = new PopSelectPassenger(this);
        mPopSelectPassenger.setOnPassengerClickListener(new PopSelectPassenger.OnPassengerClickListener() {
            @Override
            public void onCancelClick() {
                if (mPopPassengerWindow != null) {
                    mPopPassengerWindow.dismiss();
                }
            }

            @Override
            public void onDoneClick(List<ContactListEntity> list) {
                for (int i = 0; i < list.size(); i++) {
                    mAddPassengerView.addPassenger(list.get(i));
                }
                if (mPopPassengerWindow != null) {
                    mPopPassengerWindow.dismiss();
                }
            }

            @Override
            public void onDismissClick() {
                if (mPopPassengerWindow != null) {
                    mPopPassengerWindow.dismiss();
                }
            }


            @Override
            public void onAddPassengerClick() {
                Routers.open(TicketDetailActivity.this, "chuxing://addcontact/0");
            }
        });

        // This listener has no selection callback; the AddressChanged subscriber below dismisses
        // the window and shows the chosen address.
        mPopSelectAddress = new PopSelectAddress(getContext());
        mPopSelectAddress.setOnAddressClickListener(new PopSelectAddress.OnAddressClickListener() {
            @Override
            public void onCancelClick() {
                if (mPopAddressWindow != null) {
                    mPopAddressWindow.dismiss();
                }
            }

            @Override
            public void onDismissClick() {
                if (mPopAddressWindow != null) {
                    mPopAddressWindow.dismiss();
                }
            }

            @Override
            public void onAddAddressClick() {
                Routers.open(TicketDetailActivity.this, "chuxing://addaddress/0");
            }
        });

        mAddPassengerView.setOnAddPassengerClickListener(new AddPassengerView.OnAddPassengerClickListener() {
            @Override
            public void onClick() {
                mPopSelectPassenger.setFocusable(true);
                mPopSelectPassenger.setFocusableInTouchMode(true);
                // Clearing the checks first means the popup opens with nothing selected each time.
                // Passengers already listed are not pre-checked here.
                mPopSelectPassenger.clearChecked();
                mPopPassengerWindow = new PopupWindow(mPopSelectPassenger, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopPassengerWindow.setFocusable(true);
                // The window is focusable and ignores outside touches, so it closes only through
                // the listener callbacks.
                mPopPassengerWindow.setOutsideTouchable(false);
                mPopPassengerWindow.showAtLocation(mBottomView, Gravity.BOTTOM, 0, 0);
            }

            // Undoes one passenger: unchecks the same position in the popup, frees the seat or
            // berth held under that name, drops one ticket, and recomputes the total, which also
            // rewrites the insurance count.
            @Override
            public void onDelete(String name, int position) {
                mPopSelectPassenger.unCheck(position);
                if (mSeatView != null) {
                    mSeatView.removeSeat(name);
                }
                if (mBedView != null) {
                    mBedView.removeBed(name);
                }
                mPriceView.subTicketNum();
                updateTotalPrice();
            }
        });

        mPriceView.setOnPriceViewListener(new PriceView.OnPriceViewListener() {
            @Override
            public void onRotate(boolean isUp) {
                if (isUp) {
                    mIvTotalPriceDown.setImageResource(R.drawable.ic_total_price_down);
                } else {
                    mIvTotalPriceDown.setImageResource(R.drawable.ic_total_price_up);
                }
            }
        });
        // The PriceView is seeded from the labels set above. The total label starts at 0.0 rather
        // than the PriceView's total, until the first change calls updateTotalPrice().
        mPriceView.setSeatType(mTvTicketType.getText().toString());
        mPriceView.setTicketPrice(Double.valueOf(mTvPrice.getText().toString()));
        mPriceView.setDeliverPrice(DeliverTypeEnum.YUN_DA.getPrice());
        mPriceView.setCouponPrice(0.0);
        updateTotalPrice(0.00);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressChanged event) {
        if (mPopAddressWindow != null) {
            mPopAddressWindow.dismiss();
        }
        if (event.getEntity() != null) {
            mAddressEntity = event.getEntity();
            mTvAddressHint.setVisibility(View.GONE);
            mTvName.setVisibility(View.VISIBLE);
            mTvTel.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.VISIBLE);

            mTvName.setText(mAddressEntity.getRowData().getA1());
            mTvTel.setText(mAddressEntity.getRowData().getA7());
            // Joins A2, A3, A4 and A6 with no separator. These are the same fields the buy step
            // sends as province, city, county and address content.
            mTvAddress.setText(mAddressEntity.getRowData().getA2() + mAddressEntity.getRowData().getA3() + mAddressEntity.getRowData().getA4() + mAddressEntity.getRowData().getA6());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Delivery event) {
        mTvDelivery.setText(event.getName());
        if (event.getName().equals(DeliverTypeEnum.YUN_DA.getType())) {
            mPriceView.setDeliverPrice(DeliverTypeEnum.YUN_DA.getPrice());
        } else if (event.getName().equals(DeliverTypeEnum.SHUN_FENG.getType())) {
            mPriceView.setDeliverPrice(DeliverTypeEnum.SHUN_FENG.getPrice());
        }
        updateTotalPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.landedor.trailwayticket.bus.Package event) {
        // Content holding "¥20x" is used as a format string with the ticket count and charges 20
        // per ticket package; any other content clears the package price and is shown as is.
        if (event.getContent().contains("¥20x")) {
            mPriceView.setTaocanPrice(20.0);
            mTvInsurance.setText(String.format(event.getContent(), mPriceView.getTicketNum()));
        } else {
            mPriceView.setTaocanPrice(0.0);
            mTvInsurance.setText(event.getContent());
        }
        updateTotalPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayType event) {
        mTvPayType.setText(event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CouponAdapter.Coupon event) {
        // A null coupon type means no coupon. Descriptions "-¥10" and "-¥20" set a discount of 10
        // or 20. Any other description changes the label but keeps the previous discount.
        if (event.getCouponType() == null) {
            mPriceView.setCouponPrice(0.0);
            mTvCouponPrice.setText("不使用");
            updateTotalPrice();
        } else {
            mTvCouponPrice.setText(event.getCouponType().getDesc());
            switch (event.getCouponType().getDesc()) {
                case "-¥10":
                    mPriceView.setCouponPrice(10);
                    break;
                case "-¥20":
                    mPriceView.setCouponPrice(20);
                    break;
            }
            updateTotalPrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactListEntity event) {
        if (mSeatView != null) {
            SeatItemView.SeatItemBean bean = new SeatItemView.SeatItemBean();
            bean.selected = true;
            bean.name = event.getRowData().getC7();
            // The seat picker marks a seat taken under the passenger's name; onDelete later frees
            // it by the same name.
            mSeatView.selected(bean);
            mPriceView.addTicketNum();
            updateTotalPrice();
        }
        if (mBedView != null) {
            BedView.Bed bed = new BedView.Bed();
            bed.name = event.getRowData().getC7();
            // A newly added bed passenger starts at BED_UP.
            bed.bed = BedView.BED_UP;
            mBedView.addBedItemView(bed);
            mPriceView.addTicketNum();
            updateTotalPrice();
        }

        if (mSeatLayout.getVisibility() == View.GONE) {
            mPriceView.addTicketNum();
            updateTotalPrice();
        }

    }


    @OnClick({R.id.address_layout, R.id.coupon_layout, R.id.ticket_insurance_layout, R.id.pay_type_layout, R.id.ticket_deliver_layout,
            R.id.price_layout, R.id.tv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_layout:
                if (mType == TYPE_NEW_ORDER) {
                    mPopSelectAddress.setFocusable(true);
                    mPopSelectAddress.setFocusableInTouchMode(true);
                    mPopAddressWindow = new PopupWindow(mPopSelectAddress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopAddressWindow.setFocusable(true);
                    mPopAddressWindow.setOutsideTouchable(false);
                    mPopAddressWindow.showAtLocation(mBottomView, Gravity.BOTTOM, 0, 0);
                } else {
                    showNoEditableToast();
                }
                break;
            case R.id.coupon_layout:
                if (mType == TYPE_NEW_ORDER) {
                    // The coupon screen opens only after passengers, at least one adult and an
                    // address are set, and checkInfoNotNull shows a toast otherwise.
                    if (this.checkInfoNotNull()== Boolean.TRUE){
                        Routers.open(TicketDetailActivity.this, "chuxing://coupon/3");
                    }
                } else {
                    showNoEditableToast();
                }
                break;
            case R.id.ticket_insurance_layout:
                if (mType == TYPE_NEW_ORDER) {
                    Routers.open(TicketDetailActivity.this, "chuxing://package_selection");
                } else {
                    showNoEditableToast();
                }
                break;
            case R.id.pay_type_layout:
                if (mType == TYPE_NEW_ORDER) {
                    Routers.open(TicketDetailActivity.this, "chuxing://pay");
                } else {
                    showNoEditableToast();
                }
                break;
            case R.id.ticket_deliver_layout:
                if (mType == TYPE_NEW_ORDER) {
                    // The delivery screen gets the index of the current choice: 0 for YUN_DA, 1
                    // for SHUN_FENG, and 0 for any other label.
                    int type = 0;
                    if (mTvDelivery.getText().toString().equals(DeliverTypeEnum.YUN_DA.getType())) {
                        type = 0;
                    } else if (mTvDelivery.getText().toString().equals(DeliverTypeEnum.SHUN_FENG.getType())) {
                        type = 1;
                    }
                    Routers.open(TicketDetailActivity.this, "chuxing://delivery/" + type);
                } else {
                    showNoEditableToast();
                }
                break;
            case R.id.price_layout:
                // The breakdown toggles only when the total is at least the one-seat price. For
                // example, with a seat price of 100 and no passengers the total is below 100, so
                // the tap does nothing.
                if (mPriceView.getTotalPrice() < Double.valueOf(mTvPrice.getText().toString())) {

                } else {
                    if (mPriceView.isShow()) {
                        mPriceView.hide();
                    } else {
                        mPriceView.show();
                    }
                }
                break;
            case R.id.tv_buy:
                // The presenter's transaction number is copied first, so after a successful create
                // the next tap goes to payment instead of creating again.
                if (!TextUtils.isEmpty(mPresenter.getTransactionNo())){
                    mPayTransactionNo = mPresenter.getTransactionNo();
                }
                if (mType == TYPE_NEW_ORDER && TextUtils.isEmpty(mPayTransactionNo)) {
                    if (this.checkInfoNotNull()== Boolean.TRUE) {
                        // If the presenter already holds an order serial number, that order is
                        // submitted with the current pay type rather than a second order being
                        // built.
                        if (!TextUtils.isEmpty(mPresenter.getOrderserialno())){
                            mPresenter.submitOrder(mPresenter.getOrderserialno(), PayTypeEnum.getEnumFromType(mTvPayType.getText().toString()));
                        } else {
                            NewOrder newOrder = new NewOrder();

                            // The discount comes from the coupon label text; "不使用" or any other
                            // text leaves NewOrder's default discount.
                            switch (mTvCouponPrice.getText().toString()) {
                                case "-¥10":
                                    newOrder.discount = "10";
                                    break;
                                case "-¥20":
                                    newOrder.discount = "20";
                                    break;
                            }
                            newOrder.deliverAddrContent = mAddressEntity.getRowData().getA6();
                            newOrder.deliverAddrCode = mAddressEntity.getRowData().getA11();
                            newOrder.deliverReceiver = mAddressEntity.getRowData().getA1();
                            newOrder.deliverAddrCity = mAddressEntity.getRowData().getA3();
                            newOrder.deliverAddrProvince = mAddressEntity.getRowData().getA2();
                            newOrder.payType = PayTypeEnum.getEnumFromType(mTvPayType.getText().toString()).getCode();
                            newOrder.deliverAddrMobileno = mAddressEntity.getRowData().getA7();
                            newOrder.deliverAddrCounty = mAddressEntity.getRowData().getA4();
                            newOrder.memberCode = AppUtil.getUser().token;

                            List<NewOrder.OrderDetails> list = new ArrayList<>();

                            // Loops over every passenger slot and skips null entries, so one
                            // detail with count "1" is added per actual passenger.
                            for (int i = 0; i < mAddPassengerView.getPassengerEntityNumber(); i++) {
                                ContactListEntity entity = mAddPassengerView.getPassenger(i);
                                if (entity != null) {
                                    NewOrder.OrderDetails details = new NewOrder.OrderDetails();
                                    // Every passenger gets the same SKU, built from the ticket and
                                    // the seat type's code.
                                    details.prdSku = SkuUtil.getPrdSku(mTicket, SeatTypeEnum.getEnumFromType(mSeat).getCode());
                                    details.count = "1";
                                    details.selected = true;

                                    OrderContent content = new OrderContent();
                                    content.mobile = entity.getRowData().getC5();
                                    content.idContent = entity.getRowData().getC2();
                                    content.ticketInfo = SkuUtil.getOrderContent(mTicket);
                                    content.gender = entity.getRowData().getC3();
                                    content.code = entity.getRowData().getC8();
                                    content.allowAdjust = "1";
                                    content.idType = entity.getRowData().getC1();
                                    content.email = "";
                                    // A C11 value of "0" marks an adult; any other value,
                                    // including null, is sent as a child.
                                    content.passType = "0".equals(entity.getRowData().getC11()) ? "成人" : "儿童";
                                    content.name = entity.getRowData().getC7();
                                    content.telno = "";

                                    // memo holds the seat-position code or the berth code for this
                                    // passenger's name. With neither picker, memo keeps its
                                    // default.
                                    if (mSeatView != null) {
                                        content.memo = SeatEnum.getEnumFromType(mSeatView.getSeatPosition(content.name)).getCode();
                                    } else if (mBedView != null) {
                                        content.memo = mBedView.getBed(content.name).getCode();
                                    }

                                    // setOrderDetail reverses this by URL-decoding and parsing
                                    // OrderContent with Gson, so content.toString() must keep
                                    // producing JSON in that shape.
                                    details.content = EncodeUtils.urlEncode(content.toString());

                                    list.add(details);
                                }

                            }
                            newOrder.orderDetails = list;
                            TicketDetailPresenter.TicketInfo info = new TicketDetailPresenter.TicketInfo();
                            // The presenter also receives the displayed delivery, pay-type and
                            // package texts alongside the order.
                            info.deliverType = mTvDelivery.getText().toString();
                            info.payType = mTvPayType.getText().toString();
                            info.taocan = mTvInsurance.getText().toString();
                            mPresenter.newOrder(newOrder,info);
                        }


                    }
                }else {
                    // Reached in update mode or once a transaction number exists. The transaction
                    // type is 1 for YINLIAN and 0 for WEIXIN; any other label adds no type extra.
                    Intent intent  = new Intent();
                    intent.setClass(this, BlankPayActivity.class);
                    intent.putExtra("extra_transaction_no", mPayTransactionNo);
                    if (PayTypeEnum.YINLIAN.getType().toString().equals(mTvPayType.getText().toString())) {
                        intent.putExtra("extra_transaction_type", 1);
                    } else if (PayTypeEnum.WEIXIN.getType().toString().equals(mTvPayType.getText().toString())) {
                        intent.putExtra("extra_transaction_type", 0);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: passengers, then an adult, then an address. Only the first
     * failure shows its toast, and the method returns true only when all three pass.
     */
    private boolean checkInfoNotNull(){
        boolean isNotNull = false;
        if (mAddPassengerView.getRealPassengerNumber() == 0) {
            ToastUtils.showShortToastSafe(this, "您未选择乘车人");
        } else if (!mAddPassengerView.hasAdult()) {
            ToastUtils.showShortToastSafe(this, "请至少选择一位成人");
        } else if (mAddressEntity == null) {
            ToastUtils.showShortToastSafe(this, "您还未选择配送地址");
        } else {
            isNotNull = true;
        }

        return isNotNull;
    }

    /**
     * Rewrites the insurance label from the current ticket count before showing the total. For
     * example, a label containing "¥20x" with 3 tickets becomes "¥20x3份"; any other label becomes
     * "不需要". Call it after every count or price change so the label matches.
     */
    private void updateTotalPrice() {
        if (mTvInsurance.getText().toString().contains("¥20x")) {
            mTvInsurance.setText(String.format("¥20x%d份", mPriceView.getTicketNum()));
        } else {
            mTvInsurance.setText("不需要");
        }
        updateTotalPrice(mPriceView.getTotalPrice());
    }

    /**
     * Shows the given value with Java's double formatting, so 0.00 appears as " ¥ 0.0".
     */
    private void updateTotalPrice(double price) {
        mTvRealPrice.setText(" ¥ " + price);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        if (mPriceView.isShow()) {
            mPriceView.hide();
        } else {
            super.onBackPressed();
        }
    }

    private void showNoEditableToast(){
        ToastUtils.showShortToastSafe(this, "订单内容不能修改");
    }

    @Override
    public void setOrderDetail(OrderDetailEntity orderDetail) {
        mPayTransactionNo= orderDetail.getPayTransactionNo();
        mTvAddress.setText(orderDetail.getDeliverAddrProvince() + orderDetail.getDeliverAddrCity() + orderDetail.getDeliverAddrCounty() + orderDetail.getDeliverAddrContent());
        mTvTel.setText(orderDetail.getDeliverAddrMobileno() + "");
        mTvName.setText(orderDetail.getDeliverReceiver() + "");

        mTvAddressHint.setVisibility(View.GONE);
        mTvName.setVisibility(View.VISIBLE);
        mTvTel.setVisibility(View.VISIBLE);
        mTvAddress.setVisibility(View.VISIBLE);

        mSeatLayout.setVisibility(View.GONE);

        //优惠券
        if (Math.abs(orderDetail.getDiscount() - 10.00) <= 0.001) {
            mTvCouponPrice.setText(CouponListEntity.RowDataEntity.CouponType.TEN.getDesc());
        } else if (Math.abs(orderDetail.getDiscount() - 20.00) <= 0.001) {
            mTvCouponPrice.setText(CouponListEntity.RowDataEntity.CouponType.TWENTY.getDesc());
        } else {
            mTvCouponPrice.setText("不使用");
        }
        mPriceView.setCouponPrice(orderDetail.getDiscount());

        //支付方式
        if (PayTypeEnum.WEIXIN.getCode().equals(orderDetail.getPayType())) {
            mTvPayType.setText(PayTypeEnum.WEIXIN.getType());
        } else if (PayTypeEnum.YINLIAN.getCode().equals(orderDetail.getPayType())) {
            mTvPayType.setText(PayTypeEnum.YINLIAN.getType());
        }

        TicketListEntity.RowDataEntity entity = new TicketListEntity.RowDataEntity();
        //订单信息
        if (!TextUtils.isEmpty(orderDetail.getTag1())) {
            // tag1 is URL-decoded JSON. A _q1_ such as "A 08:30开" gives the title "A" and the time
            // "08:30", used for both T11 and T12; without a second word ending in "开", nothing is
            // set.
            TicketDetailInfo info = new Gson().fromJson(EncodeUtils.urlDecode(orderDetail.getTag1()), TicketDetailInfo.class);
            String[] words = info._q1_.split(" ");
            if (words.length >= 2 && words[1].endsWith("开")) {
                String time = words[1].substring(0, words[1].length() - 1);
                entity.setT11(time);
                entity.setT12(time);
                mHeaderView.setTitle(words[0]);
            }
        }

        //订单dtl
        for (int i = 0; i < orderDetail.getOrderDetails().size(); i++) {
            OrderDetailEntity.OrderDetailsEntity orderDetailsEntity = orderDetail.getOrderDetails().get(i);
            // A SKU longer than 10 characters marks a ticket row; shorter SKUs are compared with
            // the fixed cost codes below.
            if (orderDetailsEntity.getPrdSku().length() > 10) {
                mTvPrice.setText("" + orderDetailsEntity.getPrice());
                mPriceView.setTicketPrice(orderDetailsEntity.getPrice());
                // The product name is split on "_": for "A-B_X_Y", stations are A and B, T1 is
                // "X", and the seat type shown is "Y", taken from the last part.
                String[] nameParts = orderDetailsEntity.getPrdName().split("_");
                mTvTicketType.setText(nameParts[nameParts.length - 1]);
                mPriceView.setSeatType(mTvTicketType.getText().toString());

                String[] stations = nameParts[0].split("-");
                entity.setT8(stations[0]);
                entity.setT10(stations[1]);

                entity.setT1(nameParts[1]);

                // The first SKU segment becomes T2.
                String[] skuStrs = orderDetailsEntity.getPrdSku().split("_");
                if (skuStrs.length > 0) {
                    entity.setT2(skuStrs[0]);
                }

                if (!TextUtils.isEmpty(orderDetailsEntity.getContent())) {
                    // Only the name, ID number and ID type are restored from each ticket row's
                    // content to list the passenger.
                    OrderContent orderContent = new Gson().fromJson(EncodeUtils.urlDecode(orderDetailsEntity.getContent()), OrderContent.class);

                    ContactListEntity contactListEntity = new ContactListEntity();
                    ContactListEntity.RowDataEntity rowDataEntity = new ContactListEntity.RowDataEntity();
                    rowDataEntity.setC7(orderContent.name);
                    rowDataEntity.setC2(orderContent.idContent);
                    rowDataEntity.setC1(orderContent.idType);
                    contactListEntity.setRowData(rowDataEntity);
                    mAddPassengerView.addPassenger(contactListEntity, false);
                }


            } else if (CostTypeEnum.TWENTY_PEISONGFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                if (orderDetailsEntity.isSelected()) {
                    mPriceView.setDeliverPrice(DeliverTypeEnum.YUN_DA.getPrice());
                    mTvDelivery.setText(DeliverTypeEnum.YUN_DA.getType());
                }
            } else if (CostTypeEnum.THRTY_PEISONGFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                if (orderDetailsEntity.isSelected()) {
                    mPriceView.setDeliverPrice(DeliverTypeEnum.SHUN_FENG.getPrice());
                    mTvDelivery.setText(DeliverTypeEnum.SHUN_FENG.getType());
                }
            } else if (CostTypeEnum.BAOXIANDANYI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                // The insurance row sets or clears the 20-per-ticket package, using the ticket
                // count the PriceView has at this point in the loop.
                if ( orderDetailsEntity.isSelected()) {
                    mPriceView.setTaocanPrice(20.0);
                    mTvInsurance.setText(String.format("¥20x%d份", mPriceView.getTicketNum()));
                } else {
                    mPriceView.setTaocanPrice(0.0);
                    mTvInsurance.setText("不需要");
                }
            } else if (CostTypeEnum.FUWUFEI.getCode().equals(orderDetailsEntity.getPrdSku())) {
                if ( orderDetailsEntity.isSelected()) {
                    mPriceView.setDaigouPrice();
                }
            }
            // The total is refreshed after each row, with the format "¥" plus the total and no
            // spaces, unlike updateTotalPrice(double).
            mTvRealPrice.setText("¥" + mPriceView.getTotalPrice());
        }

        mTopView.setData(entity);

    }
}
