/*
 * Backs a single-choice list of refund reasons, each row a RadioButton showing a RefundReasonItem
 * name. The selection lives in a SparseBooleanArray keyed by list position. A tap clears it and
 * marks the tapped row, setSelectedPosition marks a row from code, and each getView reads it back
 * into the button's checked state. The getters scan positions 0 to getCount()-1 and turn the
 * marked rows into a position, a comma-joined id string or a slash-joined name string.
 */
package com.cylerio.zxsq.ui.adapter.order;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.order.RefundReasonItem;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * @ClassName ApplyRefundReasonAdapter
 * @Description 订单取消的理由列表
 */
public class ApplyRefundReasonAdapter extends CommonBaseAdapter<RefundReasonItem> {


    private String mTag;

	private boolean isReason=false;


    public ApplyRefundReasonAdapter(Context context, String mTag) {
        super(context);
        this.mTag = mTag;
        mSparseBooleanArray = new SparseBooleanArray();
    }

    public ApplyRefundReasonAdapter(Context context, String mTag, boolean isReason){
        super(context);
        this.mTag = mTag;
		this.isReason=isReason;
	    mSparseBooleanArray = new SparseBooleanArray();
    }

    /**
     * 获取选中的项在list中的位置
     *
     * @return
     */
    public int getSelectedPositionInArray() {
        // Returns the first marked position; with nothing marked it also returns 0, the same
        // result as when the first row is selected.
        int position = 0;
        for (int i = 0; i < getCount(); i++) {
            if (mSparseBooleanArray.get(i)) {
                position = i;
                return position;
            }
        }
        return position;
    }


    /**
     * 设置选中项
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
            // Adds a mark without clearing earlier ones, so two calls, or a tap followed by this
            // call, leave more than one position marked, and the join methods then include all of
            // them.
            mSparseBooleanArray.put(position, true);
            notifyDataSetChanged();
    }


    /**
     * 获取选中项的id集合
     *
     * @return
     */
    public String getSelectIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getCount(); i++) {
            if (mSparseBooleanArray.get(i)) {
                // The separator goes only between entries: ids 7 and 9 marked at positions 1 and 3
                // give "7,9", and no marked rows give an empty string.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(getItem(i).getId());
            }
        }
        return sb.toString();
    }

    /**
     * 获取选中项的name集合
     *
     * @return
     */
    public String getSelectNames() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getCount(); i++) {
            if (mSparseBooleanArray.get(i)) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(getItem(i).getName());
            }
        }
        return sb.toString();
    }

    class Holder {
        RadioButton mRefundItem;
    }
    private Holder mHolder;

    private SparseBooleanArray mSparseBooleanArray;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            mHolder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_apply_refund, parent, false);
            mHolder.mRefundItem = (RadioButton) convertView.findViewById(R.id.rb_refund_reason);
            // The listener is built once per inflated view and reads the row position from the
            // button tag, which getView resets on every bind, so a recycled view acts on the row
            // it currently shows.
            mHolder.mRefundItem.setOnClickListener(new MyOnClickListener(mTag, "reasonItem") {
                @Override
                public void myOnClick(View v) {
                    int position = (int) v.getTag();

					if(isReason){
					}
                    // Clearing first keeps at most one row marked; the refresh then unchecks the
                    // previously selected button.
                    mSparseBooleanArray.clear();
                    mSparseBooleanArray.put(position, true);
                    notifyDataSetChanged();

                }
            });
            convertView.setTag(mHolder);
        } else mHolder = (Holder) convertView.getTag();

        RefundReasonItem item = getItem(position);

        mHolder.mRefundItem.setText(item.getName());
        mHolder.mRefundItem.setTag(position);
        mHolder.mRefundItem.setChecked(mSparseBooleanArray.get(position));
        return convertView;
    }
}
