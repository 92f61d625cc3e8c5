/*
 * Lists the user's coupons in one of three modes, chosen by the route's type. initView reads the
 * type, sets up a vertical list and asks CouponListPresenter to load. The presenter later calls
 * setList with the filtered coupons, which builds a fresh CouponAdapter and adds a mode-specific
 * extra: a footer linking to past coupons, a changed title, or a no-coupon header. In order mode,
 * picking a coupon or ticking the no-coupon box posts a CouponAdapter.Coupon on EventBus and
 * closes the screen. A Coupon whose type is null stands for choosing no coupon.
 */
package com.landedor.trailwayticket.personal.coupon;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.SizeUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.widget.HeaderBackView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 调用优惠券列表
 * <p pre="正常点开调用">final String HTTP_URL = "chuxing://coupon/1";</p> <br>
 * <p pre="点击过往优惠券调用">final String HTTP_URL = "chuxing://coupon/2";</p> <br>
 * <p pre="订单中调用优惠券列表">final String HTTP_URL = "chuxing://coupon/3";</p> <br>
 */
@Router(value = {"coupon/:type"}, intParams = {"type"})
public class CouponActivity extends BaseActivity<CouponListPresenter> implements CouponListPresenter.CouponListView {
    /**
     * description : 正常点开调用
     */
    public static final int TYPE_COMMON = 1;
    /**
     * description : 点击过往优惠券调用
     */
    public static final int TYPE_PAST = 2;
    /**
     * description : 订单中调用优惠券列表
     */
    public static final int TYPE_ORDER = 3;
    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    // Replaced on every setList call, so each load gets a new adapter.
    private CouponAdapter mAdapter;

    // Set once in initView; it drives the presenter's filtering, the adapter's checkbox and the
    // extra view added in setList.
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        // The route's intParams puts the path segment in as an int extra; a missing extra falls
        // back to TYPE_COMMON.
        mType = getIntent().getIntExtra("type", TYPE_COMMON);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must exist before loadCouponList is called, so it is created here and not
        // earlier.
        mPresenter = new CouponListPresenter(this);
        mPresenter.loadCouponList(mType);
    }


    // Footer for the normal list; it reopens this screen in past mode (TYPE_PAST).
    private View createFooterView() {
        TextView textView = new TextView(this);
        textView.setText("查看过往优惠券>>");
        textView.setTextSize(18);
        textView.setTextColor(0xFF29DAD0);
        textView.setGravity(Gravity.CENTER);
        // 10dp is converted to pixels for the screen density, and the bottom padding is doubled;
        // at density 2 this gives 20px on three sides and 40px at the bottom.
        int padding = SizeUtils.dp2px(this, 10);
        textView.setPadding(padding, padding, padding, padding * 2);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(CouponActivity.this, "chuxing://coupon/2");
            }
        });
        return textView;
    }

    private View createNoCouponHeaderView() {
        // Inflating with a null root drops the layout params from the XML, so the next line sets
        // full width and wrapped height explicitly.
        View view = LayoutInflater.from(this).inflate(R.layout.rv_item_no_coupon, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AppCompatCheckBox checkbox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The null coupon type tells the EventBus receiver that no coupon was chosen;
                    // receivers must handle getCouponType() returning null.
                    EventBus.getDefault().post(new CouponAdapter.Coupon(null));
                    finish();
                }
            }
        });
        return view;
    }

    @Override
    protected boolean needPbDialogShowWhenStart() {
        // The progress dialog shown at start is hidden by the presenter on both the success and
        // the error path.
        return true;
    }

    @Override
    public void setList(List<CouponAdapter.Coupon> coupons) {
        mAdapter = new CouponAdapter(mType, coupons);
        mRecyclerView.setAdapter(mAdapter);
        switch (mType) {
            case TYPE_COMMON:
                mAdapter.addFooterView(createFooterView());
                break;
            case TYPE_PAST:
                mHeaderView.setTitle("过往优惠券");
                break;
            case TYPE_ORDER:
                mAdapter.addHeaderView(createNoCouponHeaderView());
                break;
        }
    }
}
