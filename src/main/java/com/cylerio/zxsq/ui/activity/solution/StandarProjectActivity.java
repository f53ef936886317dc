package com.cylerio.zxsq.ui.activity.solution;

import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.StandardProject;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.solution.StandardProjectAdapter;
import com.cylerio.zxsq.utils.FileUtil;

/**
 * 标准工艺: the standard project list, read from the asset "StandardProject" (a JSON array of
 * StandardProject), as ForemanStandardListActivity reads it.
 */
public class StandarProjectActivity extends CopyOfBaseActivity {

    private StandardProjectAdapter mAdapter;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_standar_project;
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("标准工艺");
    }

    @Override
    public void initialView() {
        ListView listView = (ListView) findViewById(R.id.lv);
        mAdapter = new StandardProjectAdapter(this);
        String parseStr = FileUtil.getFromAssets(this, "StandardProject");
        mAdapter.setList(JSON.parseArray(parseStr, StandardProject.class));
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        mAdapter.clear();
        super.onDestroy();
    }
}
