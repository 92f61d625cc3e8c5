/*
 * Shows the member's address list in a RecyclerView inside a view that inflates
 * pop_select_address, fetched through UserApi with a request signed from the member's token and
 * the current time. Construction runs initView, which binds the views, builds the API and adapter
 * and starts the first load; later loads come only from AddressChanged events without an entity,
 * received while the view is attached. Rows post their entity on the EventBus, while the
 * background, cancel and add-address controls go to an OnAddressClickListener, so the host decides
 * how to close or what to open.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.Token;
import com.landedor.trailwayticket.bus.AddressChanged;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.AddressListEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Address picker popup. It loads the member's addresses when built and reloads them when an
 * address is added while attached to a window. Tapping an address posts it as AddressChanged.
 */
public class PopSelectAddress extends FrameLayout {

    /**
     * Bound in initView by ButterKnife; bg, tv_cancel and tv_add_address are also wired to onClick
     * below.
     */
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_add_address)
    TextView mTvAddAddress;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public PopSelectAddress(Context context) {
        this(context, null);
    }

    public PopSelectAddress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopSelectAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Created once in initView; every successful load replaces its rows rather than adding to
     * them.
     */
    private PopSelectAddressAdapter mAdapter;
    private UserApi mApi;

    private void initView() {
        // Inflates into this view itself, and the bind must come next so the fields and the
        // @OnClick handler point at the inflated children before the RecyclerView is set up.
        inflate(getContext(), R.layout.pop_select_address, this);
        ButterKnife.bind(this);
        mApi = ApiUtil.createApi(UserApi.class);

        mAdapter = new PopSelectAddressAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        loadAddressList();
    }

    private void loadAddressList() {
        Token addressToken = new Token();
        // The member's token goes into f2 of a fresh Token, whose toString form, URL-encoded as
        // UTF-8, is sent as the token parameter.
        addressToken.f2 = AppUtil.getUser().token;

        // The same timestamp and encoded token go into both the request and its signature.
        String timestamp = TimeUtils.getCurTimeMills() + "";
        String token = EncodeUtils.urlEncode(addressToken.toString(), "UTF-8");

        // The call runs on the io scheduler and its result comes back on the main thread, where
        // setData may touch the RecyclerView; a failure only prints the stack trace, so the rows
        // shown stay as they were.
        mApi.getAddressList(token, timestamp, EncryptionUtil.getEncoding("list/memberaddr/0", token, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddressListEntity[]>() {
                    @Override
                    public void call(AddressListEntity[] addressListEntities) {
                        mAdapter.setData(Arrays.asList(addressListEntities));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * An event without an entity means an address was added; one with an entity is a pick, such
     * as this popup's own, and needs no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressChanged event) {
        if (event.getEntity() == null) {
            loadAddressList();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, so an address added while the view is off the
        // window brings no reload until a later event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    public static class PopSelectAddressAdapter extends RecyclerView.Adapter<PopSelectAddressAdapter.PopSelectAddressVH> {

        private List<AddressListEntity> mList = new ArrayList<>();

        /**
         * Clears before copying, so the list holds exactly the last load; a null list would throw
         * after the old rows are already gone.
         */
        public void setData(List<AddressListEntity> data) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public PopSelectAddressVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PopSelectAddressVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_select_address, parent, false));
        }

        @Override
        public void onBindViewHolder(PopSelectAddressVH holder, int position) {
            holder.bind(mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class PopSelectAddressVH extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_phone)
            TextView mTvPhone;
            @BindView(R.id.tv_address)
            TextView mTvAddress;
            @BindView(R.id.tv_default_address)
            TextView mTvDefaultAddress;

            private AddressListEntity mEntity;

            public PopSelectAddressVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(AddressListEntity entity) {
                this.mEntity = entity;
                mTvName.setText(entity.getRowData().getA1());
                mTvPhone.setText(entity.getRowData().getA7());
                // The address line is getA2, getA3, getA4 and getA6 joined with no separator.
                mTvAddress.setText(entity.getRowData().getA2() + entity.getRowData().getA3() +
                        entity.getRowData().getA4() + entity.getRowData().getA6());
                // The badge shows only when getA12 equals "1"; any other value, null included,
                // hides it.
                mTvDefaultAddress.setVisibility("1".equals(entity.getRowData().getA12()) ? View.VISIBLE : View.GONE);

                // Replaced on each bind since holders are reused; the click reads mEntity, the
                // entity bound last, so a reused row posts the address it now shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new AddressChanged(mEntity));
                    }
                });
            }
        }
    }

    @OnClick({R.id.bg, R.id.tv_cancel, R.id.tv_add_address})
    public void onClick(View view) {
        // Each tap is passed on only when a listener is set; with none, the three controls do
        // nothing.
        switch (view.getId()) {
            case R.id.bg:
                if (onAddressClickListener != null) {
                    onAddressClickListener.onDismissClick();
                }
                break;
            case R.id.tv_cancel:
                if (onAddressClickListener != null) {
                    onAddressClickListener.onCancelClick();
                }
                break;
            case R.id.tv_add_address:
                if (onAddressClickListener != null) {
                    onAddressClickListener.onAddAddressClick();
                }
                break;
        }
    }

    private OnAddressClickListener onAddressClickListener;

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        // Only one listener is held; a later call replaces it, and null turns the controls off.
        this.onAddressClickListener = onAddressClickListener;
    }

    public interface OnAddressClickListener {
        void onCancelClick();

        void onDismissClick();

        void onAddAddressClick();
    }
}
