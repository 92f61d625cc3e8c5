/*
 * Builds strings from a ticket row. getPrdSku joins fields and a type into an underscore key.
 * getOrderContent forms a readable line from departure, route and station fields.
 */
package com.landedor.trailwayticket.utils;

import com.landedor.trailwayticket.http.entity.TicketListEntity;

public class SkuUtil {

	private SkuUtil() {
	}

	public static String getPrdSku(TicketListEntity.RowDataEntity recentTicket, String type) {
		StringBuilder sb = new StringBuilder();
		// For example, t2 "A", t19 "B", t20 "C", t28 "D" and type "1" give "A_B_C_D_1".
		sb.append(recentTicket.getT2()).append("_")
				.append(recentTicket.getT19()).append("_")
				.append(recentTicket.getT20()).append("_")
				.append(recentTicket.getT28()).append("_")
				.append(type);
		return sb.toString();
	}

	public static String getOrderContent(TicketListEntity.RowDataEntity item) {
		StringBuilder sb = new StringBuilder();
		sb.append(item.getT27()).append(" ")
				.append(item.getT11()).append("开")
				.append(" ")
				.append(item.getT1())
				.append(" ")
				.append(item.getT8())
				.append("至")
				.append(item.getT10());
		return sb.toString();
	}
}
