/*
 * Lists project standards parsed from a bundled asset file and lets the user book the foreman
 * whose id came in the intent. onCreate sets the layout, then the action bar, then the list; the
 * submit bar hands the foreman id to the appointment screen.
 */
package com.cylerio.zxsq.ui.activity.foreman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.http.bean.foreman.ForemanToOrder;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.http.bean.solution.StandardProject;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.adapter.foreman.ForemanStandardListAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.FileUtil;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

public class ForemanStandardListActivity extends CopyOfBaseActivity {


    private ListView mListView;

    private ForemanStandardListAdapter mStandardProjectAdapter;

    /**
     * Filled once in initView from the "StandardProject" asset JSON and handed to the adapter.
     */
    private List<StandardProject> mStandardProjectList;
    private CommonActionBar mCommonActionBar;
    /**
     * Foreman id from the "foreman_id" extra; it is the only foreman data sent with the booking.
     */
    private String mForemanId;
    private LinearLayout mLlSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the init methods, since their findViewById calls need the views
        // to exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreman_standard_list);
        initActionBar();
        initView();
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_foreman_standard_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getIntentExtra(Intent intent) {
        super.getIntentExtra(intent);
        // Assumes the launching intent carries extras; a null getExtras() would throw here.
        mForemanId = getIntent().getExtras().getString("foreman_id");
    }

    private void initActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("工程标准");
        mCommonActionBar.setLeftImgBtn(R.drawable.global_back_selector,
                new MyOnClickListener(ClassName, "back") {
                    @Override
                    public void myOnClick(View v) {
                        finish();
                    }
                });
    }

    private void initView() {
        mLlSubmit= (LinearLayout) findViewById(R.id.ll_submit);
        mListView = (ListView) findViewById(R.id.x_list_view);
        String parseStr = FileUtil.getFromAssets(this, "StandardProject");
        // fastjson parses the asset text as a JSON array into StandardProject objects.
        mStandardProjectList = JSON.parseArray(parseStr, StandardProject.class);

        // Image loading pauses while the list scrolls and while it flings, and resumes when the
        // list stops.
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mStandardProjectAdapter = new ForemanStandardListAdapter(this);
        mStandardProjectAdapter.setList(mStandardProjectList);
        mListView.setAdapter(mStandardProjectAdapter);
        mLlSubmit.setOnClickListener(new MyOnClickListener(ClassName,"submit") {
            @Override
            public void myOnClick(View v) {
                construction();
            }
        });
    }

    private void construction() {
        Bundle bundle = new Bundle();
        // The booking screen reads the foreman to book under "foreman".
        ForemanToOrder foreman = new ForemanToOrder();
        // Only the id is set; the avatar, name and rank stay at whatever ForemanToOrder defaults
        // to.
        foreman.setForeman_id(mForemanId);
        bundle.putSerializable("foreman", foreman);
        // Tags the booking with the "app_showcase_list" source for the appointment screen.
        bundle.putString("order_source_name","app_showcase_list");
        ActivityUtil.goToAppointment(this, bundle,false);

    }
}
