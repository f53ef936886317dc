package com.cylerio.zxsq.ui.activity.company;

import android.view.View;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.utils.ActivityUtil;

/**
 * The decoration companies' free booking: the button opens the booking with this screen's extras
 * (order_source_name names where the user came from).
 */
public class CompanyListActivity extends CopyOfBaseFragmentActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    public void initActionBar() {
        setUpBackActionBar("装修公司");
    }

    @Override
    public void initViews() {
        findViewById(R.id.btn_submit).setOnClickListener(new MyOnClickListener(ClassName, "booking") {
            @Override
            public void myOnClick(View v) {
                ActivityUtil.goToAppointment(CompanyListActivity.this, getIntent().getExtras(), false);
            }
        });
    }
}
