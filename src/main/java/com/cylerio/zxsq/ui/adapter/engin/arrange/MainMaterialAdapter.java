/*
 * Lists MainMaterial entries as rows with a name, a divider and a check mark. mSparseArray records
 * which positions are checked. It starts with position 0 set to true, is public and is also
 * returned by getmSparseArray. Callers change the selection by writing into it and refreshing the
 * list, and getView reads it on every bind without changing it.
 */
package com.cylerio.zxsq.ui.adapter.engin.arrange;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.arrange.MainMaterial;
import com.cylerio.zxsq.ui.adapter.base.MyBaseAdapter;

public class MainMaterialAdapter extends MyBaseAdapter<MainMaterial> {

    /**
     * 默认首个为选中状态
     */
    public SparseArray<Boolean> mSparseArray = new SparseArray<Boolean>();

    public MainMaterialAdapter(Context context) {
        super(context);
        mSparseArray.put(0, true);
    }

    /**
     * Returns the field itself, so writes through it change what getView shows after the next
     * refresh.
     */
    public SparseArray<Boolean> getmSparseArray() {
        return mSparseArray;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_material, null);
            holder.vLine = convertView.findViewById(R.id.v_line);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MainMaterial mainMaterial = getItem(position);
        // A null entry or one with an empty name is hidden, but it still takes a position and
        // counts toward getCount.
        if (mainMaterial != null && !TextUtils.isEmpty(mainMaterial.getMaterial_name())) {
            convertView.setVisibility(View.VISIBLE);
            // The divider is dropped only on the last row, e.g. with 5 items at position 4.
            if (position == getCount() - 1) {
                holder.vLine.setVisibility(View.GONE);
            } else {
                holder.vLine.setVisibility(View.VISIBLE);
            }

            // A missing key gives null, so a row is checked only when true is stored for its
            // position.
            if (mSparseArray.get(position) != null && mSparseArray.get(position)) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }

            holder.tvName.setText(mainMaterial.getMaterial_name());

        } else {
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        public View vLine;
        public TextView tvName;
        public ImageView ivCheck;
    }
}
