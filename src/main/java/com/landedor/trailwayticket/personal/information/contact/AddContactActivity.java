/*
 * Screen for creating a new contact or editing an existing one; the mode comes from the integer
 * "type" extra, which the router path or an intent supplies. In edit mode it fills four
 * InfoItemView rows from a serialized Contact and keeps the contact code for later requests. In
 * both modes the id-type and 成人/儿童 rows are set through option pickers that store the picked label
 * text. Submit checks that all four rows are filled, turns the labels back into index strings and
 * hands the result to AddContactPresenter. The presenter shows progress, sends the request and
 * finishes this screen on success.
 */
package com.landedor.trailwayticket.personal.information.contact;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bean.Contact;
import com.landedor.trailwayticket.bean.EditContact;
import com.landedor.trailwayticket.dic.IdTypeEnum;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.widget.HeaderBackView;
import com.landedor.trailwayticket.widget.InfoItemView;

/**
 * 编辑联系人
 */
@Router(value = "addcontact/:type", intParams = "type")
public class AddContactActivity extends BaseActivity<AddContactPresenter> implements
        AddContactPresenter.AddContactView {
    /**
     * Mode values carried in the "type" extra; TYPE_DELETE opens an existing contact, with editing
     * on submit plus the header delete action.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_DELETE = 1;

    /**
     * Intent keys for the Contact to prefill and for its code string, which becomes the id in edit
     * and delete requests; both are read only in TYPE_DELETE mode.
     */
    public static final String EXTRA_CONTACT = "extra_contact";
    public static final String EXTRA_C8 = "extra_c8";

    /**
     * 成人、儿童
     */
    private String[] mHumanType = {"成人", "儿童"};
    /**
     * 证件类型
     */
    private String[] mIdType = {IdTypeEnum.SHEN_FEN_ZHENG.getType(), IdTypeEnum.GANG_AO_TONG_XING_ZHENG.getType(),
    IdTypeEnum.TAI_WAN_TONG_XING_ZHENG.getType(), IdTypeEnum.HU_ZHAO.getType()};

    @BindView(R.id.item_name)
    InfoItemView mItemName;
    @BindView(R.id.item_id_type)
    InfoItemView mItemIdType;
    @BindView(R.id.item_id_num)
    InfoItemView mItemIdNum;
    @BindView(R.id.item_human_type)
    InfoItemView mItemHumanType;
    @BindView(R.id.header_view)
    HeaderBackView mHeaderView;

    /**
     * Overwritten from the intent in initView; onClick branches on it to choose between an add
     * request and an edit request.
     */
    private int mType = TYPE_ADD;

    /**
     * Set from EXTRA_C8 only in TYPE_DELETE mode, so it stays null in add mode; it is the code
     * substituted into the edit and delete request paths.
     */
    private String mContactCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initView() {
        // A missing "type" extra falls back to TYPE_ADD.
        mType = getIntent().getIntExtra("type", TYPE_ADD);
        // Any other "type" value sets no title and fills no rows, and onClick then sends no
        // request.
        if (mType == TYPE_ADD) {
            mHeaderView.setTitle("新建联系人");
        } else if (mType == TYPE_DELETE) {
            mHeaderView.setTitle("编辑联系人");
            mHeaderView.setRightText("删除");

            mContactCode = getIntent().getStringExtra(EXTRA_C8);
            // Read back with getSerializableExtra, so callers must put a Serializable Contact
            // under EXTRA_CONTACT, as FrequentlyContactAdapter does.
            Contact contact = (Contact) getIntent().getSerializableExtra(EXTRA_CONTACT);

            mItemName.setMiddleText(contact.c7);
            // c1 holds the id type as a decimal index into mIdType, so "2" shows mIdType[2]; a
            // value with no matching index leaves the row as laid out.
            for (int index = 0; index < mIdType.length; index++) {
                if (String.valueOf(index).equals(contact.c1)) {
                    mItemIdType.setMiddleText(mIdType[index]);
                }
            }
            mItemIdNum.setMiddleText(contact.c2);
            // c11 uses the same index scheme against mHumanType: "0" shows 成人 and "1" shows 儿童.
            for (int index = 0; index < mHumanType.length; index++) {
                if (String.valueOf(index).equals(contact.c11)) {
                    mItemHumanType.setMiddleText(mHumanType[index]);
                }
            }
        }

        // Created after the rows are prefilled but before any listener that can call it is
        // attached.
        mPresenter = new AddContactPresenter(this);

        mItemIdType.setOnInfoItemClickListener(new InfoItemView.OnInfoItemClickListener() {
            @Override
            public void onClick() {
                // The picker always opens on the first entry, not on the current value; the chosen
                // label text itself goes into the row and is mapped back to an index only on
                // submit.
                OptionPicker picker = new OptionPicker(AddContactActivity.this, mIdType);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(14);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        mItemIdType.setMiddleText(item);
                    }
                });
                picker.show();
            }
        });

        mItemHumanType.setOnInfoItemClickListener(new InfoItemView.OnInfoItemClickListener() {
            @Override
            public void onClick() {
                // Same picker setup as the id-type row, over the two-entry mHumanType list.
                OptionPicker picker = new OptionPicker(AddContactActivity.this, mHumanType);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(14);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        mItemHumanType.setMiddleText(item);
                    }
                });
                picker.show();
            }
        });

        // The right text is shown only in TYPE_DELETE mode; tapping it deletes the contact by
        // mContactCode straight away.
        mHeaderView.setOnHeaderClickListener(new HeaderBackView.OnHeaderClickListener() {
            @Override
            public void clickRightText() {
                mPresenter.deleteContact(mContactCode);
            }
        });
    }

    @Override
    protected String getPbDialogContent() {
        // Message shown in the base class's progress dialog.
        return "请稍等...";
    }

    @OnClick(R.id.submit_layout)
    public void onClick() {
        // Rows are checked in screen order, and only the first empty one is reported, with that
        // row's hint used as the toast text.
        if (TextUtils.isEmpty(mItemName.getMiddleText())) {
            ToastUtils.showShortToastSafe(this, mItemName.getMiddleHint());
        } else if (TextUtils.isEmpty(mItemIdType.getMiddleText())) {
            ToastUtils.showShortToastSafe(this, mItemIdType.getMiddleHint());
        } else if (TextUtils.isEmpty(mItemIdNum.getMiddleText())) {
            ToastUtils.showShortToastSafe(this, mItemIdNum.getMiddleHint());
        } else if (TextUtils.isEmpty(mItemHumanType.getMiddleText())) {
            ToastUtils.showShortToastSafe(this, mItemHumanType.getMiddleHint());
        } else {
            Contact contact = new Contact();
            contact.c7 = mItemName.getMiddleText();
            // The selected label is turned back into its index string, e.g. the third id type
            // becomes "2"; if no label matches, c1 is left unassigned.
            for (int index = 0; index < mIdType.length; index++) {
                if (mIdType[index].equals(mItemIdType.getMiddleText())) {
                    contact.c1 = "" + index;
                }
            }
            contact.c2 = mItemIdNum.getMiddleText();
            // p1 takes the current user's token from AppUtil; only the add path sends it, because
            // the EditContact copy below leaves it out.
            contact.p1 = AppUtil.getUser().token;
            for (int index = 0; index < mHumanType.length; index++) {
                if (mHumanType[index].equals(mItemHumanType.getMiddleText())) {
                    contact.c11 = "" + index;
                }
            }

            if (mType == TYPE_ADD) {
                mPresenter.addContact(contact);
            } else if (mType == TYPE_DELETE) {
                // An edit sends only the four form values in an EditContact; the contact code goes
                // as a separate argument.
                EditContact editContact = new EditContact();
                editContact.c1 = contact.c1;
                editContact.c2 = contact.c2;
                editContact.c7 = contact.c7;
                editContact.c11 = contact.c11;
                mPresenter.editContact(mContactCode, editContact);
            }
        }
    }
}
