/*
 * Binds a list of customer complaint records into rows, reusing each row view through a holder
 * kept in the view's tag. Each bind fills in the order number, a status label, the housing name, a
 * person label with a name, and the order time, and it hides any field whose value is empty. A
 * null record hides the whole row but does not remove it from the list.
 */
package com.cylerio.zxsq.ui.adapter.norder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.norder.CustomerComplaintInfo;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * Items come from the base adapter through getItem, so the list held there decides the row count.
 */
public class NewCustomerComplaintsAdapter extends CommonBaseAdapter<CustomerComplaintInfo> {
    private Context context;
    public NewCustomerComplaintsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A fresh row is inflated and its views are looked up once. A recycled row reuses the
        // holder stored in its tag, so every field below must be set again on each bind, or values
        // from another position stay visible.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_mycomplaints_list, null);
            holder = new Holder();
            holder.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_customer_orderno);
            holder.tvOrderStage = (TextView) convertView.findViewById(R.id.tv_customer_stage);
            holder.tvHouseAddress = (TextView) convertView.findViewById(R.id.house_address);
            holder.tvForemanName = (TextView) convertView.findViewById(R.id.foreman_name);
            holder.llForemanOrderDate = (LinearLayout) convertView.findViewById(R.id.ll_foreman_order_date);
            holder.tvOrderDate = (TextView) convertView.findViewById(R.id.order_date);
            holder.rlComplaintsResult = (RelativeLayout) convertView.findViewById(R.id.rl_complaints_result);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CustomerComplaintInfo info = getItem(position);
        if(info != null){
            convertView.setVisibility(View.VISIBLE);
            // With no order number, the prefix label is still written, so the row keeps its
            // layout.
            if(!TextUtils.isEmpty(info.getOrder_no())){
                holder.tvOrderNo.setVisibility(View.VISIBLE);
                holder.tvOrderNo.setText("订单号: "+info.getOrder_no());
            }else{
                holder.tvOrderNo.setText("订单号: ");
            }
            // Only the status codes 6, -1, 3, 5, 7, 8 and 9 get a label. Any other code, or an
            // empty one, leaves the view invisible but still taking up space.
            if(!TextUtils.isEmpty(info.getStatu())){
                holder.tvOrderStage.setVisibility(View.VISIBLE);
                if(info.getStatu().equals("6")){
                    holder.tvOrderStage.setText("待处理");
                }else if(info.getStatu().equals("-1")){
                    holder.tvOrderStage.setText("取消");
                }else if(info.getStatu().equals("3")){
                    holder.tvOrderStage.setText("进行中");
                }else if(info.getStatu().equals("5")){
                    holder.tvOrderStage.setText("已完成");
                }else if(info.getStatu().equals("7")){
                    holder.tvOrderStage.setText("核实中");
                }else if(info.getStatu().equals("8")){
                    holder.tvOrderStage.setText("关单申请");
                }else if(info.getStatu().equals("9")){
                    holder.tvOrderStage.setText("待评价");
                }else{
                    holder.tvOrderStage.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.tvOrderStage.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(info.getHousing_name())){
                holder.tvHouseAddress.setVisibility(View.VISIBLE);
                holder.tvHouseAddress.setText("小区地址: "+info.getHousing_name());
            }else{
                holder.tvHouseAddress.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(info.getReal_name())){
                holder.tvForemanName.setVisibility(View.VISIBLE);
                String name = "施工工长";
                // The label switches when the measurer id parses to a number above zero. For
                // example, "0" keeps the default label and "15" picks the other one.
                if(!TextUtils.isEmpty(info.getMeasurer_id()) && Integer.parseInt(info.getMeasurer_id()) > 0){
                    name = "测量师" ;
                }

                // Renders as the label, a colon, a space, then the name.
                holder.tvForemanName.setText(String.format("%s: %s", name, info.getReal_name()));
            }else{
                holder.tvForemanName.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(info.getOrder_add_time())){
                holder.tvOrderDate.setVisibility(View.VISIBLE);
                holder.tvOrderDate.setText("下单时间: "+  info.getOrder_add_time());
            }else{
                holder.tvOrderDate.setVisibility(View.GONE);
            }
        }else{
            // A hidden row still counts, so a null item keeps its position in the list.
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the child views looked up for one inflated row; it is stored in the row's tag so the
     * lookups run once per inflation.
     */
    class Holder{
        private TextView tvOrderNo;
        private TextView tvOrderStage;
        private TextView tvHouseAddress;
        private TextView tvForemanName;
        private LinearLayout llForemanOrderDate;
        private TextView tvOrderDate;
        private RelativeLayout rlComplaintsResult;
    }
}
