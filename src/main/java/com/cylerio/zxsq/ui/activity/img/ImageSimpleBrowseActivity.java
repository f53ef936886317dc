package com.cylerio.zxsq.ui.activity.img;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pages through the images of the "image_urls" extra, starting at the "position" extra (0 when
 * absent). A tap on an image closes the screen.
 */
public class ImageSimpleBrowseActivity extends CopyOfBaseActivity {

    private ArrayList<String> mImageUrls;
    private int mPosition;
    private ViewPager mViewPager;
    private TextView mTvIndex;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_image_simple_browse;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mImageUrls = intent.getStringArrayListExtra("image_urls");
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<String>();
        }
        mPosition = intent.getIntExtra("position", 0);
    }

    @Override
    public void initialView() {
        mTvIndex = (TextView) findViewById(R.id.tv_image_browse_index);
        mViewPager = (ViewPager) findViewById(R.id.vp_image_browse);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageSimpleBrowseActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoader.getInstance().displayImage(mImageUrls.get(position), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        if (mPosition >= 0 && mPosition < mImageUrls.size()) {
            mViewPager.setCurrentItem(mPosition, false);
        }
        showIndex(mViewPager.getCurrentItem());
    }

    /** Shows "n/total" for the page shown, e.g. "2/5". */
    private void showIndex(int position) {
        mTvIndex.setText(mImageUrls.isEmpty() ? "" : (position + 1) + "/" + mImageUrls.size());
    }
}
