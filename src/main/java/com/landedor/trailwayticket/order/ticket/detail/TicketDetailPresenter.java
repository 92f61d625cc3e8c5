/*
 * Places a ticket order through three chained server calls, newOrder, updateOrder and submitOrder,
 * each started only after the previous response reports rv "0", and then opens the payment screen.
 * Every request carries a decimal millisecond timestamp and a value that EncryptionUtil derives
 * from the request path and that timestamp. Each call runs on the io scheduler and delivers its
 * result on the main thread. The progress dialog is shown at the start of newOrder and hidden when
 * any step of the chain fails or after submit returns. Subscriptions go into mSubscriptions from
 * AbsPresenter. The class also loads order details and posts one address from the user's address
 * list.
 */
package com.landedor.trailwayticket.order.ticket.detail;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.gson.Gson;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.DataOrder;
import com.landedor.trailwayticket.bean.NewOrder;
import com.landedor.trailwayticket.bean.Token;
import com.landedor.trailwayticket.bus.AddressChanged;
import com.landedor.trailwayticket.dic.CostTypeEnum;
import com.landedor.trailwayticket.dic.DeliverTypeEnum;
import com.landedor.trailwayticket.dic.PayTypeEnum;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.TicketApi;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.AddressListEntity;
import com.landedor.trailwayticket.http.entity.NewOrderEntity;
import com.landedor.trailwayticket.http.entity.OrderDetailEntity;
import com.landedor.trailwayticket.http.entity.OrderPayEntity;
import com.landedor.trailwayticket.http.entity.OrderSubmitEntity;
import com.landedor.trailwayticket.order.pay.BlankPayActivity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TicketDetailPresenter extends AbsPresenter<TicketDetailPresenter.TicketDetailView> {

  /**
   * Both API proxies are built once per presenter through ApiUtil and reused for every call.
   */
  private final TicketApi mApi = ApiUtil.createApi(TicketApi.class);

  private final UserApi mUserApi = ApiUtil.createApi(UserApi.class);

  /**
   * Set at the start of submitOrder, before its request returns, so it holds the serial number of
   * the latest submit attempt even if that attempt fails.
   */
  private String mOrderserialno;

  /**
   * Set only when a submit succeeds. It stays null until then and keeps its previous value after a
   * failed submit.
   */
  private String mTransactionNo;

  public TicketDetailPresenter(TicketDetailView ticketDetailView) {
    super(ticketDetailView);
  }

  /**
   * First step of the chain. ticketInfo is only carried through to updateOrder, which applies the
   * delivery, package and payment choices.
   */
  public void newOrder(final NewOrder newOrder, final TicketInfo ticketInfo) {
    final String timestamp = "" + TimeUtils.getCurTimeMills();
    String json = newOrder.toString();
    // Shown here and hidden by whichever step of the chain ends it.
    getView().setPbDialogVisibility(View.VISIBLE);
    mSubscriptions.add(mApi.newOrder(json, timestamp, EncryptionUtil.getEncoding("new/order", timestamp))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<NewOrderEntity>() {
          @Override
          public void call(NewOrderEntity newOrderEntity) {
            // Only rv "0" continues. The order content arrives as Base64-encoded JSON and is
            // parsed into a DataOrder whose line items updateOrder edits.
            if ("0".equals(newOrderEntity.getResult().getRv())) {
              String orderContent = new String(EncodeUtils.base64Decode(newOrderEntity.getResult()
                  .getRrd()
                  .getOrder_content()));
              DataOrder dataOrder = new Gson().fromJson(orderContent, DataOrder.class);
              updateOrder(newOrderEntity.getResult().getS11().getOrderserialno(), dataOrder,
                  newOrder, ticketInfo);
            } else {
              // Any other rv stops the chain with no further action beyond hiding the dialog.
              getView().setPbDialogVisibility(View.GONE);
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
   * Marks which line items of the server's draft order are selected and copies passenger ticket
   * content from newOrder into the ticket items. It then sends the edited order back; dataOrder is
   * modified in place.
   */
  public void updateOrder(final String orderserialno, DataOrder dataOrder, NewOrder newOrder,
      TicketInfo ticketInfo) {
    final String timestamp = "" + TimeUtils.getCurTimeMills();
    // Index into newOrder.orderDetails, advanced only when a ticket item receives content.
    int passCount = 0;
    // Only WEIXIN and YINLIAN set a code; any other pay type leaves the payType the server
    // returned.
    switch (PayTypeEnum.getEnumFromType(ticketInfo.payType)) {
      case WEIXIN:
        dataOrder.payType = PayTypeEnum.WEIXIN.getCode();
        break;
      case YINLIAN:
        dataOrder.payType = PayTypeEnum.YINLIAN.getCode();
        break;
    }
    // Held in a final local so the success callback can hand it to submitOrder.
    final PayTypeEnum payType = PayTypeEnum.getEnumFromType(ticketInfo.payType);
    for (int i = 0; i < dataOrder.orderDetails.size(); i++) {
      DataOrder.OrderDetails entity = dataOrder.orderDetails.get(i);
      String deliverFeeCode;
      // Delivery fee item: SHUN_FENG selects the THRTY fee code, while YUN_DA and every other
      // delivery type select the TWENTY code.
      switch (DeliverTypeEnum.getEnumFromType(ticketInfo.deliverType)) {
        case YUN_DA:
          deliverFeeCode = CostTypeEnum.TWENTY_PEISONGFEI.getCode();
          break;
        case SHUN_FENG:
          deliverFeeCode = CostTypeEnum.THRTY_PEISONGFEI.getCode();
          break;
        default:
          deliverFeeCode = CostTypeEnum.TWENTY_PEISONGFEI.getCode();
          break;
      }
      if (deliverFeeCode.equals(entity.prdSku)) {
        entity.selected = "true";
      }
      // The ZHIDINGFEI and BAOXIANDANYI items are selected whenever taocan is anything but the
      // literal "不需要". This includes null, since equals with a null argument returns false.
      if (CostTypeEnum.ZHIDINGFEI.getCode().equals(entity.prdSku) && !"不需要".equals(ticketInfo.taocan)) {
        entity.selected = "true";
      }
      if (CostTypeEnum.BAOXIANDANYI.getCode().equals(entity.prdSku) && !"不需要".equals(ticketInfo.taocan)) {
        entity.selected = "true";
      }
      // FUWUFEI is selected unconditionally.
      if (CostTypeEnum.FUWUFEI.getCode().equals(entity.prdSku)) {
        entity.selected = "true";
      }
      // Items whose sku matches no CostTypeEnum code are ticket items, and they take content from
      // newOrder's details in order. For example, with items [fee, ticket, fee, ticket, ticket]
      // and two new-order details, the first two ticket items get details 0 and 1, and the third
      // keeps its own content.
      if (CostTypeEnum.getEnumFromCode(entity.prdSku) == null) {
        // 车票分类
        if (passCount < newOrder.orderDetails.size()) {
          entity.content = newOrder.orderDetails.get(passCount).content;
          passCount++;
        }
      }
    }
    String json = dataOrder.toString();
    // The signature is computed over the concrete path with the serial number filled in, not over
    // the template.
    final String path = "data/order/{orderserialno}".replace("{orderserialno}", orderserialno);
    mSubscriptions.add(mApi.updateOrder(orderserialno, json, timestamp,
        EncryptionUtil.getEncoding(path, timestamp))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<NewOrderEntity>() {
          @Override
          public void call(NewOrderEntity newOrderEntity) {

            if ("0".equals(newOrderEntity.getResult().getRv())) {
              submitOrder(orderserialno, payType);
            } else {
              getView().setPbDialogVisibility(View.GONE);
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
   * Submits the updated order. On success it decodes the Base64 JSON payload into OrderPayEntity,
   * stores its transaction number and starts BlankPayActivity with it.
   */
  public void submitOrder(String orderserialno, final PayTypeEnum payType) {
    mOrderserialno = orderserialno;
    final String timestamp = "" + TimeUtils.getCurTimeMills();
    final String path = "data/order.submit/{orderserialno}".replace("{orderserialno}", orderserialno);
    mSubscriptions.add(mApi.submitOrder(orderserialno, timestamp,
        EncryptionUtil.getEncoding(path, timestamp))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<OrderSubmitEntity>() {
          @Override
          public void call(OrderSubmitEntity orderSubmitEntity) {
            if ("0".equals(orderSubmitEntity.getResult().getRv())) {
              String data = new String(EncodeUtils.base64Decode(orderSubmitEntity.getResult()
                  .getRrd()
                  .getOrder_content()));
              OrderPayEntity payOrder = new Gson().fromJson(data, OrderPayEntity.class);
              mTransactionNo = payOrder.getPayTransactionNo();
              // 跳转到支付页面
              Intent intent = new Intent();
              intent.setClass(getView().getContext(), BlankPayActivity.class);
              intent.putExtra("extra_transaction_no", payOrder.getPayTransactionNo());
              // The transaction type extra is 0 for WEIXIN and 1 for YINLIAN; for any other pay
              // type the extra is left out.
              switch (payType) {
                case WEIXIN:
                  intent.putExtra("extra_transaction_type", 0);
                  break;
                case YINLIAN:
                  intent.putExtra("extra_transaction_type", 1);
                  break;
              }
              getView().getContext().startActivity(intent);
            }
            // Runs both on success and on a non-"0" rv, so the dialog closes either way.
            getView().setPbDialogVisibility(View.GONE);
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
   * Fetches one order by o_pk and hands the raw entity to the view. Errors go only to
   * AppUtil.dealError and leave the progress dialog as it was.
   */
  public void loadOrderDetail(String o_pk) {
    String timestamp = "" + TimeUtils.getCurTimeMills();
    final String path = "data/order/{o_pk}".replace("{o_pk}", o_pk);
    mSubscriptions.add(mApi.loadOrderDetail(o_pk, timestamp,
        EncryptionUtil.getEncoding(path, timestamp))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<OrderDetailEntity>() {
          @Override
          public void call(OrderDetailEntity orderDetailEntity) {
            getView().setOrderDetail(orderDetailEntity);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            AppUtil.dealError(throwable);
          }
        }));
  }

  public void loadAddressList() {
    // Does nothing when no user is logged in.
    if (AppUtil.isLogin()) {
      Token token = new Token();
      token.f2 = AppUtil.getUser().token;
      String timestamp = "" + TimeUtils.getCurTimeMills();
      // The URL-encoded token JSON is passed to both the request and the signature, unlike the
      // other calls, whose signature uses only the path and the timestamp.
      String json = EncodeUtils.urlEncode(token.toString(), "UTF-8");
      mSubscriptions.add(mUserApi.getAddressList(json, timestamp,
          EncryptionUtil.getEncoding("list/memberaddr/0", json, timestamp))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<AddressListEntity[]>() {
            @Override
            public void call(AddressListEntity[] addressListEntity) {
              // Posts an AddressChanged event for the first address whose A12 is "1" and ignores
              // the rest; if none matches, nothing is posted.
              for (AddressListEntity entity : addressListEntity) {
                if ("1".equals(entity.getRowData().getA12())) {
                  EventBus.getDefault().post(new AddressChanged(entity));
                  break;
                }
              }
              // Hides the dialog after the list arrives, even though this method never shows it.
              getView().setPbDialogVisibility(View.GONE);
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              AppUtil.dealError(throwable);
              getView().setPbDialogVisibility(View.GONE);
            }
          }));
    }
  }

  /**
   * Null until submitOrder has been called.
   */
  public String getOrderserialno() {
    return mOrderserialno;
  }

  public String getTransactionNo() {
    return mTransactionNo;
  }

  /**
   * Adds one callback to BaseView for the order detail response.
   */
  public interface TicketDetailView extends BaseView {

    void setOrderDetail(OrderDetailEntity orderDetailEntity);
  }

  /**
   * Holds the user's choices, passed from the screen into newOrder. payType and deliverType are
   * looked up as type strings through PayTypeEnum and DeliverTypeEnum.
   */
  public static class TicketInfo {

    public String deliverType;

    public String taocan;

    public String payType;
  }
}
