/*
 * Lists the photos of an order node and opens an image browser for a tapped row. onCreateView
 * builds the list and then asks the presenter for the photo info using the ids from setParams, so
 * setParams must be called before the view is created. A successful result replaces the adapter's
 * list. The adapter posts taps to mHandler with the row position and a tag, and the handler turns
 * them into a list of image URLs.
 */
package com.cylerio.zxsq.ui.fragment.engin.check;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.engin.check.CheckPhoto;
import com.cylerio.zxsq.http.bean.engin.check.StageCheckDes;
import com.cylerio.zxsq.ui.activity.img.ImageSimpleBrowseActivity;
import com.cylerio.zxsq.ui.adapter.engin.check.CheckPhotoAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.engin.check.ICheckPhotoPre;
import com.cylerio.zxsq.ui.presenter.engin.check.impl.CheckPhotoPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.engin.check.ICheckPhotoView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/** 
 * 检查图片备注
 */

public class CheckPhotoFragment extends BaseFragment implements ICheckPhotoView{
	
	private DataLoadingLayout mDataLoadingLayout;
	private ListView mListView;
	private CheckPhotoAdapter mCheckPhotoAdapter;
	private List<StageCheckDes> mStageCheckDesList;
	
	private String mOrderId, mNodeId;
	
	private ICheckPhotoPre mCheckPhotoPresenter;
	
	/**
	 * arg1 is the row position and arg2 is a tag: -1 opens at the first image and -2 opens at the
	 * second. For example, with both paths present and tag -2, the list is [img, scene] and the
	 * browser opens at index 1. Any other tag does nothing.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			int position = msg.arg1;
			int tag = msg.arg2;
			// The item can be null; each path check below guards against that.
			CheckPhoto mCheckPhoto = (CheckPhoto) mCheckPhotoAdapter.getItem(position);
			ArrayList<String> ImageUrs = new ArrayList<String>();
			if(tag==-1)
			{
				if (mCheckPhoto != null && !TextUtils.isEmpty(mCheckPhoto.getImg_path())) {
					ImageUrs.add(mCheckPhoto.getImg_path());
				}
				if (mCheckPhoto != null && !TextUtils.isEmpty(mCheckPhoto.getScene_path())) {
					ImageUrs.add(mCheckPhoto.getScene_path());
				}
				// With tag -1, the browser opens at index 0 whenever at least one path exists.
				if (ImageUrs.size() > 0) {
					Bundle bd = new Bundle();
					bd.putStringArrayList("image_urls", ImageUrs);
					bd.putInt("position", 0);
					ActivityUtil.next(getActivity(), ImageSimpleBrowseActivity.class, bd,
							-1);
				}
			}
			else if(tag == -2)
			{
				if (mCheckPhoto != null && !TextUtils.isEmpty(mCheckPhoto.getImg_path())) {
					ImageUrs.add(mCheckPhoto.getImg_path());
				}
				if (mCheckPhoto != null && !TextUtils.isEmpty(mCheckPhoto.getScene_path())) {
					ImageUrs.add(mCheckPhoto.getScene_path());
				}
				// With only one path present, that single image is shown at index 0, whichever
				// path it came from.
				if (ImageUrs.size() == 1) { // 只有一张图片
					Bundle bd = new Bundle();
					bd.putStringArrayList("image_urls", ImageUrs);
					bd.putInt("position", 0);
					ActivityUtil.next(getActivity(), ImageSimpleBrowseActivity.class, bd,
							-1);
				} else if (ImageUrs.size() == 2) {
					Bundle bd = new Bundle();
					bd.putStringArrayList("image_urls", ImageUrs);
					bd.putInt("position", 1);
					ActivityUtil.next(getActivity(), ImageSimpleBrowseActivity.class, bd,
							-1);
				}
			}
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_check_photo, null);
		initView(view);
		initPresenter();
		return view;
	}
	
	public void setParams(String orderId, String nodeId){
		this.mOrderId = orderId;
		this.mNodeId = nodeId;
	}
	
	private void initView(View view) {
		mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
		mListView = (ListView) view.findViewById(R.id.listview);
		// The handler passed here is how row taps come back to this fragment.
		mCheckPhotoAdapter = new CheckPhotoAdapter(ClassName,getActivity(), mHandler);
		mListView.setAdapter(mCheckPhotoAdapter);
	}
	
	private void initPresenter(){
		// Here the loading layout is passed in, so initView must run before initPresenter, as
		// onCreateView does.
		NetBaseView netBaseView = new NetBaseView(mDataLoadingLayout) {
			@Override
			public boolean isCurrentEmptyData() {
				return true;
			}
			@Override
			public void showDataLoadFinish(boolean flag) {
			}
		};
		mCheckPhotoPresenter = new CheckPhotoPresenter(ClassName,netBaseView, this);
		// The fetch starts as soon as the view is built; ids not yet set by setParams are sent as
		// null.
		mCheckPhotoPresenter.getCheckPhotoInfo(true, mOrderId, mNodeId);
	}

	@Override
	public void showCheckPhotoInfoFailure(boolean flag, String failureMsg) {
	}

	@Override
	public void showCheckPhotoInfoSuccess(boolean flag, List<CheckPhoto> checkPhotoList) {
		// The failure and empty callbacks do nothing, so the list keeps its earlier contents in
		// those cases.
		mCheckPhotoAdapter.setList(checkPhotoList);
	}

	@Override
	public void showCheckPhotoInfoEmpty(boolean flag) {
	}

}
