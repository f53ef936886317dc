/*
 * Fetches the detail data for one node of an order's progress. order_id and nid are POSTed to
 * getOrderNodesData, and the JSON reply is mapped onto ProgressDetail.
 */
package com.cylerio.zxsq.http.task.engin.progress;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.progress.ProgressDetail;

/**
 * ClassName: ProgressDetailTask
 * Description: 进度详情 * * 
 */
public class ProgressDetailTask extends AbstractHttpTask<ProgressDetail> {
	
    public ProgressDetailTask(String taskTag, String order_id, String nid) {
        super(taskTag);
        mRequestParams.put("order_id", order_id);
        // The node key is sent as nid, not as node_id like in the check tasks.
        mRequestParams.put("nid", nid);
    }
    
    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/work/Nodes/getOrderNodesData.do";
    }
    
    @Override
    public int getMethod() {
        return POST;
    }
    
    @Override
    public ProgressDetail parse(String data) {
        return JSON.parseObject(data, ProgressDetail.class);
    }
    
}
