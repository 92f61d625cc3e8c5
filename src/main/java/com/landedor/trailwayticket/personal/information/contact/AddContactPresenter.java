/*
 * Carries out the network side of the contact screen: adding, editing and deleting a contact
 * through UserApi. Each call shows the view's progress dialog and stamps the request with the
 * current time in milliseconds. It also passes a value that EncryptionUtil.getEncoding derives
 * from the request path and that timestamp. The request runs on Rx's IO scheduler and the reply is
 * handled on the main thread. An rv of "0" counts as success and finishes the hosting Activity;
 * any other rv shows a failure toast, and errors go to AppUtil.dealError, with the dialog hidden
 * in each case.
 */
package com.landedor.trailwayticket.personal.information.contact;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.Contact;
import com.landedor.trailwayticket.bean.EditContact;
import com.landedor.trailwayticket.bus.ContactChanged;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.ContactEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 编辑联系人页面逻辑处理
 */
public class AddContactPresenter extends AbsPresenter<AddContactPresenter.AddContactView> {

    /**
     * Created once per presenter through ApiUtil.createApi and shared by all three requests.
     */
    private UserApi mApi;

    public AddContactPresenter(AddContactView view) {
        super(view);
        mApi = ApiUtil.createApi(UserApi.class);
    }

    /**
     * 添加联系人
     *
     * @param contact 联系人信息
     */
    public void addContact(Contact contact) {
        getView().setPbDialogVisibility(View.VISIBLE);

        // One timestamp string goes both into the request and into the encoding, so the two always
        // match.
        String timeStamp = "" + TimeUtils.getCurTimeMills();
        // The contact is sent in its toString() form, and the path given to getEncoding is the
        // fixed "new/contact".
        mSubscriptions.add(mApi.addContact(contact.toString(), timeStamp, EncryptionUtil.getEncoding("new/contact", timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactEntity>() {
                    @Override
                    public void call(ContactEntity addContactEntity) {
                        getView().setPbDialogVisibility(View.GONE);

                        if ("0".equals(addContactEntity.getResult().getRv())) {
                            //添加成功
                            ToastUtils.showShortToastSafe(getView().getContext(), "添加成功");

                            // Only a successful add posts ContactChanged on EventBus; successful
                            // edits and deletes just finish the screen.
                            EventBus.getDefault().post(new ContactChanged());

                            ((Activity) getView().getContext()).finish();
                        } else {
                            ToastUtils.showShortToastSafe(getView().getContext(), "添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path hides the dialog but does not finish, so the screen stays
                        // open for another attempt.
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }));
    }

    /**
     * 删除联系人
     *
     * @param contactCode 联系人编码
     */
    public void deleteContact(String contactCode) {
        getView().setPbDialogVisibility(View.VISIBLE);

        String timeStamp = "" + TimeUtils.getCurTimeMills();
        // The signed path has the code put in place of {code}, e.g. code "A1" signs
        // "data/contact/A1"; String.replace throws on a null replacement, so contactCode must not
        // be null.
        mSubscriptions.add(mApi.deleteContact(contactCode, timeStamp, EncryptionUtil.getEncoding("data/contact/{code}".replace("{code}", contactCode), timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactEntity>() {
                    @Override
                    public void call(ContactEntity contactEntity) {
                        getView().setPbDialogVisibility(View.GONE);

                        if ("0".equals(contactEntity.getResult().getRv())) {
                            //删除成功
                            ToastUtils.showShortToastSafe(getView().getContext(), "删除成功");

                            ((Activity) getView().getContext()).finish();
                        } else {
                            ToastUtils.showShortToastSafe(getView().getContext(), "删除失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }));
    }

    /**
     * 编辑联系人
     *
     * @param contactCode 联系人编码
     * @param editContact 修改后的联系人信息
     */
    public void editContact(String contactCode, EditContact editContact) {
        getView().setPbDialogVisibility(View.VISIBLE);

        String timeStamp = "" + TimeUtils.getCurTimeMills();
        // Signs the same code-substituted path as deleteContact and sends the EditContact in its
        // toString() form alongside the code.
        mSubscriptions.add(mApi.editContact(contactCode, editContact.toString(), timeStamp, EncryptionUtil.getEncoding("data/contact/{code}".replace("{code}", contactCode), timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactEntity>() {
                    @Override
                    public void call(ContactEntity contactEntity) {
                        getView().setPbDialogVisibility(View.GONE);

                        if ("0".equals(contactEntity.getResult().getRv())) {
                            //修改成功
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改成功");

                            ((Activity) getView().getContext()).finish();
                        } else {
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Adds nothing to BaseView; this presenter uses only setPbDialogVisibility and getContext from
     * it, and getContext must return an Activity for the finish casts.
     */
    public interface AddContactView extends BaseView {
    }
}
