/*
 * Groups the review summary for a product: good ratio, comment count, tag list and the comment
 * data object. ProductDetailsInfo.getProductCommentItem builds a new one by copying these four
 * values, sharing the tag list and data object by reference rather than copying them.
 */
package com.cylerio.zxsq.http.bean.product;

import com.cylerio.zxsq.http.bean.product.productA.CommentDataBean;

import java.io.Serializable;
import java.util.List;

public class CommentItem implements Serializable {
	private String good_ratio;
	private String comment_amount;
	private List<String> comment_tags;
	private CommentDataBean comment_data;

	public String getGood_ratio() {
		return good_ratio;
	}

	public void setGood_ratio(String good_ratio) {
		this.good_ratio = good_ratio;
	}

	public String getComment_amount() {
		return comment_amount;
	}

	public void setComment_amount(String comment_amount) {
		this.comment_amount = comment_amount;
	}

	public List<String> getComment_tags() {
		return comment_tags;
	}

	public void setComment_tags(List<String> comment_tags) {
		this.comment_tags = comment_tags;
	}

	public CommentDataBean getComment_data() {
		return comment_data;
	}

	public void setComment_data(CommentDataBean comment_data) {
		this.comment_data = comment_data;
	}

}
