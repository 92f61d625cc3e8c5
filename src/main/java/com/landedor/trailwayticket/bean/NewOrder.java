/*
 * Order-creation request bean holding delivery details plus a list of OrderDetails line items.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

import java.util.List;

/**
 * 创建订单的实体类
 */

public class NewOrder extends BaseBean {

    public static class OrderDetails {
        public String count; //票的数量
        public String content;
        public String prdSku;
        /**
         * A boolean here, whereas selected in the response's DataOrder.OrderDetails is a String.
         */
        public boolean selected;
        public String prdCategoryCode = "C001";
    }

    public String deliverAddrMobileno;
    public String deliverAddrProvince;
    public String deliverAddrCity;
    public String deliverAddrCode;
    public String deliverReceiver;
    public String discount = "0";
    public String deliverAddrEmail = "";
    public String memberCode;
    public String deliverAddrContent;
    public String payType;
    public String deliverAddrCounty;


    /**
     * Null until set; Gson's default output omits null fields, so an unset list produces no key in
     * toString.
     */
    public List<OrderDetails> orderDetails;
}
