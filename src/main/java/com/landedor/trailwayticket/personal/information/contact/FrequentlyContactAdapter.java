/*
 * Shows each ContactListEntity as a row with the name, a formatted id number and a human-type
 * label, and opens AddContactActivity in TYPE_DELETE mode when a row is tapped. The tap copies the
 * row's c7, c1, c2 and c11 into a new Contact. It passes that Contact and the row's c8 code as
 * intent extras, which the activity's initView reads back to prefill its form.
 */
package com.landedor.trailwayticket.personal.information.contact;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.Contact;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.utils.TextUtil;

import java.util.List;

/**
 * 常用联系人
 */
public class FrequentlyContactAdapter extends BaseQuickAdapter<ContactListEntity, BaseViewHolder> {

    public FrequentlyContactAdapter(List<ContactListEntity> data) {
        super(R.layout.rv_item_frequently_contact, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ContactListEntity contactListEntity) {
        baseViewHolder.setText(R.id.tv_name, contactListEntity.getRowData().getC7());
        // TextUtil formats c2 and turns c11 into display text only; the click below passes on the
        // raw values.
        baseViewHolder.setText(R.id.tv_id_nember, TextUtil.getIdentityNum(contactListEntity.getRowData().getC2()));
        baseViewHolder.setText(R.id.tv_type, TextUtil.getHumanType(contactListEntity.getRowData().getC11()));
        // The listener is replaced on every bind, so a recycled row always opens the contact it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contact contact = new Contact();
                    contact.c7 = contactListEntity.getRowData().getC7();
                    contact.c1 = contactListEntity.getRowData().getC1();
                    contact.c2 = contactListEntity.getRowData().getC2();
                    contact.c11 = contactListEntity.getRowData().getC11();
                Intent intent = new Intent(baseViewHolder.itemView.getContext(), AddContactActivity.class);
                // The literal "type" must match the router's intParams name and the key that
                // initView reads.
                intent.putExtra("type", AddContactActivity.TYPE_DELETE);
                intent.putExtra(AddContactActivity.EXTRA_C8, contactListEntity.getRowData().getC8());
                intent.putExtra(AddContactActivity.EXTRA_CONTACT, contact);
                baseViewHolder.itemView.getContext().startActivity(intent);
            }
        });
    }
}
