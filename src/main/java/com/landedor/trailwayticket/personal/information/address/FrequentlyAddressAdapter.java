/*
 * Lists saved addresses from AddressListEntity rows, with each row's getRowData supplying the
 * shown values. Tapping a row opens AddAddressActivity in TYPE_DELETE mode, prefilled from that
 * row.
 */
package com.landedor.trailwayticket.personal.information.address;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.Address;
import com.landedor.trailwayticket.http.entity.AddressListEntity;

import java.util.List;

public class FrequentlyAddressAdapter extends BaseQuickAdapter<AddressListEntity, BaseViewHolder> {
    public FrequentlyAddressAdapter(List<AddressListEntity> list) {
        super(R.layout.rv_item_frequently_address, list);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final AddressListEntity addressListEntity) {
        // tv_name gets a1 and tv_phone gets a7. tv_address gets a2, a3, a4 and a6 joined with no
        // separator, so "A", "B", "C", "D" shows as "ABCD".
        baseViewHolder.setText(R.id.tv_name, addressListEntity.getRowData().getA1());
        baseViewHolder.setText(R.id.tv_phone, addressListEntity.getRowData().getA7());
        baseViewHolder.setText(R.id.tv_address, addressListEntity.getRowData().getA2() +
                addressListEntity.getRowData().getA3() + addressListEntity.getRowData().getA4() +
                addressListEntity.getRowData().getA6());

        // Both branches set visibility because holders are reused; without the else, a recycled
        // row could keep the badge left by an earlier default address.
        if ("1".equals(addressListEntity.getRowData().getA12())) {
            baseViewHolder.setVisible(R.id.tv_default_address, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_default_address, false);
        }

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras match what AddAddressActivity.initView reads: the int "type", the id
                // under EXTRA_A11, and an Address built from the row under EXTRA_ADDRESS, which is
                // read back with getSerializableExtra.
                Intent intent = new Intent(baseViewHolder.itemView.getContext(), AddAddressActivity.class);
                intent.putExtra("type", AddAddressActivity.TYPE_DELETE);
                intent.putExtra(AddAddressActivity.EXTRA_A11, addressListEntity.getRowData().getA11());
                Address address = new Address();
                address.a1 = addressListEntity.getRowData().getA1();
                address.a2 = addressListEntity.getRowData().getA2();
                address.a3 = addressListEntity.getRowData().getA3();
                address.a4 = addressListEntity.getRowData().getA4();
                address.a6 = addressListEntity.getRowData().getA6();
                address.a7 = addressListEntity.getRowData().getA7();
                // a11 is not copied into the Address; it travels only as the separate EXTRA_A11
                // extra.
                address.a12 = addressListEntity.getRowData().getA12();
                intent.putExtra(AddAddressActivity.EXTRA_ADDRESS, address);
                baseViewHolder.itemView.getContext().startActivity(intent);
            }
        });
    }
}
