package com.cylerio.zxsq.ui.activity.citylist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.site.SiteInfo;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities that have an open site. A tap returns RESULT_OK with the site's city name as "city".
 */
public class CityListActivity extends CopyOfBaseFragmentActivity {

    private List<String> mCities = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initActionBar() {
        setUpBackActionBar("选择城市");
    }

    @Override
    public void initViews() {
        List<SiteInfo> sites = ZxsqApplication.getInstance().getmListSiteInfo();
        if (sites != null) {
            for (SiteInfo site : sites) {
                mCities.add(site.getSite_name());
            }
        }
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mCities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("city", mCities.get(position));
                ActivityUtil.backWithResult(CityListActivity.this, Activity.RESULT_OK, bundle);
            }
        });
    }
}
