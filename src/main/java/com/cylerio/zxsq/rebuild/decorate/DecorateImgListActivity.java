package com.cylerio.zxsq.rebuild.decorate;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.hzone.effect.EffectImg;
import com.cylerio.zxsq.http.bean.hzone.effect.EffectImgList;
import com.cylerio.zxsq.rebuild.decorate.adapter.EffectImgListAdapter;
import com.cylerio.zxsq.rebuild.decorate.contract.IEffectImgContract;
import com.cylerio.zxsq.rebuild.decorate.presenter.EffectImgPresenter;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.utils.EffectImgDownLoad;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

/**
 * The effect images of the album "album_id", titled with the album's name. A
 * long press on an image saves it.
 */
public class DecorateImgListActivity extends CopyOfBaseFragmentActivity implements IEffectImgContract.IView {

    private String mAlbumId;
    private CommonActionBar mActionBar;
    private DataLoadingLayout mLoadingLayout;
    private EffectImgListAdapter mAdapter;
    private EffectImgPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_img_list;
    }

    @Override
    public void handleIntent(Intent intent) {
        mAlbumId = intent.getStringExtra("album_id");
    }

    @Override
    public void initActionBar() {
        mActionBar = setUpBackActionBar("效果图");
    }

    @Override
    public void initViews() {
        mLoadingLayout = (DataLoadingLayout) findViewById(R.id.data_loading_layout);
        ListView listView = (ListView) findViewById(R.id.listview);
        mAdapter = new EffectImgListAdapter(this, null);
        listView.setAdapter(mAdapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                EffectImg img = (EffectImg) mAdapter.getItem(position);
                new EffectImgDownLoad(DecorateImgListActivity.this).execute(img.getImg_url());
                return true;
            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new EffectImgPresenter(this, mLoadingLayout);
        mPresenter.getEffectImg(this, mAlbumId, NewBuryUtil.getMachineId());
    }

    @Override
    public void onEffectImgSuccess(EffectImgList imgList) {
        if (!TextUtils.isEmpty(imgList.getAlbum_name())) {
            mActionBar.setActionBarTitle(imgList.getAlbum_name());
        }
        mAdapter.setList(imgList.getList());
    }

    @Override
    public void onEffectImgFailure(int code, String error) {
        showToastMsg(error);
    }
}
