/*
 * Shows up to three chosen passengers as a vertical stack of PassengerItemView rows inside
 * personal_layout, and keeps the matching ContactListEntity objects in mList. addPassenger rejects
 * a contact whose getC2() matches a listed one and refuses a fourth live passenger with a toast.
 * Otherwise it appends the entity, builds a row tagged with its list index and posts the entity on
 * the default EventBus. Deleting a row removes the view, tells the OnAddPassengerClickListener and
 * nulls the slot, so mList only grows and every count must skip nulls.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPassengerView extends FrameLayout {

    @BindView(R.id.personal_layout)
    LinearLayout mPersonalLayout;
    /**
     * Index-aligned with the rows: a row's position is its index here, and deleted entries stay as
     * null, so size() also counts deleted slots.
     */
    private List<ContactListEntity> mList = new ArrayList<>();
    private OnAddPassengerClickListener onAddPassengerClickListener;

    public AddPassengerView(Context context) {
        this(context, null);
    }

    public AddPassengerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPassengerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_add_passenger, this);
        // Binding must follow inflation, because mPersonalLayout only exists in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void addPassenger(ContactListEntity contactListEntity) {
        // Defaults to editable, so the row's delete button works.
        addPassenger(contactListEntity, true);
    }

    public void addPassenger(ContactListEntity contactListEntity, boolean editable) {
        // The duplicate test compares getC2() against every live entry and skips null slots, so a
        // contact deleted earlier can be added again; the incoming entity must not be null.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) != null && contactListEntity.getRowData().getC2().equals(mList.get(i).getRowData().getC2())) {
                return;
            }
        }

        // Counts live entries only; for example, three adds and one delete leave size 3 but num 2,
        // so one more passenger is accepted.
        int num = 0;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) != null) {
                num++;
            }
        }
        if (num == 3) {
            ToastUtils.showShortToastSafe(getContext(), "最多只能选择3名乘客");
            return;
        }

        mList.add(contactListEntity);
        // The row keeps this index for its lifetime; it stays valid because deletions null slots
        // instead of shifting later entries.
        final PassengerItemView itemView = new PassengerItemView(getContext(), mList.size() - 1);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        itemView.setData(contactListEntity);
        itemView.setOnItemClickListener(new PassengerItemView.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                // When the row was added as not editable, delete taps are ignored and both the row
                // and the entry stay.
                if(editable) {
                    mPersonalLayout.removeView(itemView);

                    if (onAddPassengerClickListener != null) {
                        // The listener gets the entry's getC7() value and the slot index, read
                        // before the slot is nulled below.
                        onAddPassengerClickListener.onDelete(mList.get(position).getRowData().getC7(), position);
                    }
                    // keep the slot so positions of later items stay valid
                    mList.set(position, null);
                }
            }
        });

        mPersonalLayout.addView(itemView);
        // Posted only after a successful add; the duplicate and limit checks return before this
        // point.
        EventBus.getDefault().post(contactListEntity);
    }

    /**
     * Includes deleted null slots; getRealPassengerNumber counts only live passengers.
     */
    public int getPassengerEntityNumber() {
        return mList.size();
    }

    public int getRealPassengerNumber() {
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            ContactListEntity entity = mList.get(i);
            if (entity != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * True if any live passenger's getC11() value, mapped through TextUtil.getHumanType, equals
     * the label 成人.
     */
    public boolean hasAdult() {
        for (int i = 0; i < mList.size(); i++) {
            ContactListEntity listEntity = mList.get(i);
            if (listEntity != null && TextUtil.getHumanType(listEntity.getRowData().getC11()).equals("成人")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a deleted slot; an index at or past size() throws.
     */
    public ContactListEntity getPassenger(int position) {
        return mList.get(position);
    }


    @OnClick(R.id.iv_add_passenger)
    public void onClick() {
        if (onAddPassengerClickListener != null) {
            onAddPassengerClickListener.onClick();
        }
    }

    public void setOnAddPassengerClickListener(OnAddPassengerClickListener onAddPassengerClickListener) {
        this.onAddPassengerClickListener = onAddPassengerClickListener;
    }

    public interface OnAddPassengerClickListener {
        void onClick();

        void onDelete(String name, int position);
    }
}
