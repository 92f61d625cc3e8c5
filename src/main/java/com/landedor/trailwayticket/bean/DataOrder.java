/*
 * Response bean for order creation and order detail. It holds the order header fields, a list of
 * line items as OrderDetails, and lists of child and express entries. Every value is a String, so
 * amounts, counts and prices must be parsed before any arithmetic.
 */
package com.landedor.trailwayticket.bean;

import com.landedor.trailwayticket.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单 订单详情返回的实体类
 */

public class DataOrder extends BaseBean {

    /**
     * One order line item; like the header, every field is a String.
     */
    public static class OrderDetails {

        public String prdName;
        public String amount;
        public String detailType5;
        public String detailType4;
        public String prdCode;
        public String prdSku;
        public String detailType1;
        public String count;
        public String price;
        public String prdType4;
        public String prdType5;
        public String m_code;
        public String prdCategoryCode;
        public String m_description;
        public String detailType3;
        public String realAmount;
        public String selected;
        public String detailType2;
        public String content;
        public String prdType1;
        public String prdType3;
        public String prdType2;

    }

    public static class OrderChildren {

    }

    public static class OrderExpress {


    }

    public String payable;
    public String deliverAddrEmail = "";
    /**
     * Field initializers act as defaults. When Gson builds this object through its no-arg
     * constructor, keys missing from the JSON keep these values, so orderType stays "-1" and
     * paidAmount stays "0".
     */
    public String orderType5 = "-1";
    public String realAmount;
    public String orderType = "-1";
    public String orderType3 = "-1";
    public String deliverReceiver;
    public String deliverAddrCity;
    public String deliverAddrCounty;
    public String orderType4 = "-1";
    public String orderType1 = "-1";
    public String total;
    public String paidAmount = "0";
    public String m_code;
    public String devlierStatus = "-1";
    public String deliverAddrMobileno; //手机号码
    public String deliverAddrProvince;
    public String discount;
    public String point;
    public String orderDate;
    public String payStatus;
    public String m_description = "";
    public String payType;
    public String deliverAddrContent;
    public String otherPaid1 = "0";
    public String orderType2 = "-1";
    public String memberCode;
    public String amount;
    public String requireInvoice = "0"; //0不需要 1需要
    public String stockStatus = "-1";


    /**
     * Has no initializer, so it is null when the key is absent, unlike orderChildren and
     * orderExpress, which default to empty lists.
     */
    public List<OrderDetails> orderDetails;
    public List<OrderChildren> orderChildren = new ArrayList<>();
    public List<OrderExpress> orderExpress = new ArrayList<>();
}
