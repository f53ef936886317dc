package com.cylerio.zxsq.ui.adapter.supervision;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.nsupervision.NewNodeEdit;
import com.cylerio.zxsq.ui.adapter.base.CommonBaseAdapter;

/**
 * The rework reports of NewNodeEditReportFragment, one row per node report, named by its stage.
 */
public class NodeEditAdapter extends CommonBaseAdapter<NewNodeEdit> {

    public NodeEditAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_node_edit, parent, false);
        }
        NewNodeEdit nodeEdit = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(stageName(nodeEdit.getNode_id()) + "整改报告");
        return convertView;
    }

    /** Node ids 1 to 5 are the five stages; any other id gets the plain label. */
    public static String stageName(String nodeId) {
        if ("1".equals(nodeId)) {
            return "开工阶段";
        } else if ("2".equals(nodeId)) {
            return "水电阶段";
        } else if ("3".equals(nodeId)) {
            return "泥木阶段";
        } else if ("4".equals(nodeId)) {
            return "油漆阶段";
        } else if ("5".equals(nodeId)) {
            return "竣工阶段";
        }
        return "验收";
    }
}
