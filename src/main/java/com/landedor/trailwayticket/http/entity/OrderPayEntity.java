/*
 * Holds one order's payment-side data as a mutable bean: a flat set of order, payment, delivery
 * and amount fields on the outer class, plus a list of nested OrderDetailsEntity entries. Every
 * member is a private field with a get/set accessor pair (an is getter for the one boolean) and
 * there is only the default constructor, so values go in through setters or property-name mapping
 * and come back out exactly as stored. No field is derived from or checked against another: totals
 * are not recomputed, statuses are not range-checked and lists are not copied. Unset numeric
 * fields read as 0, the boolean as false, and strings and lists as null.
 */
package com.landedor.trailwayticket.http.entity;

import java.util.List;

/**
 * Bean property names come from the accessor names, so they keep the fields' own spellings:
 * getM_code gives property m_code and getDevlierStatus gives devlierStatus. Any code or mapping
 * that matches by name must use those exact spellings.
 */
public class OrderPayEntity {

    /**
     * total, payable, amount, realAmount, discount, paidAmount, the four otherPaid fields and
     * returnAmount are independent values. No setter updates another, so setting discount to 5.0
     * on an order whose amount is 100.0 leaves payable at whatever was last set, not 95.0.
     */
    private double total;
    private String sourceType;
    private String requestToken;
    /**
     * orderStatus, payStatus, stockStatus and devlierStatus are bare ints with no named constants
     * or range check here, so any int, including a negative one, is accepted. A status that was
     * never set reads as 0, which cannot be told apart from an explicit 0.
     */
    private int orderStatus;
    private String orderTypeCode;
    private String orderCode;
    /**
     * payType is a plain int like the status fields: any value is stored, and an unset one reads
     * as 0.
     */
    private int payType;
    /**
     * The delivery fields (deliverAddrContent, deliverReceiver, deliverAddrMobileno,
     * deliverAddrProvince, deliverAddrCity, deliverAddrCounty, deliverAddrEmail) are separate
     * Strings. Nothing here joins province, city and county into deliverAddrContent or checks the
     * phone or email format.
     */
    private String deliverAddrContent;
    private double payable;
    /**
     * orderDate and submitDate are kept as text with no parsing. Sorting or comparing them as
     * strings follows time order only if every value uses the same fixed-width format.
     */
    private String orderDate;
    /**
     * orderType and orderType1 through orderType5 are unrelated ints, so changing one never
     * changes the others.
     */
    private int orderType4;
    private int orderType5;
    private String tag1;
    private String payTransactionNo;
    /**
     * point is an int, so values beyond Integer.MAX_VALUE cannot be held.
     */
    private int point;
    private int payStatus;
    private int stockStatus;
    private int devlierStatus;
    private String submitDate;
    private int orderType1;
    private int orderType2;
    private int orderType3;
    private int orderType;
    private String deliverReceiver;
    private String deliverAddrMobileno;
    /**
     * The money fields are binary doubles, so a decimal such as 0.1 is stored approximately;
     * adding 0.1 and 0.2 yields 0.30000000000000004. This carries into any sum or equality
     * comparison made on these amounts.
     */
    private double amount;
    private double realAmount;
    private double discount;
    private double paidAmount;
    private double otherPaid1;
    private double otherPaid2;
    private double otherPaid3;
    private double otherPaid4;
    private String memberCode;
    private String deliverAddrProvince;
    private String deliverAddrCity;
    private String deliverAddrCounty;
    private String deliverAddrEmail;
    /**
     * requireInvoice is an int rather than a boolean, so any value is accepted. Which non-zero
     * values a caller treats as "required" is not decided in this class.
     */
    private int requireInvoice;
    /**
     * Stored as plain text; nothing checks that it is a well-formed URL.
     */
    private String payCallbackUrl;
    private double returnAmount;
    /**
     * m_code and m_description also exist on OrderDetailsEntity as separate fields, so a value set
     * on the order is not visible through any of its details.
     */
    private String m_code;
    private String m_description;
    /**
     * orderChildren and orderExpress are List<?>: callers can read their elements only as Object,
     * and can add nothing but null without a cast. The setters accept a list of any element type.
     */
    private List<?> orderChildren;
    /**
     * Unlike the wildcard lists, orderDetails is typed, so its elements come back as
     * OrderDetailsEntity without a cast.
     */
    private List<OrderDetailsEntity> orderDetails;
    private List<?> orderExpress;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getDeliverAddrContent() {
        return deliverAddrContent;
    }

    public void setDeliverAddrContent(String deliverAddrContent) {
        this.deliverAddrContent = deliverAddrContent;
    }

    public double getPayable() {
        return payable;
    }

    public void setPayable(double payable) {
        this.payable = payable;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public int getOrderType4() {
        return orderType4;
    }

    public void setOrderType4(int orderType4) {
        this.orderType4 = orderType4;
    }

    public int getOrderType5() {
        return orderType5;
    }

    public void setOrderType5(int orderType5) {
        this.orderType5 = orderType5;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getPayTransactionNo() {
        return payTransactionNo;
    }

    public void setPayTransactionNo(String payTransactionNo) {
        this.payTransactionNo = payTransactionNo;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * The getter keeps the field's spelling, devlierStatus, so the derived property name is
     * devlierStatus as well.
     */
    public int getDevlierStatus() {
        return devlierStatus;
    }

    public void setDevlierStatus(int devlierStatus) {
        this.devlierStatus = devlierStatus;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public int getOrderType1() {
        return orderType1;
    }

    public void setOrderType1(int orderType1) {
        this.orderType1 = orderType1;
    }

    public int getOrderType2() {
        return orderType2;
    }

    public void setOrderType2(int orderType2) {
        this.orderType2 = orderType2;
    }

    public int getOrderType3() {
        return orderType3;
    }

    public void setOrderType3(int orderType3) {
        this.orderType3 = orderType3;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getDeliverReceiver() {
        return deliverReceiver;
    }

    public void setDeliverReceiver(String deliverReceiver) {
        this.deliverReceiver = deliverReceiver;
    }

    public String getDeliverAddrMobileno() {
        return deliverAddrMobileno;
    }

    public void setDeliverAddrMobileno(String deliverAddrMobileno) {
        this.deliverAddrMobileno = deliverAddrMobileno;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getOtherPaid1() {
        return otherPaid1;
    }

    public void setOtherPaid1(double otherPaid1) {
        this.otherPaid1 = otherPaid1;
    }

    public double getOtherPaid2() {
        return otherPaid2;
    }

    public void setOtherPaid2(double otherPaid2) {
        this.otherPaid2 = otherPaid2;
    }

    public double getOtherPaid3() {
        return otherPaid3;
    }

    public void setOtherPaid3(double otherPaid3) {
        this.otherPaid3 = otherPaid3;
    }

    public double getOtherPaid4() {
        return otherPaid4;
    }

    public void setOtherPaid4(double otherPaid4) {
        this.otherPaid4 = otherPaid4;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getDeliverAddrProvince() {
        return deliverAddrProvince;
    }

    public void setDeliverAddrProvince(String deliverAddrProvince) {
        this.deliverAddrProvince = deliverAddrProvince;
    }

    public String getDeliverAddrCity() {
        return deliverAddrCity;
    }

    public void setDeliverAddrCity(String deliverAddrCity) {
        this.deliverAddrCity = deliverAddrCity;
    }

    public String getDeliverAddrCounty() {
        return deliverAddrCounty;
    }

    public void setDeliverAddrCounty(String deliverAddrCounty) {
        this.deliverAddrCounty = deliverAddrCounty;
    }

    public String getDeliverAddrEmail() {
        return deliverAddrEmail;
    }

    public void setDeliverAddrEmail(String deliverAddrEmail) {
        this.deliverAddrEmail = deliverAddrEmail;
    }

    public int getRequireInvoice() {
        return requireInvoice;
    }

    public void setRequireInvoice(int requireInvoice) {
        this.requireInvoice = requireInvoice;
    }

    public String getPayCallbackUrl() {
        return payCallbackUrl;
    }

    public void setPayCallbackUrl(String payCallbackUrl) {
        this.payCallbackUrl = payCallbackUrl;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    /**
     * The underscore is kept in the accessor, so the property name is m_code rather than a
     * camel-cased form.
     */
    public String getM_code() {
        return m_code;
    }

    public void setM_code(String m_code) {
        this.m_code = m_code;
    }

    public String getM_description() {
        return m_description;
    }

    public void setM_description(String m_description) {
        this.m_description = m_description;
    }

    public List<?> getOrderChildren() {
        return orderChildren;
    }

    public void setOrderChildren(List<?> orderChildren) {
        this.orderChildren = orderChildren;
    }

    /**
     * The stored reference is returned, not a copy, so adding or removing entries through the
     * returned list changes this entity's details directly.
     */
    public List<OrderDetailsEntity> getOrderDetails() {
        return orderDetails;
    }

    /**
     * The list is stored as given with no copy and no null check. After setOrderDetails(null),
     * getOrderDetails returns null, so any iteration must check for it first.
     */
    public void setOrderDetails(List<OrderDetailsEntity> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public List<?> getOrderExpress() {
        return orderExpress;
    }

    public void setOrderExpress(List<?> orderExpress) {
        this.orderExpress = orderExpress;
    }

    /**
     * Static nested class, so instances are created without any outer OrderPayEntity. Each
     * instance is one element of the orderDetails list and, like the outer class, only stores and
     * returns values.
     */
    public static class OrderDetailsEntity {

        /**
         * detailType1 through detailType5 and prdType1 through prdType5 are independent ints that
         * default to 0. Nothing groups or validates them.
         */
        private int detailType5;
        private int prdType1;
        private int prdType2;
        private int prdType3;
        /**
         * parentDetailCode and parentCode are plain Strings. Nothing here checks that they match
         * another detail's prdCode or any code on the outer order.
         */
        private String parentDetailCode;
        private int prdType4;
        private int prdType5;
        private String prdCategoryCode;
        private String prdCategoryName;
        private String prdDescription;
        private String prdName;
        private int detailType3;
        private int detailType4;
        private String prdSku;
        private int detailType1;
        private int detailType2;
        private String prdCode;
        /**
         * A boolean with an is getter, so its bean property is named selected. It reads false
         * until set.
         */
        private boolean selected;
        /**
         * price, amount, realAmount and count are not linked. With price 2.5 and count 3, amount
         * is still whatever was last set, not 7.5.
         */
        private double price;
        private double amount;
        private double realAmount;
        /**
         * prdSn, prdSku, prdCode and content are stored verbatim, with no format or uniqueness
         * check across the list.
         */
        private String prdSn;
        private String content;
        /**
         * count is an int with no lower bound here, so zero or a negative quantity is accepted.
         */
        private int count;
        private String m_code;
        private String m_description;
        private String parentCode;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public int getDetailType5() {
            return detailType5;
        }

        public void setDetailType5(int detailType5) {
            this.detailType5 = detailType5;
        }

        public int getPrdType1() {
            return prdType1;
        }

        public void setPrdType1(int prdType1) {
            this.prdType1 = prdType1;
        }

        public int getPrdType2() {
            return prdType2;
        }

        public void setPrdType2(int prdType2) {
            this.prdType2 = prdType2;
        }

        public int getPrdType3() {
            return prdType3;
        }

        public void setPrdType3(int prdType3) {
            this.prdType3 = prdType3;
        }

        public int getPrdType5() {
            return prdType5;
        }

        public void setPrdType5(int prdType5) {
            this.prdType5 = prdType5;
        }

        public String getParentDetailCode() {
            return parentDetailCode;
        }

        public void setParentDetailCode(String parentDetailCode) {
            this.parentDetailCode = parentDetailCode;
        }

        public int getPrdType4() {
            return prdType4;
        }

        public void setPrdType4(int prdType4) {
            this.prdType4 = prdType4;
        }

        public String getPrdCategoryCode() {
            return prdCategoryCode;
        }

        public void setPrdCategoryCode(String prdCategoryCode) {
            this.prdCategoryCode = prdCategoryCode;
        }

        public String getPrdCategoryName() {
            return prdCategoryName;
        }

        public void setPrdCategoryName(String prdCategoryName) {
            this.prdCategoryName = prdCategoryName;
        }

        public String getPrdDescription() {
            return prdDescription;
        }

        public void setPrdDescription(String prdDescription) {
            this.prdDescription = prdDescription;
        }

        public String getPrdName() {
            return prdName;
        }

        public void setPrdName(String prdName) {
            this.prdName = prdName;
        }

        public int getDetailType3() {
            return detailType3;
        }

        public void setDetailType3(int detailType3) {
            this.detailType3 = detailType3;
        }

        public int getDetailType4() {
            return detailType4;
        }

        public void setDetailType4(int detailType4) {
            this.detailType4 = detailType4;
        }

        public String getPrdSku() {
            return prdSku;
        }

        public void setPrdSku(String prdSku) {
            this.prdSku = prdSku;
        }

        public int getDetailType1() {
            return detailType1;
        }

        public void setDetailType1(int detailType1) {
            this.detailType1 = detailType1;
        }

        public int getDetailType2() {
            return detailType2;
        }

        public void setDetailType2(int detailType2) {
            this.detailType2 = detailType2;
        }

        public String getPrdCode() {
            return prdCode;
        }

        public void setPrdCode(String prdCode) {
            this.prdCode = prdCode;
        }

        /**
         * The is prefix is used because the field is a primitive boolean; it has no get form.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(double realAmount) {
            this.realAmount = realAmount;
        }

        public String getPrdSn() {
            return prdSn;
        }

        public void setPrdSn(String prdSn) {
            this.prdSn = prdSn;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getM_code() {
            return m_code;
        }

        public void setM_code(String m_code) {
            this.m_code = m_code;
        }

        public String getM_description() {
            return m_description;
        }

        public void setM_description(String m_description) {
            this.m_description = m_description;
        }
    }
}
