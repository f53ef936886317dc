/*
 * Shows either a bind form or an unbind panel, chosen by the alipay_user_id of the
 * application-wide User, and sends bind or unbind requests through task objects. onCreate sets up
 * the action bar, starts a user refresh, then looks up the views. When the refresh succeeds, the
 * returned User is stored in ZxsqApplication and updateView runs. Bind and unbind successes write
 * the new id and name into that shared User, store it back with setUser, and call updateView
 * again. The shared User is what decides which panel is visible.
 */
package com.cylerio.zxsq.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.account.User;
import com.cylerio.zxsq.http.task.user.RefreshInfoTask;
import com.cylerio.zxsq.http.task.zfb.BindZfbTask;
import com.cylerio.zxsq.http.task.zfb.UnBindZfbTask;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

// 支付宝绑定和修改
public class MyZfbActivity extends CopyOfBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
		// Both panels keep their layout visibility until this refresh succeeds and calls
		// updateView. On failure this class never sets either panel.
		httpGetUserInfo();
		initView();
	}

	private CommonActionBar mCommonActionBar;
	private DataLoadingLayout mDataLoadingLayout;

	private LinearLayout mLlUnBind;
	private LinearLayout mLlBind;

	private EditText mEtBindName;
	private EditText mEtBindNumber;

	private TextView mTvUnBindNumber;
	private String mUnBindNumber;
	private String mBindName;
	private String mBindNumber;

	@Override
	public int getContentViewRes() {
		return R.layout.activity_bind_zfb;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initView() {
		mDataLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_load_layout);
		mLlBind = (LinearLayout) findViewById(R.id.ll_activity_bind_zfb_bind);
		mLlUnBind = (LinearLayout) findViewById(R.id.ll_activity_bind_zfb_unbind);
		mEtBindName = (EditText) findViewById(R.id.et_activity_bind_zfb_bind_name);
		mEtBindNumber = (EditText) findViewById(R.id.et_activity_bind_zfb_bind_number);
		mTvUnBindNumber = (TextView) findViewById(R.id.tv_activity_unbind_zfb_unbind_number);

		findViewById(R.id.btn_activity_bind_zfb_unbind).setOnClickListener(
				new MyOnClickListener(ClassName, "unbind_zfb") {

					@Override
					public void myOnClick(View v) {
						// The id is read back from the unbind panel's text, which updateView
						// filled from the User. It is used only for this emptiness check, because
						// UnBindZfbTask is built without it. An empty text makes the click do
						// nothing.
						mUnBindNumber = mTvUnBindNumber.getText().toString();
						if (!TextUtils.isEmpty(mUnBindNumber))
							httpRequestUnBind();
					}
				});

		findViewById(R.id.btn_activity_bind_zfb_bind).setOnClickListener(
				new MyOnClickListener(ClassName, "bind_zfb") {

					@Override
					public void myOnClick(View v) {
						// Name is checked before account. Each empty field stops the request with
						// its own toast, so with both empty only the name prompt appears.
						mBindName = mEtBindName.getText().toString();
						if (TextUtils.isEmpty(mBindName)) {
							showToastMsg("请输入您的姓名");
						} else {
							mBindNumber = mEtBindNumber.getText().toString();
							if (TextUtils.isEmpty(mBindNumber)) {
								showToastMsg("请输入您的支付宝账号");
							} else {
								httpRequestBind(mBindName, mBindNumber);
							}
						}
					}
				});

	}

	private void updateView() {

		// updateView reads getUser_2, not any callback argument. That is why the callbacks must
		// call setUser before calling it. An empty id selects the bind form; any other value shows
		// the unbind panel with the id as its text.
		if (TextUtils.isEmpty(ZxsqApplication.getInstance().getUser_2()
				.getAlipay_user_id())) {
			mLlBind.setVisibility(View.VISIBLE);
			mLlUnBind.setVisibility(View.GONE);
		} else {
			mLlBind.setVisibility(View.GONE);
			mLlUnBind.setVisibility(View.VISIBLE);

			mTvUnBindNumber.setText(ZxsqApplication.getInstance().getUser_2()
					.getAlipay_user_id());
		}
	}

	private void initActionBar() {
		mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
		mCommonActionBar.setActionBarTitle("绑定支付宝账号");
		mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
				new MyOnClickListener(ClassName, "goback") {

					@Override
					public void myOnClick(View v) {
						finish();

					}
				});
	}

	private void httpGetUserInfo() {

		RefreshInfoTask refreshInfoTask = new RefreshInfoTask(this);
		refreshInfoTask.setCallBack(mPageId, new AbstractHttpResponseHandler<User>() {

			@Override
			public void onStart() {
				mDataLoadingLayout.showDataLoading();
			}

			@Override
			public void onSuccess(User user) {
				mDataLoadingLayout.showDataLoadSuccess();
				// The User is stored before updateView because updateView reads the stored User,
				// not this argument.
				ZxsqApplication.getInstance().setUser(user);
				updateView();
			}

			@Override
			public void onFailure(int code, String error) {
				showToastMsg(error);
				mDataLoadingLayout.showDataLoadFailed(error);
			}
		});
		refreshInfoTask.send();
	}

	private void httpRequestUnBind() {

		UnBindZfbTask unbindZfbTask = new UnBindZfbTask(this);
		unbindZfbTask.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {

			@Override
			public void onStart() {
				showWaitDialog("正在解除绑定，请稍后");
			}

			@Override
			public void onSuccess(String result) {
				showToastMsg("已经解除绑定");
				// Clearing the id makes updateView switch back to the bind form. The name is
				// cleared along with it, and the bind inputs are emptied so the form reappears
				// blank.
				User user = ZxsqApplication.getInstance().getUser_2();

				user.setAlipay_user_id("");
				user.setAlipay_user_name("");
				ZxsqApplication.getInstance().setUser(user);

				mEtBindName.setText("");
				mEtBindNumber.setText("");

				updateView();

			}

			@Override
			public void onFailure(int code, String error) {
				showToastMsg(error);
			}

			@Override
			public void onFinish() {
				hideWaitDialog();
			}
		});
		unbindZfbTask.send();
	}

	/**
	 * These final parameters shadow the fields of the same names. The callback captures the
	 * parameters, so the values saved on success are exactly the ones sent, even if the fields are
	 * reassigned while the request is pending.
	 */
	private void httpRequestBind(final String mBindName,
			final String mBindNumber) {

		// BindZfbTask takes the account number before the name, the reverse of this method's
		// parameter order.
		BindZfbTask bindZfbTask = new BindZfbTask(this, mBindNumber, mBindName);
		bindZfbTask.setCallBack(mPageId, new AbstractHttpResponseHandler<String>() {

			@Override
			public void onStart() {
				showWaitDialog("正在绑定，请稍后");
			}

			@Override
			public void onSuccess(String result) {
				showToastMsg("绑定成功");
				User user = ZxsqApplication.getInstance().getUser_2();
				user.setAlipay_user_id(mBindNumber);
				user.setAlipay_user_name(mBindName);
				ZxsqApplication.getInstance().setUser(user);

				updateView();
			}

			@Override
			public void onFailure(int code, String error) {
				showToastMsg(error);
			}

			@Override
			public void onFinish() {
				hideWaitDialog();
			}
		});

		bindZfbTask.send();
	}

}
