/*
 * A pop-up passenger picker that loads the user's contact list through UserApi as soon as it is
 * built. It lists the contacts in a RecyclerView with one checkbox each and hands the checked ones
 * to OnPassengerClickListener.onDoneClick. Checks are stored per adapter position in a map and
 * capped at three, and setData wipes them, so every reload clears the selection. While attached to
 * a window it listens on the default EventBus for ContactChanged and reloads; background, cancel,
 * done and add-passenger taps go to the listener.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.Token;
import com.landedor.trailwayticket.bus.ContactChanged;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;
import com.landedor.trailwayticket.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PopSelectPassenger extends FrameLayout {

    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;

    public PopSelectPassenger(Context context) {
        this(context, null);
    }

    public PopSelectPassenger(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopSelectPassenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private PopSelectPassengerAdapter mAdapter;
    private UserApi mApi;

    private void initView() {
        inflate(getContext(), R.layout.pop_selecet_passenger, this);
        ButterKnife.bind(this);
        // mApi must exist before loadContactList runs at the end of this method.
        mApi = ApiUtil.createApi(UserApi.class);

        mAdapter = new PopSelectPassengerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The first load starts here, before the view is attached, so it does not depend on
        // EventBus registration.
        loadContactList();
    }

    private void loadContactList() {
        // The request token is this Token with f2 taken from AppUtil.getUser().token, converted
        // with toString and URL-encoded as UTF-8; AppUtil.getUser() must return a user here.
        Token contactToken = new Token();
        contactToken.f2 = AppUtil.getUser().token;

        String timestamp = TimeUtils.getCurTimeMills() + "";
        String token = EncodeUtils.urlEncode(contactToken.toString(), "UTF-8");

        // The third argument is derived by EncryptionUtil.getEncoding from the path string, the
        // encoded token and the same timestamp, so all three must match what is sent. The request
        // runs on the io scheduler and results arrive on the main thread, where the adapter can be
        // updated.
        mApi.getContactList(token, timestamp, EncryptionUtil.getEncoding("list/contact/0", token, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactListEntity[]>() {
                    @Override
                    public void call(ContactListEntity[] contactListEntities) {
                        // Replaces the whole list and clears all checks.
                        mAdapter.setData(Arrays.asList(contactListEntities));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure only prints the stack trace, and the list keeps its previous
                        // contents.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * MAIN thread mode keeps the reload's adapter work on the UI thread; events arrive only
     * between attach and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactChanged event) {
        loadContactList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the bus does not keep a detached
        // view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    public static class PopSelectPassengerAdapter extends RecyclerView.Adapter<PopSelectPassengerAdapter.PopSelectPassengerVH> {

        private List<ContactListEntity> mList = new ArrayList<>();
        /**
         * Keyed by adapter position, not by contact; a missing key means unchecked.
         */
        private Map<Integer, Boolean> mCheckedMap = new HashMap<>();

        public void setData(List<ContactListEntity> data) {
            mList.clear();
            mCheckedMap.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }

        public List<ContactListEntity> getSelected() {
            List<ContactListEntity> list = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                // A missing value counts as unchecked; the null test avoids unboxing null.
                if (mCheckedMap.get(i) != null && mCheckedMap.get(i)) {
                    list.add(mList.get(i));
                }
            }
            return list;
        }

        public void clearChecked() {
            // Sets every existing key to false; each delete call also refreshes the whole list.
            for (int i = 0; i < mList.size(); i++) {
                delete(i);
            }
        }

        public void delete(int position) {
            // Only positions that were ever toggled have a key, so untouched positions stay
            // absent, which already reads as unchecked.
            if (mCheckedMap.get(position) != null) {
                mCheckedMap.put(position, false);
            }
            notifyDataSetChanged();
        }

        @Override
        public PopSelectPassengerVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PopSelectPassengerVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_select_passenger, parent, false));
        }

        @Override
        public void onBindViewHolder(PopSelectPassengerAdapter.PopSelectPassengerVH holder, int position) {
            holder.bind(mList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class PopSelectPassengerVH extends RecyclerView.ViewHolder {
            @BindView(R.id.checkbox)
            AppCompatCheckBox mCheckbox;
            @BindView(R.id.tv_name)
            AutofitTextView mTvName;
            @BindView(R.id.tv_human_type)
            TextView mTvHumanType;
            @BindView(R.id.tv_id_number)
            AutofitTextView mTvIdNumber;

            public PopSelectPassengerVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(ContactListEntity contactListEntity, final int position) {
                mTvName.setText(contactListEntity.getRowData().getC7());
                mTvIdNumber.setText(TextUtil.getIdentityNum(contactListEntity.getRowData().getC2()));
                mTvHumanType.setText(TextUtil.getHumanType(contactListEntity.getRowData().getC11()));
                // The old listener must be detached first: a recycled holder's listener still
                // targets its previous position, and setChecked would write that position's map
                // entry.
                mCheckbox.setOnCheckedChangeListener(null);
                mCheckbox.setChecked(mCheckedMap.get(position) != null && mCheckedMap.get(position));

                mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only checking is limited; unchecking always passes.
                        if (isChecked) {
                            int num = 0;
                            for (int i = 0; i < mList.size(); i++) {
                                if (mCheckedMap.get(i) != null && mCheckedMap.get(i)) {
                                    num++;
                                }
                            }

                            // With three positions checked, for example 0, 2 and 5, a fourth tick
                            // is undone. setChecked(false) re-enters this listener with isChecked
                            // false, which stores false for this position, and this call then
                            // returns without storing true.
                            if (num == 3) {
                                ToastUtils.showShortToastSafe(itemView.getContext(), "最多只能选择3名乘客");
                                mCheckbox.setChecked(false);
                                return;
                            }
                        }

                        // position is the one captured when this holder was last bound.
                        mCheckedMap.put(position, isChecked);
                    }
                });
            }
        }
    }

    public void clearChecked() {
        mAdapter.clearChecked();
    }

    @OnClick({R.id.bg, R.id.tv_cancel, R.id.tv_done, R.id.tv_add_passenger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg:
                if (onPassengerClickListener != null) {
                    onPassengerClickListener.onDismissClick();
                }
                break;
            case R.id.tv_cancel:
                if (onPassengerClickListener != null) {
                    onPassengerClickListener.onCancelClick();
                }
                break;
            case R.id.tv_done:
                if (onPassengerClickListener != null) {
                    // Passes a new list of the checked contacts in list order; it may be empty.
                    onPassengerClickListener.onDoneClick(mAdapter.getSelected());
                }
                break;
            case R.id.tv_add_passenger:
                if (onPassengerClickListener != null) {
                    onPassengerClickListener.onAddPassengerClick();
                }
                break;
        }
    }

    /**
     * Takes an adapter position; a position that is unchecked or was never touched is left as it
     * is.
     */
    public void unCheck(int position) {
        mAdapter.delete(position);
    }

    private OnPassengerClickListener onPassengerClickListener;

    public void setOnPassengerClickListener(OnPassengerClickListener onPassengerClickListener) {
        this.onPassengerClickListener = onPassengerClickListener;
    }

    public interface OnPassengerClickListener {
        void onDismissClick();

        void onCancelClick();

        void onDoneClick(List<ContactListEntity> list);

        void onAddPassengerClick();
    }
}
