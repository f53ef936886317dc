package com.cylerio.zxsq.ui.activity.msgcenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cylerio.common.widget.tablayout.SlidingTabLayout;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseFragmentActivity;
import com.cylerio.zxsq.ui.adapter.hzone.HZoneFragmentPagerAdapter;
import com.cylerio.zxsq.ui.fragment.msgcenter.MessageFragment;
import com.cylerio.zxsq.ui.fragment.msgcenter.RecommendFragment;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: page 0 the notices and recommendations (RecommendFragment), page 1 the user's
 * messages (MessageFragment). The "fragmentTag" extra picks the page shown first (a pushed
 * message opens page 1).
 */
public class MessagesCenterActivity extends CopyOfBaseFragmentActivity {

    private int mFragmentTag;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_messages_center;
    }

    @Override
    public void getIntentExtra(Intent intent) {
        mFragmentTag = intent.getIntExtra("fragmentTag", 0);
    }

    @Override
    public void initialActionBar() {
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        actionBar.setActionBarTitle("消息中心");
        actionBar.setLeftImgBtn(R.drawable.global_back_selector, new MyOnClickListener(ClassName, "back") {
            @Override
            public void myOnClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initialView() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new RecommendFragment());
        fragments.add(new MessageFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new HZoneFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"通知", "消息"}));
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager);
        viewPager.setCurrentItem(mFragmentTag == 1 ? 1 : 0);
    }
}
