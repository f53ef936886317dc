/*
 * Holds the list of ComplaintsQuestion entries behind a plain getter and setter, and prints it
 * through toString.
 */
package com.cylerio.zxsq.http.bean.supervision;

import java.util.List;

public class ComplaintsQuestionItems {
	private List<ComplaintsQuestion> items;
	
	public List<ComplaintsQuestion> getItems() {
		return items;
	}

	public void setItems(List<ComplaintsQuestion> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		return "ComplaintsItems [items=" + items + "]";
	}
	
}
