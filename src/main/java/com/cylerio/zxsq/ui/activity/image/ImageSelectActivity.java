package com.cylerio.zxsq.ui.activity.image;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pictures on the device. With the "more" extra the user picks up to 9 minus
 * "selected-image-count" of them and 完成 returns their paths as "image_more" (ArrayList of
 * String); without it one tap returns that picture as "image-path" and "image-path-uri".
 */
public class ImageSelectActivity extends CopyOfBaseActivity {

    private static final int MAX_IMAGES = 9;

    private boolean mMore;
    private int mMaxCount;
    private final List<String> mImages = new ArrayList<String>();
    private final ArrayList<String> mSelected = new ArrayList<String>();
    private BaseAdapter mAdapter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_image_select;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mMore = intent.getBooleanExtra("more", false);
        mMaxCount = MAX_IMAGES - intent.getIntExtra("selected-image-count", 0);
    }

    @Override
    public void initialActionBar() {
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle("选择图片");
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "back") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
        if (mMore) {
            actionBar.setRightTxtBtn("完成", new MyOnClickListener(ClassName, "finishSelect") {
                @Override
                public void myOnClick(View v) {
                    if (mSelected.isEmpty()) {
                        finish();
                        return;
                    }
                    Intent data = new Intent();
                    data.putExtra("image_more", mSelected);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }
    }

    @Override
    public void initialView() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mImages.add(cursor.getString(0));
            }
            cursor.close();
        }
        final int size = UiUtil.getScreenWidth(this) / 3;
        GridView gridView = (GridView) findViewById(R.id.gridview_images);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public String getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(ImageSelectActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                String path = getItem(position);
                ImageLoader.getInstance().displayImage("file://" + path, imageView);
                imageView.setAlpha(mSelected.contains(path) ? 0.4f : 1f);
                return imageView;
            }
        };
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mImages.get(position);
                if (!mMore) {
                    Intent data = new Intent();
                    data.putExtra("image-path", path);
                    data.putExtra("image-path-uri", Uri.fromFile(new File(path)));
                    setResult(RESULT_OK, data);
                    finish();
                } else if (mSelected.contains(path)) {
                    mSelected.remove(path);
                    mAdapter.notifyDataSetChanged();
                } else if (mSelected.size() < mMaxCount) {
                    mSelected.add(path);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToastMsg("最多选择" + MAX_IMAGES + "张图片");
                }
            }
        });
    }
}
