/*
 * One passenger row: it inflates its layout, fills three text views from a ContactListEntity and
 * reports taps on its delete button with the index it was built with. Only the constructor that
 * takes a position sets that index; the other constructors leave it at 0.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.dic.IdTypeEnum;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.utils.TextUtil;

import me.grantland.widget.AutofitTextView;

public class PassengerItemView extends FrameLayout {
    private int mPosition;

    public PassengerItemView(Context context, int position) {
        // Chains through the two-argument constructor, so the layout is inflated and bound before
        // mPosition is stored.
        this(context, null);
        mPosition = position;
    }

    public PassengerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassengerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @BindView(R.id.tv_name)
    AutofitTextView mTvName;
    @BindView(R.id.tv_id_nember)
    AutofitTextView mTvIdNember;
    @BindView(R.id.tv_id_type)
    AutofitTextView mTvIdType;
    private OnItemClickListener onItemClickListener;

    private void initView() {
        inflate(getContext(), R.layout.view_item_ticket_detail_passenger, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows getC7() as it is, getC2() formatted by TextUtil.getIdentityNum, and the type text of
     * the IdTypeEnum found for getC1(); the entity and its row data must not be null.
     */
    public void setData(ContactListEntity contactListEntity) {

        mTvName.setText(contactListEntity.getRowData().getC7());
        mTvIdNember.setText(TextUtil.getIdentityNum(contactListEntity.getRowData().getC2()));
        mTvIdType.setText(IdTypeEnum.getEnumFromCode(contactListEntity.getRowData().getC1()).getType());
    }

    @OnClick(R.id.tv_delete)
    public void onClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onDelete(mPosition);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onDelete(int position);
    }
}
