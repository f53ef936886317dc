/*
 * Renders one line per CardRecord clock-in entry: a normal or abnormal icon and one text built
 * from the time of day, the user's name and the place. Rows reuse a ViewHolder kept in the
 * convertView tag. A single HH:mm:ss formatter is created on first use and kept for the adapter's
 * lifetime.
 */
package com.cylerio.zxsq.ui.adapter.engin.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.card.CardRecord;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;
import com.cylerio.zxsq.utils.DateUtil;

import java.text.SimpleDateFormat;

public class CardRecordAdapter extends MyBaseAdapter<CardRecord> {

    public CardRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Built lazily in getView and shared by all rows. It uses the default locale and time zone.
     */
    private SimpleDateFormat mFormat;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_card_record, null);
            holder.vLine = convertView.findViewById(R.id.v_line);
            holder.tvTimeAndInfo = (TextView) convertView.findViewById(R.id.tv_time_and_info);
            holder.ivNormal = (ImageView) convertView.findViewById(R.id.iv_normal);
            holder.ivAbNormal = (ImageView) convertView.findViewById(R.id.iv_abnormal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CardRecord cardRecord = getItem(position);
        // A null record hides its row, but the row still takes a position.
        if (cardRecord != null) {
            convertView.setVisibility(View.VISIBLE);
            // Only status "2" shows the abnormal icon; empty or any other status shows the normal
            // one.
            if (!TextUtils.isEmpty(cardRecord.getStatus()) && cardRecord.getStatus().equals("2")) {
                holder.ivAbNormal.setVisibility(View.VISIBLE);
                holder.ivNormal.setVisibility(View.GONE);
            } else {
                holder.ivAbNormal.setVisibility(View.GONE);
                holder.ivNormal.setVisibility(View.VISIBLE);
            }
            if (mFormat == null) {
                mFormat = new SimpleDateFormat("HH:mm:ss");
            }
            // Each part is appended only when non-empty, so missing fields simply drop out of the
            // line.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(cardRecord.getAdd_time())) {
                // The timestamp becomes a Date and keeps only the time of day; the calendar date
                // is not shown.
                sb.append(mFormat.format(DateUtil.timestampToDate(cardRecord.getAdd_time())));
            }
            if (!TextUtils.isEmpty(cardRecord.getUser_name())) {
                // The two-space gap goes in only if a time was already written, so a name alone
                // has no leading spaces.
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append("  ");
                }
                sb.append(cardRecord.getUser_name());
            }
            if (!TextUtils.isEmpty(cardRecord.getAddr())) {
                // The place follows directly with no separator, e.g. time 08:30:00, name N and
                // place P give "08:30:00  N在P打卡".
                sb.append("在" + cardRecord.getAddr() + "打卡");
            }
            holder.tvTimeAndInfo.setText(sb.toString());

        } else {
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        public View vLine;
        public TextView tvTimeAndInfo;
        public ImageView ivNormal;
        public ImageView ivAbNormal;
    }
}
