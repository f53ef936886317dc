/*
 * Turns Fragment visibility, Activity lifecycle and View clicks into keys and timestamps for one
 * shared MockPointAgent. Page calls record a start or end time only when the Fragment is visible
 * to the user. Event keys go through StringHelper.underlineToCamel2 before being logged, and
 * resume and pause pass the Context's simple class name.
 */
package com.cylerio.bpoint.sdk;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cylerio.bpoint.sdk.utils.StringHelper;

/**
 * 埋点接口
 * 
 * 页面键：Activity#父Fragment#Fragment（无Activity时仅为Fragment类名）
 * 事件键：类名 + 事件名与控件资源名（转为驼峰）
 */

public final class BPointAgent {
	private static final String TAG = "MockPointAgent";
	/**
	 * One static instance holds the page and resume start times, so an end is paired with the
	 * latest start from any caller.
	 */
	private static final MockPointAgent mockPointAgent = new MockPointAgent();
	
	/*-------------------- Page --------------------*/
	public static void onHiddenChanged(Fragment fragment, boolean hidden) {
		// When hidden, isVisible is already false, so isAdded stands in for visibility and the
		// page end is still recorded.
		if (!hidden) {
			onPageStart(fragment);
		} else {
			onPageEnd(fragment, fragment.isAdded());
		}
	}
		
	public static void onPageStart(Fragment target) {
		if (target.isVisible() && target.getUserVisibleHint()) {	
			long start = System.currentTimeMillis();			
			String stage = target.getClass().getSimpleName();
			if (target.getActivity() != null) {
				// The parent's name is included only while the parent itself is visible to the
				// user; otherwise the key is Activity#Fragment.
				if (target.getParentFragment() != null && target.getParentFragment().isVisible() && target.getParentFragment().getUserVisibleHint()) {
					mockPointAgent.pageStart(target.getActivity().getClass().getSimpleName() + '#' + target.getParentFragment().getClass().getSimpleName() + '#' + stage, start);
				} else {
					mockPointAgent.pageStart(target.getActivity().getClass().getSimpleName() + '#' + stage, start);
				}
			} else {
				mockPointAgent.pageStart(stage, start);
			}
		}
	}
	
	public static void onPageEnd(Fragment target) {
		onPageEnd(target, target.isVisible());
	}

	private static void onPageEnd(Fragment target, boolean visible) {
		if (visible && target.getUserVisibleHint()) {
			long end = System.currentTimeMillis();
			String stage = target.getClass().getSimpleName();
			if (target.getActivity() != null) {
				if (target.getParentFragment() != null && target.getParentFragment().isVisible() && target.getParentFragment().getUserVisibleHint()) {
					mockPointAgent.pageEnd(target.getActivity().getClass().getSimpleName() + '#' + target.getParentFragment().getClass().getSimpleName() + '#' + stage, end);
				} else {
					mockPointAgent.pageEnd(target.getActivity().getClass().getSimpleName() + '#' + stage, end);
				}
			} else {
				mockPointAgent.pageEnd(stage, end);
			}
		}
	}
	
	/*-------------------- Resume --------------------*/
	public static void onResume(Context context) {
		long start = System.currentTimeMillis();
		String stage = context.getClass().getSimpleName();
		mockPointAgent.resume(stage, start);
	}
	
	public static void onPause(Context context) {
		long end = System.currentTimeMillis();
		String stage = context.getClass().getSimpleName();
		mockPointAgent.pause(stage, end);
	}
	
	/*-------------------- OnEvent --------------------*/
	public static void onEvent(Context context, View view) {
		onEvent(context, "onEvent", view);
	}
	
	public static void onClickEvent(Context context, View view) {
		onEvent(context, "onClick", view);
	}
	
	public static void onEvent(String className, String funcName) {
		onEvent(className, "onEvent", funcName);
	}
	
	/**
	 * sqeID goes before "#onClick", e.g. sqeID "7" with funcName "save" passes "7#onClicksave" to
	 * underlineToCamel2.
	 */
	public static void onClickEvent(String sqeID, String className, String funcName) {
		onEvent(className, sqeID + "#onClick", funcName);
	}
	
	private static void onEvent(String className, String eventName, String funcName) {
		mockPointAgent.event(className, StringHelper.underlineToCamel2(eventName + funcName));
	}
	
	private static void onEvent(Context context, String eventName, View view) {
		// Views without an id (View.NO_ID is -1) or with a non-positive id are skipped, since
		// getResourceEntryName needs a real resource id.
		if (view.getId() != -1 && view.getId() > 0) {
			// get element of context
			String className = context.getClass().getSimpleName();
			// get event of view			
			String funcName = context.getResources().getResourceEntryName(view.getId());
			mockPointAgent.event(className, StringHelper.underlineToCamel2(eventName + funcName));
		}
	}
}
