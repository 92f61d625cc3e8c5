/*
 * Shows the seat classes with a positive ticket count for one train and opens the detail screen
 * for the row the user taps. initView reads the train row and the date from the launching intent,
 * titles the header with the date text, attaches the list adapter and then calls setData. setData
 * builds one Ticket per qualifying seat class and hands the list to the adapter. A tap passes
 * through the row holder, which ignores it unless the row has tickets and the user is logged in,
 * to a listener that reads the same position from mSeatList and starts TicketDetailActivity.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.dic.SeatTypeEnum;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.order.ticket.TicketListDateView;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.TextUtil;
import com.landedor.trailwayticket.widget.HeaderBackView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

@Router("ticketchoose")
public class TicketChooseActivity extends BaseActivity {
    /**
     * Intent keys for the train row and the date read in initView; callers must put a Serializable
     * under each.
     */
    public static final String EXTRA_TICKET = "extra_ticket";
    public static final String EXTRA_DATE = "extra_date";
    @BindView(R.id.top_view)
    TicketTopView mTopView;
    @BindView(R.id.date_view)
    TicketListDateView mDateView;
    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;
    private TicketChooseAdapter mAdapter;
    private TicketListEntity.RowDataEntity mTicket;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_choose;
    }

    @Override
    protected void initView() {
        // Both extras are cast unchecked; a missing train row leaves mTicket null, so setData
        // fails at the latest when it reads the first seat count.
        mTicket = (TicketListEntity.RowDataEntity) getIntent().getSerializableExtra(EXTRA_TICKET);
        Date date = (Date) getIntent().getSerializableExtra(EXTRA_DATE);
        mDateView.setDate(date);
        mDateView.setNeedLeftNRight(false);
        // Must follow setDate so getDateStr reflects the date just passed.
        mHeaderView.setTitle(mDateView.getDateStr());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener indexes mSeatList, not the adapter's list; this works because the adapter
        // copies mSeatList in the same order.
        mAdapter = new TicketChooseAdapter(new TicketChooseAdapter.TicketChooseVH.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                jumpToTicketDetail(mSeatList.get(position).name, mSeatList.get(position).price);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Runs after the adapter is created because it calls mAdapter.setData.
        setData();
    }

    /**
     * Rows offered to the adapter in seat-class order z2 to z12, rebuilt from scratch on each
     * setData call.
     */
    List<TicketChooseAdapter.Ticket> mSeatList = new ArrayList<>();

    private void setData() {
        mTopView.setData(mTicket);

        mSeatList.clear();

        // Each block follows one pattern: a seat class with a positive count becomes a row holding
        // its type name, the matching price and the count as text, while a count of zero or less
        // skips it. For example, counts 0, 5 and 12 for z2, z3 and z4 yield two rows, z3 then z4.
        if (TextUtil.getRealTicketNum(mTicket.getZ2()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z2.getType();
            ticket.price = mTicket.getP2();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ2()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ3()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z3.getType();
            ticket.price = mTicket.getP3();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ3()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ4()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z4.getType();
            ticket.price = mTicket.getP4();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ4()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ5()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z5.getType();
            ticket.price = mTicket.getP5();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ5()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ6()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z6.getType();
            ticket.price = mTicket.getP6();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ6()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ7()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z7.getType();
            ticket.price = mTicket.getP7();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ7()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ8()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z8.getType();
            ticket.price = mTicket.getP8();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ8()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ9()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z9.getType();
            ticket.price = mTicket.getP9();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ9()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ10()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z10.getType();
            ticket.price = mTicket.getP10();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ10()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ11()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z11.getType();
            ticket.price = mTicket.getP11();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ11()) + "";
            mSeatList.add(ticket);
        }
        if (TextUtil.getRealTicketNum(mTicket.getZ12()) > 0) {
            TicketChooseAdapter.Ticket ticket = new TicketChooseAdapter.Ticket();
            ticket.name = SeatTypeEnum.z12.getType();
            ticket.price = mTicket.getP12();
            ticket.num = TextUtil.getRealTicketNum(mTicket.getZ12()) + "";
            mSeatList.add(ticket);
        }

        // An empty result leaves the adapter untouched, so it keeps whatever list it already had,
        // which is empty on first load.
        if (mSeatList.size() > 0) {
            mAdapter.setData(mSeatList);
        }
    }

    /**
     * Passes the whole train row plus the chosen seat name and price string; the train key equals
     * the value of EXTRA_TICKET.
     */
    private void jumpToTicketDetail(String seatType, String price) {
        Intent intent = new Intent(this, TicketDetailActivity.class);
        intent.putExtra("extra_ticket", mTicket);
        intent.putExtra("extra_seat", seatType);
        intent.putExtra("extra_seat_price", price);
        startActivity(intent);
    }

    /**
     * Adapter over its own copy of Ticket rows; every holder receives the single click listener
     * given at construction.
     */
    public static class TicketChooseAdapter extends RecyclerView.Adapter<TicketChooseAdapter.TicketChooseVH> {
        List<Ticket> mList = new ArrayList<>();
        private TicketChooseVH.OnItemClickListener onItemClickListener;

        public TicketChooseAdapter(TicketChooseVH.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * 设置满足条件的车票信息，已过滤脏数据
         */
        public void setData(List<Ticket> list) {
            // Copies instead of keeping the passed list, so later changes to the caller's list
            // reach the adapter only through another setData call.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public TicketChooseVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            return new TicketChooseVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ticket_choose_item, parent, false), onItemClickListener);
        }

        @Override
        public void onBindViewHolder(TicketChooseVH holder, int position) {
            holder.bindData(mList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public static class TicketChooseVH extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_level)
            AutofitTextView mTvLevel;
            @BindView(R.id.tv_price)
            AutofitTextView mTvPrice;
            @BindView(R.id.tv_ticket_num)
            AutofitTextView mTvTicketNum;
            @BindView(R.id.tv_buy)
            AutofitTextView mTvBuy;

            private OnItemClickListener onItemClickListener;
            /**
             * Recomputed on every bindData call, so a recycled holder's click check follows the
             * row it currently shows.
             */
            private boolean hasTicket = false;

            public TicketChooseVH(View itemView, OnItemClickListener onItemClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.onItemClickListener = onItemClickListener;
            }

            public void bindData(Ticket ticket, final int position) {
                mTvLevel.setText(ticket.name);
                mTvPrice.setText("¥" + ticket.price);
                // The count text is parsed back to an int, and three ranges pick the label. Zero
                // or below shows a fixed text and a grey buy button, 99999 or more shows another
                // fixed text instead of the number, and anything else shows the number with a
                // unit, so 12 becomes 12张.
                int num = TextUtil.getTicketNum(ticket.num);
                if (num <= 0) {
                    mTvTicketNum.setText("无票");
                    mTvBuy.setBackgroundResource(R.drawable.od_shape_btn_buy_grey);
                } else if (num >= 99999) {
                    mTvTicketNum.setText("若干张");
                } else {
                    mTvTicketNum.setText(num + "张");
                }
                hasTicket = num>0;
                // A new listener replaces the previous one on each bind and captures this bind's
                // position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing when the row has no tickets or AppUtil.isLogin reports
                        // no login.
                        if (hasTicket && AppUtil.isLogin(itemView.getContext())) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onClick(position);
                            }
                        }
                    }
                });
            }

            public interface OnItemClickListener {
                void onClick(int position);
            }
        }

        /**
         * Row data: name and price are shown as given, and num holds the count as text that
         * bindData parses again.
         */
        public static class Ticket {
            String name;
            String price;
            String num;
        }
    }
}
