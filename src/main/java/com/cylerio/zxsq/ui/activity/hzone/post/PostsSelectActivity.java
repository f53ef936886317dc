package com.cylerio.zxsq.ui.activity.hzone.post;

import android.content.Intent;
import android.view.View;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;

/**
 * Asked when the user leaves an unfinished post or diary: answers RESULT_OK with "selected" set
 * to "selected_save", "selected_not_save" or "selected_cancel".
 */
public class PostsSelectActivity extends CopyOfBaseActivity {

    @Override
    public int getContentViewRes() {
        return R.layout.activity_posts_select;
    }

    @Override
    public void initialView() {
        setAnswer(R.id.tv_save_draft, PublishPostsActivity.EXTRA_SELECTED_SAVE);
        setAnswer(R.id.tv_not_save_draft, PublishPostsActivity.EXTRA_SELECTED_NOT_SAVE);
        setAnswer(R.id.tv_cancel, PublishPostsActivity.EXTRA_SELECTED_CANCEL);
    }

    private void setAnswer(int viewId, final String answer) {
        findViewById(viewId).setOnClickListener(new MyOnClickListener(ClassName, answer) {
            @Override
            public void myOnClick(View v) {
                Intent data = new Intent();
                data.putExtra(PublishPostsActivity.EXTRA_SELECTED, answer);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
