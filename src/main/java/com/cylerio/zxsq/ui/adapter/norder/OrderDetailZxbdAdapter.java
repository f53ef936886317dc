/*
 * Shows the title of each entry in the list, one per row, with a divider line under every row
 * except the last.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.zxdb.Zxbd;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

public class OrderDetailZxbdAdapter extends CommonBaseAdapter<Zxbd> {
	

	public OrderDetailZxbdAdapter(Context context) {
		super(context);
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh;
		if (null == convertView) {
			convertView = mLayoutInflater.inflate(
					R.layout.adapter_order_detail_zxbd, parent, false);
			vh = new ViewHolder();
			vh.tv_adaper_zxbd_title_item_title = (TextView) convertView
					.findViewById(R.id.tv_adaper_zxbd_title_item_title);

			vh.iv_line = (ImageView) convertView.findViewById(R.id.iv_line);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// String concatenation turns a null title into the text "null".
		vh.tv_adaper_zxbd_title_item_title.setText(""
				+ ((Zxbd) getList().get(position)).getTitle());

		// The last row hides its line but keeps its space. Other rows are set back to visible,
		// since a recycled view may come from the last position.
		if (getCount() > 0 && position == getCount() - 1) {

			vh.iv_line.setVisibility(View.INVISIBLE);

		} else {

			vh.iv_line.setVisibility(View.VISIBLE);

		}

		return convertView;
	}

	/** ViewHolder */
	class ViewHolder {

		private TextView tv_adaper_zxbd_title_item_title;

		private ImageView iv_line;

	}

}
