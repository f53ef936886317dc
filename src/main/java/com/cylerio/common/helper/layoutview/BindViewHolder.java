/*
 * Base for RecyclerView holders. Its $ helper finds and casts child views of the item view, and
 * subclasses fill each item through bindViewHolder.
 */
package com.cylerio.common.helper.layoutview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 加强view holder
 * 
 * @param <T>
 */
public abstract class BindViewHolder<T> extends RecyclerView.ViewHolder {

	@SuppressWarnings("unchecked")
	protected <V extends View> V $(int id) {
		return (V) itemView.findViewById(id);
	}

	public BindViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bindViewHolder(int position, T t);
}
