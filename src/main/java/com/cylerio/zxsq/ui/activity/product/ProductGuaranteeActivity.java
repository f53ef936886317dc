/*
 * Shows a list of service guarantee entries in a full-width window pinned to the bottom of the
 * screen, with a finish button that closes it; the list is read from the intent and handed to
 * ProductGuaranteeAdapter unchanged.
 */
package com.cylerio.zxsq.ui.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.product.ActiveInfo;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.product.ProductGuaranteeAdapter;

import java.util.List;

/**
 * 项目详情-服务承诺
 * 
 */
public class ProductGuaranteeActivity extends CopyOfBaseActivity {

	private TextView mTvFinish;
	private ListView mListView;
	private ProductGuaranteeAdapter mProGuanteeAdapter;

	private List<ActiveInfo> mGuaranteeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full width, content height and bottom gravity make the screen show as a sheet over the
		// previous one.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);

	}

	public int getContentViewRes() {
		return R.layout.activity_product_guarantee;
	}

	@Override
	public void getIntentExtra(Intent it) {
		super.getIntentExtra(it);
		if (it != null) {
			// Unchecked cast: the extra must hold a serializable List of ActiveInfo, and a missing
			// extra leaves the field null.
			mGuaranteeList = (List<ActiveInfo>) it.getSerializableExtra("product_guarantee");
		}
	}

	@Override
	public void initialView() {
		mListView = (ListView) findViewById(R.id.lv_guarantee);

		mTvFinish = (TextView) findViewById(R.id.tv_finish);

		mProGuanteeAdapter = new ProductGuaranteeAdapter(this);
		mListView.setAdapter(mProGuanteeAdapter);

		// Passes the list as it was read, including null when the intent had no extra.
		mProGuanteeAdapter.setList(mGuaranteeList);

		mTvFinish.setOnClickListener(new MyOnClickListener(ClassName, "goBack") {

			@Override
			public void myOnClick(View v) {
				finish();
			}
		});
	}
}
