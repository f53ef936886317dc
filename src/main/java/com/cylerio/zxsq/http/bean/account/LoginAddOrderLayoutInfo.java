/*
 * Keeps one shared instance holding an add_order_layout int; getInstance creates an empty one,
 * value 0, when none is set, and setInstance replaces it.
 */
package com.cylerio.zxsq.http.bean.account;

/**
 * 登录后，是否显示发布按钮（加单）
 * 
 */
public class LoginAddOrderLayoutInfo {
	private int add_order_layout;

	public int getAdd_order_layout() {
		return add_order_layout;
	}

	public void setAdd_order_layout(int add_order_layout) {
		this.add_order_layout = add_order_layout;
	}
	
	// 单例 加单登录布局
	public static LoginAddOrderLayoutInfo getInstance(){
		// After setInstance(null), the next call here creates a fresh instance with 0.
		if(Instance == null){
			Instance = new LoginAddOrderLayoutInfo();
		}
		return Instance;
	}
	
	private static LoginAddOrderLayoutInfo Instance;
	
	public static void setInstance(LoginAddOrderLayoutInfo info){
		Instance = info;
	}
}
