/*
 * Logs page, resume and event records to logcat, and also writes page-end and event records
 * through LogHelper. Durations come from start times held in fields, so each end uses the most
 * recent start.
 */
package com.cylerio.bpoint.sdk;

import android.util.Log;

import com.cylerio.bpoint.sdk.utils.LogHelper;

/**
 * 记录埋点日志
 */

final class MockPointAgent {
	
	private static final String TAG = "MockPointAgent";
	
	private LogHelper mLogHelper = new LogHelper();
	
	private long mStartTime;
	private long mEndTime;
	
	private long mPageStartTime;
	private long mPageEndTime;
	
	
	public MockPointAgent() {
		
	}
	
	/*-------------------- Page --------------------*/
	void pageStart(String names, long start) {
		this.mPageStartTime = start;		
		Log.i(TAG, "pageStart:" + names);
	}
	
	void pageEnd(String names, long time) {
		this.mPageEndTime = time;
		// Example: names "Main#Home", start 1000 and end 1500 give "PV#Main#Home#1500_1000#500".
		String params = "PV#" + names + "#" + mPageEndTime + "_" + mPageStartTime + "#" + (mPageEndTime - mPageStartTime);
		Log.i(TAG, "pageEnd:" + params);
		mLogHelper.writeLog(names, params);
	}
	
	/*-------------------- Resume --------------------*/	
	void resume(String names, long time) {
		this.mStartTime = time;
		Log.i(TAG, "resume:" + names);
	}
	
	void pause(String names, long time) {
		this.mEndTime = time;
		// Only logged to logcat, not written through LogHelper.
		Log.i(TAG, "pause:" + names + "#" + (mEndTime - mStartTime));
	}
	
	/*-------------------- OnEvent --------------------*/	
	void event(String className, String key) {
		Log.i(TAG, className + '#' + key);
		mLogHelper.writeLog(className, className + '#' + key);
	}
}
