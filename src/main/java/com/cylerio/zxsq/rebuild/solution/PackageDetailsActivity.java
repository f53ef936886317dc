package com.cylerio.zxsq.rebuild.solution;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.rebuild.budget.bean.ConstructionItem;
import com.cylerio.zxsq.rebuild.budget.bean.MaterialItem;
import com.cylerio.zxsq.rebuild.solution.adapter.DetailsMaterialItemAdapter;
import com.cylerio.zxsq.rebuild.solution.adapter.DetailsProjectItemsAdapter;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 套餐详情: the package of the quotation row tapped (extra "packageType": "0" standard, "1"
 * upgrade), with its construction items and its main materials in two lists under category
 * headers. The code gives these lists no source, so they start empty.
 */
public class PackageDetailsActivity extends CopyOfBaseActivity {

    private String mPackageType;
    private StickyListHeadersListView mLvProject;
    private StickyListHeadersListView mLvMaterial;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_package_details;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        if (intent != null) {
            mPackageType = intent.getStringExtra("packageType");
        }
    }

    @Override
    public void initialActionBar() {
        setUpBackActionBar("套餐详情");
    }

    @Override
    public void initialView() {
        TextView tvName = (TextView) findViewById(R.id.tv_package_name);
        tvName.setText("1".equals(mPackageType) ? "升级套餐" : "标准套餐");
        mLvProject = (StickyListHeadersListView) findViewById(R.id.lv_project);
        mLvMaterial = (StickyListHeadersListView) findViewById(R.id.lv_material);
        mLvProject.setAdapter(new DetailsProjectItemsAdapter(new ArrayList<ConstructionItem>()));
        mLvMaterial.setAdapter(new DetailsMaterialItemAdapter(new ArrayList<MaterialItem>()));
        findViewById(R.id.tv_tab_project).setOnClickListener(new MyOnClickListener(ClassName, "projectTab") {
            @Override
            public void myOnClick(View v) {
                mLvProject.setVisibility(View.VISIBLE);
                mLvMaterial.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_tab_material).setOnClickListener(new MyOnClickListener(ClassName, "materialTab") {
            @Override
            public void myOnClick(View v) {
                mLvProject.setVisibility(View.GONE);
                mLvMaterial.setVisibility(View.VISIBLE);
            }
        });
    }
}
