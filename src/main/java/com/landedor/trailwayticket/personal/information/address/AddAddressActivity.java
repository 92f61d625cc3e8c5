/*
 * Form screen that creates a new address or, in TYPE_DELETE mode, shows an existing one for
 * editing or deletion. initView reads the route's type extra and, in TYPE_DELETE mode, fills the
 * fields from the intent. It also wires the header's right-hand text to deletion and the address
 * row to a province, city and county picker built from the city.json asset. The picker's choice is
 * kept in mProvince, mCity and mCounty until submit. At submit, onClick checks the form, builds an
 * Address and passes it to AddAddressPresenter, either as an add or, in TYPE_DELETE mode, as an
 * EditAddress edit keyed by mAddressId.
 */
package com.landedor.trailwayticket.personal.information.address;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bean.Address;
import com.landedor.trailwayticket.bean.EditAddress;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.widget.HeaderBackView;
import com.landedor.trailwayticket.widget.InfoItemView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The router maps addaddress/:type to this screen and passes type as an int extra, under the same
 * "type" key that initView reads and that FrequentlyAddressAdapter sets.
 */
@Router(value = {"addaddress/:type"}, intParams = "type")
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressPresenter.AddAddressView {

    public static final int TYPE_ADD = 0;
    // Mode for an existing address: fields are prefilled, the header gets a delete action, and
    // submit goes through editAddress instead of addAddress.
    public static final int TYPE_DELETE = 1;
    // Intent key for the address id that is passed to the presenter's delete and edit calls.
    public static final String EXTRA_A11 = "extra_a11";
    public static final String EXTRA_ADDRESS = "extra_address";
    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;
    @BindView(R.id.item_name)
    InfoItemView mItemName;
    @BindView(R.id.item_tel)
    InfoItemView mItemTel;
    @BindView(R.id.item_address)
    InfoItemView mItemAddress;
    @BindView(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.cb_defaltAddress)
    AppCompatCheckBox mCbDefaltAddress;
    // Picker results. They stay null until the user picks, and only non-empty ones are copied into
    // the submitted Address.
    private String mProvince, mCity, mCounty;
    // Add mode is the default when the intent carries no type extra.
    private int mType = TYPE_ADD;
    private String mAddressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // The presenter is created before any listener below can call it.
        mPresenter = new AddAddressPresenter(this);
        mType = getIntent().getIntExtra("type", TYPE_ADD);
        if (mType == TYPE_ADD) {
            mHeaderView.setTitle("新建地址");
        } else if (mType == TYPE_DELETE) {
            mHeaderView.setTitle("编辑地址");
            mHeaderView.setRightText("删除");
            mAddressId = getIntent().getStringExtra(EXTRA_A11);
            // The prefill comes from an Address put into the intent as a Serializable extra. The
            // three picker parts are joined with single spaces, the same way the picker callback
            // joins them.
            Address address = (Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);
            mItemName.setMiddleText(address.a1);
            mItemTel.setMiddleText(address.a7);
            mItemAddress.setMiddleText(address.a2 + " " + address.a3 + " " + address.a4);
            mEtDetailAddress.setText(address.a6);
            // Only the exact string "1" checks the default box; any other value, including null,
            // leaves it unchecked.
            mCbDefaltAddress.setChecked("1".equals(address.a12));
        }

        mHeaderView.setOnHeaderClickListener(new HeaderBackView.OnHeaderClickListener() {
            @Override
            public void clickRightText() {
                // Uses the id that initView read from EXTRA_A11 in TYPE_DELETE mode.
                mPresenter.deleteAddress(mAddressId);
            }

        });

        mItemAddress.setOnInfoItemClickListener(new InfoItemView.OnInfoItemClickListener() {
            @Override
            public void onClick() {

                ArrayList<Province> data = new ArrayList<Province>();
                String json = null;
                try {
                    // The asset is read and parsed again on every tap, so each opening of the
                    // picker starts from a fresh list.
                    json = ConvertUtils.toString(getAssets().open("city.json"));

                    data.addAll(JSON.parseArray(json, Province.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An IOException leaves the list empty, and then no picker is shown, so the tap
                // does nothing.
                if (data.size() > 0) {
                    AddressPicker picker = new AddressPicker(AddAddressActivity.this, data);
                    picker.setTextSize(15);
                    picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county) {
                            mProvince = province.getAreaName();
                            mCity = city.getAreaName();
                            mCounty = county.getAreaName();
                            // Example: picking A, B and C stores each name and shows "A B C" in
                            // the address row.
                            mItemAddress.setMiddleText(mProvince + " " + mCity + " " + mCounty);
                        }
                    });
                    picker.show();
                }
            }
        });
    }

    // The checkbox is bound here but has no case in the switch, so clicking it only toggles its
    // own checked state, which is read at submit.
    @OnClick({R.id.cb_defaltAddress, R.id.submit_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_layout:
                //提交
                if (TextUtils.isEmpty(mItemName.getMiddleText())) {
                    // The checks run in order: name, phone, then detail address. The first empty
                    // one shows that field's hint as a toast and stops the submit.
                    ToastUtils.showShortToastSafe(this, mItemName.getMiddleHint());
                    return;
                }

                if (TextUtils.isEmpty(mItemTel.getMiddleText())) {
                    ToastUtils.showShortToastSafe(this, mItemTel.getMiddleHint());
                    return;
                }

                if (TextUtils.isEmpty(mEtDetailAddress.getText().toString())) {
                    ToastUtils.showShortToastSafe(this, mEtDetailAddress.getHint().toString());
                    return;
                }

                Address entity = new Address();
                entity.a1 = mItemName.getMiddleText();
                entity.a7 = mItemTel.getMiddleText();
                entity.a6 = mEtDetailAddress.getText().toString();
                // p1 takes the logged-in user's token and is set only on the Address; the
                // EditAddress copy below does not carry it.
                entity.p1 = AppUtil.getUser().token;
                if (mCbDefaltAddress.isChecked()) {
                    entity.a12 = "1"; // 设置为默认地址
                } else {
                    entity.a12 = "0"; // 否则为0
                }

                // Each picker part is copied only when it is non-empty; otherwise the field keeps
                // its Address default.
                if (!TextUtils.isEmpty(mProvince)) {
                    entity.a2 = mProvince;
                }
                if (!TextUtils.isEmpty(mCity)) {
                    entity.a3 = mCity;
                }
                if (!TextUtils.isEmpty(mCounty)) {
                    entity.a4 = mCounty;
                }

                if (mType == TYPE_ADD) {
                    mPresenter.addAddress(entity);
                } else if (mType == TYPE_DELETE) {
                    // An edit sends a separate EditAddress with the same fields except p1, keyed
                    // by the id taken from the intent.
                    EditAddress address = new EditAddress();
                    address.a1 = entity.a1;
                    address.a7 = entity.a7;
                    address.a6 = entity.a6;
                    address.a12 = entity.a12;

                    address.a2 = entity.a2;
                    address.a3 = entity.a3;
                    address.a4 = entity.a4;
                    mPresenter.editAddress(mAddressId, address);
                }

                break;
        }
    }
}
