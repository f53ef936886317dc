package com.cylerio.zxsq.ui.activity.company;

import android.content.Intent;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;

/**
 * A company's album: AlbumFragment for the extras company_id and album_type (ints), under the
 * title "title".
 */
public class CompanyAlbumActivity extends CopyOfBaseFragmentActivity {

    private int mCompanyId;
    private int mAlbumType;
    private String mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_album;
    }

    @Override
    public void handleIntent(Intent intent) {
        mCompanyId = intent.getIntExtra("company_id", -1);
        mAlbumType = intent.getIntExtra("album_type", 0);
        mTitle = intent.getStringExtra("title");
    }

    @Override
    public void initActionBar() {
        setUpBackActionBar(mTitle == null ? "公司相册" : mTitle);
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new AlbumFragment(mCompanyId, mAlbumType)).commit();
    }

    /** The page name its album reports image taps under. */
    public String getPageName() {
        return pageName;
    }
}
