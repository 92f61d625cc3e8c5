/*
 * Carries the detail of one order as a bean whose getters and setters only read and write fields,
 * plus a nested OrderDetailsEntity type for the line items held in orderDetails. Its orderStatus
 * reuses the OrderType enum declared in OrderListEntity, so the codes annotated there decide which
 * constant a status becomes here too. No constructor is declared, so a new instance holds null in
 * each reference field and zero or false in each primitive until a setter or a mapper fills it. No
 * call order is needed.
 */
package com.landedor.trailwayticket.http.entity;

import java.util.List;

/**
 * With no annotations on its fields, a field-based mapper such as Gson under default naming binds
 * each JSON key to the field of exactly the same name, so renaming a field, and not only its
 * getter or setter, changes which key it reads.
 */
public class OrderDetailEntity {

	/**
	 * tag1 to tag3 are kept as given; no code here reads, parses or checks them, and each is null
	 * until set.
	 */
	private String tag1;
	private String tag2;
	private String tag3;
	/**
	 * The delivery address is split into separate strings for receiver, region parts, street
	 * content, phones, email and code; nothing here joins or checks them, so a caller building one
	 * address line has to handle any part being null.
	 */
	private String deliverReceiver;
	private String deliverAddrProvince;
	private String deliverAddrCity;
	private String deliverAddrCounty;
	private String deliverAddrTown;
	private String deliverAddrContent;
	private String deliverAddrTelno;
	private String deliverAddrMobileno;
	private String deliverAddrEmail;
	private String deliverAddrCode;
	/**
	 * Serial numbers and dates for the paid, stock and deliver steps are raw strings with no
	 * parsing here, so ordering two dates requires parsing them in whatever format was set.
	 */
	private String paidSerialno;
	private String stockSerialno;
	private String deliverSerialno;
	private String paidDate;
	private String stockDate;
	private String deliverDate;

	private String memberCode;
	/**
	 * Kept as an int, not a boolean, so whatever numbers were set come back unchanged; when
	 * nothing sets it, it reads 0.
	 */
	private int requireInvoice;
	private String invoiceEmail;
	/**
	 * orderType, orderTypeCode and orderType1 to orderType5 are independent fields; setting one
	 * never updates another.
	 */
	private int orderType;
	private String orderTypeCode;
	private String sourceType;
	/**
	 * total, discount, amount, realAmount, paidAmount and payable are each stored as set, and none
	 * is computed from the others here, so a changed discount leaves payable as it was. They are
	 * binary doubles, so decimal sums are inexact: 0.1 + 0.2 gives 0.30000000000000004, and
	 * testing such a sum with == against one of these fields can fail.
	 */
	private double total;
	private double discount;
	private double amount;
	private double realAmount;
	private double paidAmount;
	private double payable;
	/**
	 * Defaults to 0, so an unset point count and an explicit 0 look the same to getPoint.
	 */
	private int point;
	private String payType;
	/**
	 * payStatus, stockStatus and devlierStatus are plain ints kept apart from orderStatus; nothing
	 * here keeps them in step with the enum.
	 */
	private int payStatus;
	private int stockStatus;
	private String stockTransactionNo;
	private String payTransactionNo;
	private String deliverTransactionNo;
	private String paySuccessUrl;
	private OrderListEntity.RowDataEntity.OrderType orderStatus;
	private String cancelReason;
	private String cancelDate;
	private String payCallbackUrl;
	private String submitDate;
	private String orderDate;
	private int devlierStatus;
	/**
	 * Stored as set; nothing here subtracts it from paidAmount or any other amount.
	 */
	private double returnAmount;
	private String requestCode;
	private String contractCode;
	private String contractNo;
	private String orderCode;
	private String requestToken;
	private int orderType1;
	private int orderType2;
	private int orderType3;
	private int orderType4;
	private int orderType5;
	/**
	 * otherPaid1 to otherPaid4 are not added into total, paidAmount or payable anywhere here.
	 */
	private double otherPaid1;
	private double otherPaid2;
	private double otherPaid3;
	private double otherPaid4;
	/**
	 * These m_code and m_description fields belong to the order itself and are separate from the
	 * same-named fields of each OrderDetailsEntity; setting one never changes the other.
	 */
	private String m_code;
	private String m_description;
	/**
	 * The wildcard element type gives a mapper no class to build elements into; Gson, for one,
	 * yields maps, lists, strings, Double numbers and Booleans, so readers have to check and cast
	 * each element.
	 */
	private List<?> orderChildren;
	/**
	 * Each element is built as the nested OrderDetailsEntity; when the key is absent the list
	 * stays null rather than empty, so check for null before iterating.
	 */
	private List<OrderDetailsEntity> orderDetails;
	private List<?> orderExpress;

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	/**
	 * Returns null when nothing was set or the code had no matching constant, so check before
	 * calling getTitle on the result.
	 */
	public OrderListEntity.RowDataEntity.OrderType getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(OrderListEntity.RowDataEntity.OrderType orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getRequestToken() {
		return requestToken;
	}

	public void setRequestToken(String requestToken) {
		this.requestToken = requestToken;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public String getOrderTypeCode() {
		return orderTypeCode;
	}

	public void setOrderTypeCode(String orderTypeCode) {
		this.orderTypeCode = orderTypeCode;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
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

	public double getPayable() {
		return payable;
	}

	public void setPayable(double payable) {
		this.payable = payable;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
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

	public int getDevlierStatus() {
		return devlierStatus;
	}

	public void setDevlierStatus(int devlierStatus) {
		this.devlierStatus = devlierStatus;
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

	public String getTag2() {
		return tag2;
	}

	public void setTag2(String tag2) {
		this.tag2 = tag2;
	}

	public String getTag3() {
		return tag3;
	}

	public void setTag3(String tag3) {
		this.tag3 = tag3;
	}

	public String getDeliverReceiver() {
		return deliverReceiver;
	}

	public void setDeliverReceiver(String deliverReceiver) {
		this.deliverReceiver = deliverReceiver;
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

	public String getDeliverAddrTown() {
		return deliverAddrTown;
	}

	public void setDeliverAddrTown(String deliverAddrTown) {
		this.deliverAddrTown = deliverAddrTown;
	}

	public String getDeliverAddrContent() {
		return deliverAddrContent;
	}

	public void setDeliverAddrContent(String deliverAddrContent) {
		this.deliverAddrContent = deliverAddrContent;
	}

	public String getDeliverAddrTelno() {
		return deliverAddrTelno;
	}

	public void setDeliverAddrTelno(String deliverAddrTelno) {
		this.deliverAddrTelno = deliverAddrTelno;
	}

	public String getDeliverAddrMobileno() {
		return deliverAddrMobileno;
	}

	public void setDeliverAddrMobileno(String deliverAddrMobileno) {
		this.deliverAddrMobileno = deliverAddrMobileno;
	}

	public String getDeliverAddrEmail() {
		return deliverAddrEmail;
	}

	public void setDeliverAddrEmail(String deliverAddrEmail) {
		this.deliverAddrEmail = deliverAddrEmail;
	}

	public String getDeliverAddrCode() {
		return deliverAddrCode;
	}

	public void setDeliverAddrCode(String deliverAddrCode) {
		this.deliverAddrCode = deliverAddrCode;
	}

	public String getPaidSerialno() {
		return paidSerialno;
	}

	public void setPaidSerialno(String paidSerialno) {
		this.paidSerialno = paidSerialno;
	}

	public String getStockSerialno() {
		return stockSerialno;
	}

	public void setStockSerialno(String stockSerialno) {
		this.stockSerialno = stockSerialno;
	}

	public String getDeliverSerialno() {
		return deliverSerialno;
	}

	public void setDeliverSerialno(String deliverSerialno) {
		this.deliverSerialno = deliverSerialno;
	}

	public String getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(String paidDate) {
		this.paidDate = paidDate;
	}

	public String getStockDate() {
		return stockDate;
	}

	public void setStockDate(String stockDate) {
		this.stockDate = stockDate;
	}

	public String getDeliverDate() {
		return deliverDate;
	}

	public void setDeliverDate(String deliverDate) {
		this.deliverDate = deliverDate;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public int getRequireInvoice() {
		return requireInvoice;
	}

	public void setRequireInvoice(int requireInvoice) {
		this.requireInvoice = requireInvoice;
	}

	public String getInvoiceEmail() {
		return invoiceEmail;
	}

	public void setInvoiceEmail(String invoiceEmail) {
		this.invoiceEmail = invoiceEmail;
	}

	public double getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(double realAmount) {
		this.realAmount = realAmount;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getPayCallbackUrl() {
		return payCallbackUrl;
	}

	public void setPayCallbackUrl(String payCallbackUrl) {
		this.payCallbackUrl = payCallbackUrl;
	}

	public String getPayTransactionNo() {
		return payTransactionNo;
	}

	public void setPayTransactionNo(String payTransactionNo) {
		this.payTransactionNo = payTransactionNo;
	}

	public String getPaySuccessUrl() {
		return paySuccessUrl;
	}

	public void setPaySuccessUrl(String paySuccessUrl) {
		this.paySuccessUrl = paySuccessUrl;
	}

	public String getDeliverTransactionNo() {
		return deliverTransactionNo;
	}

	public void setDeliverTransactionNo(String deliverTransactionNo) {
		this.deliverTransactionNo = deliverTransactionNo;
	}

	public String getStockTransactionNo() {
		return stockTransactionNo;
	}

	public void setStockTransactionNo(String stockTransactionNo) {
		this.stockTransactionNo = stockTransactionNo;
	}

	public double getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(double returnAmount) {
		this.returnAmount = returnAmount;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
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

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getOtherPaid4() {
		return otherPaid4;
	}

	public void setOtherPaid4(double otherPaid4) {
		this.otherPaid4 = otherPaid4;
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

	/**
	 * Returns the stored list itself, not a copy, so a caller changing it changes this order's
	 * items.
	 */
	public List<OrderDetailsEntity> getOrderDetails() {
		return orderDetails;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getOrderDetails.
	 */
	public void setOrderDetails(List<OrderDetailsEntity> orderDetails) {
		this.orderDetails = orderDetails;
	}

	/**
	 * Since the element type is a wildcard, callers can read elements only as Object and can add
	 * nothing but null to the returned list.
	 */
	public List<?> getOrderExpress() {
		return orderExpress;
	}

	public void setOrderExpress(List<?> orderExpress) {
		this.orderExpress = orderExpress;
	}

	public List<?> getOrderChildren() {
		return orderChildren;
	}

	/**
	 * Accepts a list of any element type, such as a List<String> or a List<Map<String, Object>>,
	 * because the wildcard fixes none.
	 */
	public void setOrderChildren(List<?> orderChildren) {
		this.orderChildren = orderChildren;
	}

	/**
	 * Holds one line item of the order. Being static, it needs no enclosing OrderDetailEntity, so
	 * a mapper can create each element of orderDetails through its implicit no-argument
	 * constructor, leaving unset fields at null, 0 or false.
	 */
	public static class OrderDetailsEntity {
		/**
		 * parentDetailCode and parentCode are two separate fields; nothing here links one line
		 * item to another through either.
		 */
		private String parentDetailCode;
		/**
		 * detailType1 to detailType5 and prdType1 to prdType5 are ints whose values are not
		 * interpreted here; an unset one reads 0, the same as a set 0.
		 */
		private int detailType2;
		private String prdCode;
		private String prdCategoryCode;
		private String prdCategoryName;
		private String prdDescription;
		/**
		 * Defaults to false; its getter takes the JavaBeans is-prefix form, so bean tools see the
		 * property as selected.
		 */
		private boolean selected;
		/**
		 * amount, price and realAmount are stored as set with no link to count: with price 12.5
		 * and count 2 set, getAmount still returns whatever amount was set, not 25.0.
		 */
		private double amount;
		private double price;
		/**
		 * expressCode and expressNo are per line item, independent of the order-level orderExpress
		 * list.
		 */
		private String expressCode;
		private String expressNo;
		private int detailType1;
		private int detailType3;
		private int detailType4;
		private int detailType5;
		private int prdType1;
		private int prdType2;
		private int prdType3;
		private int prdType4;
		private String m_code;
		private String m_description;
		private String content;
		private int prdType5;
		private String prdSn;
		/**
		 * relationCode1 to relationCode3 and state1 to state3 are strings stored as given, unlike
		 * the int detail and product type fields.
		 */
		private String relationCode1;
		private String relationCode2;
		private String relationCode3;
		/**
		 * Defaults to 0 when unset; zero or negative values are stored as given.
		 */
		private int count;
		private String state1;
		private String state2;
		private String state3;
		private String prdSku;
		private double realAmount;
		private String prdName;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public String getPrdName() {
			return prdName;
		}

		public void setPrdName(String prdName) {
			this.prdName = prdName;
		}

		/**
		 * Declared here among the methods instead of with the other fields; its position changes
		 * neither its null default nor how a mapper binds it.
		 */
		private String parentCode;
		public String getParentCode() {
			return parentCode;
		}

		public void setParentCode(String parentCode) {
			this.parentCode = parentCode;
		}

		public String getRelationCode1() {
			return relationCode1;
		}

		public void setRelationCode1(String relationCode1) {
			this.relationCode1 = relationCode1;
		}

		public String getRelationCode2() {
			return relationCode2;
		}

		public void setRelationCode2(String relationCode2) {
			this.relationCode2 = relationCode2;
		}

		public String getRelationCode3() {
			return relationCode3;
		}

		public void setRelationCode3(String relationCode3) {
			this.relationCode3 = relationCode3;
		}

		public int getPrdType5() {
			return prdType5;
		}

		public void setPrdType5(int prdType5) {
			this.prdType5 = prdType5;
		}

		public String getPrdSn() {
			return prdSn;
		}

		public void setPrdSn(String prdSn) {
			this.prdSn = prdSn;
		}

		public String getState1() {
			return state1;
		}

		public void setState1(String state1) {
			this.state1 = state1;
		}

		public String getState2() {
			return state2;
		}

		public void setState2(String state2) {
			this.state2 = state2;
		}

		public String getState3() {
			return state3;
		}

		public void setState3(String state3) {
			this.state3 = state3;
		}

		public String getPrdSku() {
			return prdSku;
		}

		public void setPrdSku(String prdSku) {
			this.prdSku = prdSku;
		}

		/**
		 * This line item's realAmount is separate from OrderDetailEntity.realAmount; the
		 * order-level value is not summed from these here.
		 */
		public double getRealAmount() {
			return realAmount;
		}

		public void setRealAmount(double realAmount) {
			this.realAmount = realAmount;
		}

		public String getPrdCode() {
			return prdCode;
		}

		public void setPrdCode(String prdCode) {
			this.prdCode = prdCode;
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

		public String getParentDetailCode() {
			return parentDetailCode;
		}

		public void setParentDetailCode(String parentDetailCode) {
			this.parentDetailCode = parentDetailCode;
		}

		public int getDetailType2() {
			return detailType2;
		}

		public void setDetailType2(int detailType2) {
			this.detailType2 = detailType2;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public String getExpressCode() {
			return expressCode;
		}

		public void setExpressCode(String expressCode) {
			this.expressCode = expressCode;
		}

		public String getExpressNo() {
			return expressNo;
		}

		public void setExpressNo(String expressNo) {
			this.expressNo = expressNo;
		}

		public int getDetailType1() {
			return detailType1;
		}

		public void setDetailType1(int detailType1) {
			this.detailType1 = detailType1;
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

		public int getPrdType4() {
			return prdType4;
		}

		public void setPrdType4(int prdType4) {
			this.prdType4 = prdType4;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		/**
		 * Reads the line item's own m_code, not the order's field of the same name.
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
	}
}
