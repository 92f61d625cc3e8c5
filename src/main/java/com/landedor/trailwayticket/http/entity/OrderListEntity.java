/*
 * Maps one order row whose JSON uses short keys such as o1, o2 and o30 onto readable fields
 * through Gson @SerializedName, with OrderListEntity wrapping a single RowDataEntity under
 * rowData. The nested OrderType enum turns the o2 status code into a constant with a display title
 * and is also the type of OrderDetailEntity's orderStatus.
 */
package com.landedor.trailwayticket.http.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListEntity {

	private RowDataEntity rowData;

	public RowDataEntity getRowData() {
		return rowData;
	}

	public void setRowData(RowDataEntity rowData) {
		this.rowData = rowData;
	}

	public static class RowDataEntity {
		@SerializedName("o1")
		private String orderNum;
		/**
		 * Gson matches the o2 value against the codes on OrderType's constants, so 400 becomes
		 * DELIVERED and an unlisted code leaves type null.
		 */
		@SerializedName("o2")
		private OrderType type;// 300 出货 400 已配送 2800 放弃配送 2700 配送超时 2600 配送失败 2100 支付超时2300 无货取消
		@SerializedName("o3")
		private String orderTime;//下单时间
		@SerializedName("o30")
		private String trainInfo;//车次
		/**
		 * price and priceNeedPay stay strings, unlike the double amounts in OrderDetailEntity, so
		 * arithmetic on them needs parsing first.
		 */
		@SerializedName("o7")
		private String price;// 订单金额
		@SerializedName("o8")
		private String priceNeedPay;// 实付金额
		@SerializedName("o_pk")
		private String o_pk;

		@SerializedName("o11")
		private String name;
		@Expose
		private String trainTime;

		public String getOrderTime() {
			return orderTime;
		}

		public void setOrderTime(String orderTime) {
			this.orderTime = orderTime;
		}

		public String getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(String orderNum) {
			this.orderNum = orderNum;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public OrderType getType() {
			return type;
		}

		public void setType(OrderType type) {
			this.type = type;
		}

		public String getTrainInfo() {
			return trainInfo;
		}

		public void setTrainInfo(String trainInfo) {
			this.trainInfo = trainInfo;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getPriceNeedPay() {
			return priceNeedPay;
		}

		public void setPriceNeedPay(String priceNeedPay) {
			this.priceNeedPay = priceNeedPay;
		}

		public String getTrainTime() {
			return trainTime;
		}

		public void setTrainTime(String trainTime) {
			this.trainTime = trainTime;
		}

		public String getO_pk() {
			return o_pk;
		}

		public void setO_pk(String o_pk) {
			this.o_pk = o_pk;
		}

		public static class TrainInfo {
			private String _q1_;
			private List<String> _q2_;

			public String get_q1_() {
				return _q1_;
			}

			public void set_q1_(String _q1_) {
				this._q1_ = _q1_;
			}
		}

		public enum OrderType {
			@SerializedName("300")
			SHIPPING("出货"),
			@SerializedName("2800")
			DELIVERY_ABANDONED("放弃配送"),
			@SerializedName("2700")
			DELIVERY_TIMEOUT("配送超时"),
			@SerializedName("2600")
			DELIVERY_FAILED("配送失败"),
			@SerializedName("2100")
			PAYMENT_TIMEOUT("支付超时"),
			@SerializedName("2300")
			OUT_OF_STOCK_CANCELLED("无货取消"),
			@SerializedName("500")
			COMPLETED("已完成"),
			@SerializedName("0")
			SHOPPING("购物中"),
			@SerializedName("2400")
			PAYMENT_FAILED("支付失败"),
			@SerializedName("2500")
			DISCARDED("废弃"),
			@SerializedName("400")
			DELIVERED("已配送"),
			@SerializedName("100")
			AWAITING_PAYMENT("待支付"),
			@SerializedName("1000")
			CLOSED("已关闭"),
			@SerializedName("2000")
			ABANDONED("已放弃"),
			@SerializedName("2200")
			CANCELLED("已取消"),
			@SerializedName("50")
			CONFIRMED("已确认"),
			@SerializedName("200")
			PAID("已支付");

			private String title;

			OrderType(String title) {
				this.title = title;
			}

			public String getTitle() {
				return title;
			}
		}
	}
}
