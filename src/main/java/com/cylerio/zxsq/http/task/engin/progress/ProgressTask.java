/*
 * Loads the main progress nodes for an order by POSTing order_id with a fixed type to
 * getOrderNodes. The JSON reply is mapped onto MainProgressItems.
 */
package com.cylerio.zxsq.http.task.engin.progress;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.progress.MainProgressItems;

/**
 * ClassName: ProgressTask
 * Description: 主进度 * * 
 */
public class ProgressTask extends AbstractHttpTask<MainProgressItems> {
	
    public ProgressTask(String taskTag, String order_id) {
        super(taskTag);
        mRequestParams.put("order_id", order_id);
        // type is fixed to the string "1", so callers cannot choose another type through this
        // task.
        mRequestParams.put("type", "1");
    }
    
    @Override
    public String getUrl() {
        return HttpClientApi.LATEST_BASE_URL + "/work/Nodes/getOrderNodes.do";
    }
    
    @Override
    public int getMethod() {
        return POST;
    }
    
    @Override
    public MainProgressItems parse(String data) {
        return JSON.parseObject(data, MainProgressItems.class);
    }
    
}
