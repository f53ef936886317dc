/*
 * Wraps a list of AcceptanceReport entries in a serializable holder whose getter returns the
 * stored list itself, which is null until set.
 */
package com.cylerio.zxsq.http.bean.solution;

import java.io.Serializable;
import java.util.List;

public class AcceptanceReportItem implements Serializable {
	private List<AcceptanceReport> items;

	public List<AcceptanceReport> getItems() {
		return items;
	}

	public void setItems(List<AcceptanceReport> items) {
		this.items = items;
	}
}
