/*
 * Requests the build cost list for an order, POSTing only order_id, and maps the JSON reply onto
 * FeeModifyAll. A static helper, show, writes a long string to the log in chunks of up to 4000
 * characters.
 */
package com.cylerio.zxsq.http.task.engin.feemodify;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.AbstractHttpTask;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.engin.feemodify.FeeModifyAll;
import com.cylerio.zxsq.utils.LogUtil;

/**
 * ClassName: FeeModifyCostTask
 * Description: 费用变更, 首先请求该接口获取所有款项列表, 之后再调用支付接口 * * 
 */
public class FeeModifyCostTask extends AbstractHttpTask<FeeModifyAll> {

	public FeeModifyCostTask(Context context, String order_id) {
		super(context);
		mRequestParams.put("order_id", order_id);
	}

	@Override
	public String getUrl() {
		return HttpClientApi.LATEST_BASE_URL + "/work/BuildCost/getBuildCostList.do";
	}

	@Override
	public int getMethod() {
		return POST;
	}

	@Override
	public FeeModifyAll parse(String data) {
		return JSON.parseObject(data, FeeModifyAll.class);
	}
	
	/** 
     * 打印超长日志，android的log超过4*1024，就看不到了 
     * @param str 
     */
    public static void show (String str){
           // str must not be null, since trim() is called on it. Input that is empty after
           // trimming logs nothing, because the loop never runs.
           String loginfo = str.trim();
           int index = 0;
           int maxLength = 4000;
           String sub;
           while (index < loginfo.length()) {
            // For example, a 9,500-character string is logged as the chunks 0–4000, 4000–8000 and
            // 8000–9500. Each chunk is trimmed again, so whitespace at a cut point is dropped.
            if (loginfo.length() <= index + maxLength) {
             sub = loginfo.substring(index);
            } else {
             sub = loginfo.substring(index, index+maxLength);
            }
             
            index += maxLength;
            LogUtil.i(sub.trim());
           }
    }

}
