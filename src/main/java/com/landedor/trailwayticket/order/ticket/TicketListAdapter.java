/*
 * Builds the train-ticket list for a sticky-header list. The constructor filters the incoming rows
 * into one Section per kept row, and each section is drawn as a header showing that row's times,
 * stations and ticket count. Filtering reads a TicketChoose saved in Hawk under "ticket_choose".
 * When one is saved, a row must pass every criterion that is set; otherwise only the
 * "only_show_go" flag can narrow the list. getTotalTickets is shared by the filter and by
 * HeaderViewHolder.bindData, so both agree on whether a row has tickets. Tapping a header opens
 * TicketChooseActivity with that row and the adapter's date.
 */
package com.landedor.trailwayticket.order.ticket;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.TicketChoose;
import com.landedor.trailwayticket.http.entity.TicketListEntity;
import com.landedor.trailwayticket.order.ticket.detail.TicketChooseActivity;
import com.landedor.trailwayticket.utils.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * 车票列表页Adapter
 */
public class TicketListAdapter extends SectioningAdapter {

    /**
     * Holds one entry per row that survived filtering, in ticketList order. The sectionIndex
     * values passed to the adapter callbacks index into this list.
     */
    private List<Section> mSections = new ArrayList<>();
    /**
     * The date handed to each header holder, which passes it on to TicketChooseActivity when a
     * header is tapped.
     */
    private Date mDate;

    public TicketListAdapter(List<TicketListEntity> ticketList, Date date) {
        this.mDate = date;

        mSections.clear();

        // The saved choice is read only once, here, so a later change to it takes effect only in a
        // new adapter.
        TicketChoose choose = Hawk.get("ticket_choose");
        if (choose != null) {
            for (int i = 0; i < ticketList.size(); i++) {
                Section section = new Section();
                section.entity = ticketList.get(i).getRowData();

                TicketListEntity.RowDataEntity data = ticketList.get(i).getRowData();
                // With hasTicket set, a row whose summed counts come to 0 is dropped before any
                // other check. For example, a row whose every field yields 0 gives a total of 0.
                if (choose.hasTicket == true && getTotalTickets(data) == 0) {
                    continue;
                }

                // Prefix checks use case-sensitive startsWith. For example, TRAIN_TYPE_G_C keeps T1
                // values starting with G or C. Any trainType not listed keeps the row.
                switch (choose.trainType) {
                    case TicketChoose.TRAIN_TYPE_G_C:
                        if (!data.getT1().startsWith("G") && !data.getT1().startsWith("C")) {
                            continue;
                        }
                        break;

                    case TicketChoose.TRAIN_TYPE_D:
                        if (!data.getT1().startsWith("D")) {
                            continue;
                        }
                        break;

                    case TicketChoose.TRAIN_TYPE_K_T_Z:
                        if (!data.getT1().startsWith("K") &&
                                !data.getT1().startsWith("T") &&
                                !data.getT1().startsWith("Z")) {
                            continue;
                        }
                        break;

                    case TicketChoose.TRAIN_TYPE_L_Y:
                        if (!data.getT1().startsWith("L") &&
                                !data.getT1().startsWith("Y")) {
                            continue;
                        }
                        break;
                }

                // Station criteria compare whole strings with equals. A null criterion accepts any
                // station; otherwise T8 and T10 must match exactly.
                if (choose.startStation != null) {
                    if (!data.getT8().equals(choose.startStation)) {
                        continue;
                    }
                }

                if (choose.endStation != null) {
                    if (!data.getT10().equals(choose.endStation)) {
                        continue;
                    }
                }

                // Only the field named by seatType is checked. The row stays if
                // TextUtil.getRealTicketNum gives that field a value above 0: with seatType z4, a
                // z4 count of 3 keeps the row and a count of 0 drops it.
                if (choose.seatType != null) {
                    switch (choose.seatType) {
                        case z8:
                            if (TextUtil.getRealTicketNum(data.getZ8()) <= 0)
                                continue;
                            break;
                        case z5:
                            if (TextUtil.getRealTicketNum(data.getZ5()) <= 0)
                                continue;
                            break;
                        case z9:
                            if (TextUtil.getRealTicketNum(data.getZ9()) <= 0)
                                continue;
                            break;
                        case z4:
                            if (TextUtil.getRealTicketNum(data.getZ4()) <= 0)
                                continue;
                            break;
                        case z2:
                            if (TextUtil.getRealTicketNum(data.getZ2()) <= 0)
                                continue;
                            break;
                        case z12:
                            if (TextUtil.getRealTicketNum(data.getZ12()) <= 0)
                                continue;
                            break;
                        case z6:
                            if (TextUtil.getRealTicketNum(data.getZ6()) <= 0)
                                continue;
                            break;
                        case z11:
                            if (TextUtil.getRealTicketNum(data.getZ11()) <= 0)
                                continue;
                            break;
                        case z10:
                            if (TextUtil.getRealTicketNum(data.getZ10()) <= 0)
                                continue;
                            break;
                        case z7:
                            if (TextUtil.getRealTicketNum(data.getZ7()) <= 0)
                                continue;
                            break;
                        case z3:
                            if (TextUtil.getRealTicketNum(data.getZ3()) <= 0)
                                continue;
                            break;
                    }
                }
                // Reached only when no check above has hit continue.
                mSections.add(section);
            }
        } else {
            for (int i = 0; i < ticketList.size(); i++) {
                Section section = new Section();
                section.entity = ticketList.get(i).getRowData();
                // Without a saved choice, the only_show_go flag (default false) keeps just the
                // rows whose T1 starts with G or D. When the flag is off, every row is kept.
                if (Hawk.<Boolean>get("only_show_go", false)) {
                    if (section.entity.getT1().startsWith("G") ||
                            section.entity.getT1().startsWith("D")) {
                        mSections.add(section);
                    }
                } else {
                    mSections.add(section);
                }
            }
        }
    }

    @Override
    public int getNumberOfSections() {
        return mSections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The item count per section comes from its station list, not from the row entity.
        return mSections.get(sectionIndex).station.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header, and the whole row is shown in that header.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(0, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_ticket_list_section, parent, false);
        // The adapter's date is fixed into each holder when the holder is created.
        return new HeaderViewHolder(v, mDate);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
        Section section = mSections.get(sectionIndex);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String stationName = section.station.get(itemIndex);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        Section section = mSections.get(sectionIndex);
        HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
        // Passes this section's row entity; the holder reads all of its displayed text from it.
        headerHolder.bindData(mSections.get(sectionIndex).entity);
    }

    // ViewHolders

    public static class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner class rather than a static one, so that bindData can call the adapter's private
     * getTotalTickets.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.ticket_layout)
        View ticketLayout;
        @BindView(R.id.iv_no)
        AutofitTextView mIvNo;
        @BindView(R.id.tv_start_time)
        AutofitTextView mTvStartTime;
        @BindView(R.id.tv_end_time)
        AutofitTextView mTvEndTime;
        @BindView(R.id.tv_time_cost)
        AutofitTextView mTvTimeCost;
        @BindView(R.id.tv_start_station)
        AutofitTextView mTvStartStation;
        @BindView(R.id.tv_end_station)
        AutofitTextView mTvEndStation;
        @BindView(R.id.tv_ticket_status)
        AutofitTextView mTvTicketStatus;
        @BindView(R.id.tv_ticket_num)
        AutofitTextView mTvTicketNum;
        @BindView(R.id.hva_ticket_layout)
        LinearLayout mHvaTicketLayout;
        @BindView(R.id.tv_no_ticket)
        TextView mTvNoTicket;

        /**
         * The row last passed to bindData. The click listener reads it at tap time, so a recycled
         * holder opens the row it currently shows.
         */
        private TicketListEntity.RowDataEntity mEntity;
        private Date mDate;

        public HeaderViewHolder(View itemView, Date date) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mDate = date;
        }

        /**
         * Fills the header from one row and sets whether it can be clicked, using the same total
         * that the filter uses.
         */
        public void bindData(final TicketListEntity.RowDataEntity entity) {
            this.mEntity = entity;

            mIvNo.setText(entity.getT1());
            mTvStartTime.setText(entity.getT11());
            mTvEndTime.setText(entity.getT12());
            mTvTimeCost.setText(entity.getT15());
            mTvStartStation.setText(entity.getT8());
            mTvEndStation.setText(entity.getT10());

            // For example, a total of 12 shows 有票 and 12张, and a total at or above 99999 shows 若干
            // instead of a number. A total of 0 hides the count layout, shows the no-ticket text
            // and disables itemView.
            int total = getTotalTickets(entity);
            if (total > 0) {
                mTvTicketStatus.setText("有票");
                if (total >= 99999) {
                    mTvTicketNum.setText("若干");
                } else {
                    mTvTicketNum.setText(total + "张");
                }

                mHvaTicketLayout.setVisibility(View.VISIBLE);
                mTvNoTicket.setVisibility(View.GONE);
                // Enabled must be set again here because holders are recycled, and an earlier row
                // may have disabled this one.
                itemView.setEnabled(true);
            } else {
                itemView.setEnabled(false);
                mHvaTicketLayout.setVisibility(View.GONE);
                mTvNoTicket.setVisibility(View.VISIBLE);
            }

            // Each bind replaces the previous listener with a new one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), TicketChooseActivity.class);
                    intent.putExtra("extra_ticket", mEntity);
                    intent.putExtra("extra_date", mDate);
                    itemView.getContext().startActivity(intent);
                }
            });

        }
    }


    /**
     * Pairs one row with a list of station names, which serve as the section's items.
     */
    private class Section {
        TicketListEntity.RowDataEntity entity;
        List<String> station = new ArrayList<>();
    }


    /**
     * @return 总的剩余票数
     */
    private int getTotalTickets(TicketListEntity.RowDataEntity entity) {
        // Adds only the values that TextUtil.getRealTicketNum reports above 0 for fields z2 to
        // z12, so a field that yields zero or less adds nothing. For example, z2 at 5, z4 at 0 and
        // all others at 0 give a total of 5.
        int total = 0;

        if (TextUtil.getRealTicketNum(entity.getZ2()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ2());
        }
        if (TextUtil.getRealTicketNum(entity.getZ3()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ3());
        }
        if (TextUtil.getRealTicketNum(entity.getZ4()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ4());
        }
        if (TextUtil.getRealTicketNum(entity.getZ5()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ5());
        }
        if (TextUtil.getRealTicketNum(entity.getZ6()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ6());
        }
        if (TextUtil.getRealTicketNum(entity.getZ7()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ7());
        }
        if (TextUtil.getRealTicketNum(entity.getZ8()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ8());
        }
        if (TextUtil.getRealTicketNum(entity.getZ9()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ9());
        }
        if (TextUtil.getRealTicketNum(entity.getZ10()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ10());
        }
        if (TextUtil.getRealTicketNum(entity.getZ11()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ11());
        }
        if (TextUtil.getRealTicketNum(entity.getZ12()) > 0) {
            total += TextUtil.getRealTicketNum(entity.getZ12());
        }

        return total;
    }
}
