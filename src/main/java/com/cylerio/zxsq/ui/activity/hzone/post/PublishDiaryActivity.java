/*
 * Screen for composing a diary post: free text, up to nine images in a grid, one to three diary
 * tags and one stage, with a draft kept under the file key "postsDiarysave". The grid list keeps
 * the picked images followed by an "image_in_drawable" add-placeholder while there is room, and
 * the picker result, the delete handler and the upload loop each check for that trailing
 * placeholder. Tag and stage options are fetched from the server each time their label is tapped,
 * and are chosen in full-screen popups that edit the shared selection lists. Submitting checks the
 * text, tags and stage, uploads the images one after another through BizService's upload manager,
 * collects the returned URLs, and then posts everything to addDiary.do, clearing the draft on
 * success. Leaving with input present opens PostsSelectActivity, whose answer decides whether the
 * draft is saved, discarded, or the user stays.
 */
package com.cylerio.zxsq.ui.activity.hzone.post;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.config.PreferenceConfig;
import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.Ajax;
import com.cylerio.zxsq.http.HttpClientApi;
import com.cylerio.zxsq.http.bean.hzone.post.HZoneTags;
import com.cylerio.zxsq.http.bean.hzone.post.ImageInfo;
import com.cylerio.zxsq.http.bean.hzone.post.PostTag;
import com.cylerio.zxsq.http.bean.hzone.post.PostsSave;
import com.cylerio.zxsq.http.task.hzone.post.GetDiaryTagsTasks;
import com.cylerio.zxsq.http.task.upload.BizService;
import com.cylerio.zxsq.listener.MyOnClickListener;
import com.cylerio.zxsq.listener.MyOnItemClickListener;
import com.cylerio.zxsq.ui.activity.base.CopyOfBaseActivity;
import com.cylerio.zxsq.ui.activity.image.ImageSelectActivity;
import com.cylerio.zxsq.ui.adapter.hzone.post.postsAdapter;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.DensityUtil;
import com.cylerio.zxsq.utils.FileUtil;
import com.cylerio.zxsq.utils.ImageUtil;
import com.cylerio.zxsq.utils.LogUtil;
import com.cylerio.zxsq.utils.UiUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.widget.actionbar.CommonActionBar;
import com.cylerio.zxsq.widget.hZonePostTag.Tag;
import com.cylerio.zxsq.widget.hZonePostTag.TagListView;
import com.cylerio.zxsq.widget.hZonePostTag.TagView;
import com.lgmshare.http.netroid.RequestParams;
import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.PhotoUploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the whole compose state in fields shared by the view callbacks, the HTTP callbacks and the
 * upload callbacks; upload results are reposted through mHandler before they touch these fields.
 */
public class PublishDiaryActivity extends CopyOfBaseActivity {// 写日记

    /**
     * Message.what handled by mHandler, which is handed to postsAdapter; arg1 carries the grid
     * position to remove. It equals REQ_SELECT_IMAGE, but one is a message code and the other a
     * request code, so they never meet.
     */
    public static final int WHAT_DELETE_SELECTED_IMG = 1;
    /**
     * Request codes matched in onActivityResult: the image picker and the save-or-discard prompt.
     */
    private static final int REQ_SELECT_IMAGE = 1;
    private static final int REQ_IF_SAVE = 2;
    /**
     * Key of the string extra in PostsSelectActivity's result; its value is compared against the
     * three constants below to choose between staying, saving the draft and discarding it.
     */
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_SELECTED_SAVE = "selected_save";
    public static final String EXTRA_SELECTED_CANCEL = "selected_cancel";
    public static final String EXTRA_SELECTED_NOT_SAVE = "selected_not_save";

    private EditText mEtContent;
    private GridView mGridView;
    private ScrollView mScrollView;
    /**
     * Pixel side of one grid cell, computed in initScale and passed to postsAdapter; cells are
     * square, so the height is set to the same value.
     */
    private int mImgAdapterItemWidth;
    private int mImgAdapterItemHeight;
    /**
     * Grid model: picked images in order, then one "image_in_drawable" placeholder while fewer
     * than nine images are held. Every picker step removes one entry before adding one, and
     * re-adds the placeholder only below nine, so that path keeps the list at nine entries at
     * most.
     */
    private List<ImageInfo> mListImgInfos;
    /**
     * Snapshot of mEtContent taken just before it is checked, saved or sent; PublishPosts sends
     * this snapshot, not the live field.
     */
    private String mContent;
    /**
     * Upload cursor: photoUploadToTencentCloud increments it before starting a task, so while an
     * upload runs it is both the 1-based number shown in the wait dialog and the list index of the
     * next entry to upload.
     */
    public int mImageNumber = 0;
    /**
     * Remote URLs returned by the successful uploads of the current submit, in upload order;
     * failed uploads add nothing, so PublishPosts sends only what succeeded.
     */
    public ArrayList<String> mImageSucecessList;
    private TextView mTv_diary_tag;
    private TextView mTvStage;
    /**
     * Both popups are built anew by initDiaryTagsView and initStageTagsView after each successful
     * fetch.
     */
    private PopupWindow mDiaryTagPopupWindow;
    private PopupWindow mStageTagPopupWindow;
    private View popupwindowDiaryTagsView;
    private View popupwindowStageTagsView;
    private CommonActionBar mCommonActionBar;
    private TextView tvSelectedTag;
    private TagListView tlvAllHotTag;
    private TagListView tlvAllStageHotTag;
    /**
     * Capped at three by the hot-tag click handler; initData may replace the whole list with the
     * one read from the draft.
     */
    private List<Tag> mDiarySelectedTags = new ArrayList<Tag>();// 选中的标签
    /**
     * Hot tags not yet selected, shown in the popup's lower list; a click moves a tag between this
     * list and mDiarySelectedTags.
     */
    private List<Tag> mAllDiaryHotTags = new ArrayList<Tag>();

    /**
     * Chosen stage; the stage click handler clears the list before adding, so a click leaves one
     * tag, and PublishPosts sends entry 0 as zx_node.
     */
    private List<Tag> mStageSelectedTags = new ArrayList<Tag>();


    private postsAdapter mPostsAdapter;
    /**
     * Created on the activity's thread; handles WHAT_DELETE_SELECTED_IMG messages and also runs
     * the Runnables that the upload listener posts, so list changes and the next upload start from
     * this thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DELETE_SELECTED_IMG: {
                    int position = msg.arg1;
                    // Nine entries means either nine images with no placeholder or eight images
                    // plus the placeholder. Example: nine images, delete index 3, leaves eight
                    // images with addCount 0, so a placeholder is appended and the list is nine
                    // entries again; with eight images plus placeholder, deleting an image leaves
                    // addCount 1 and nothing is appended.
                    if (mListImgInfos.size() == 9) {// 点满了会删除时，需要加上添加按钮
                        mListImgInfos.remove(position);
                        int addCount = 0;
                        for (int i = 0; i < mListImgInfos.size(); i++) {
                            ImageInfo imageInfo = mListImgInfos.get(i);
                            if (imageInfo.getImgType().equals("image_in_drawable")) {
                                addCount++;
                            }
                        }
                        if (addCount == 0) {
                            ImageInfo mLastImageInfo = new ImageInfo("image_in_drawable",
                                    "drawable://2130838145", String.valueOf(R.drawable.ic_posts_add));
                            mListImgInfos.add(mLastImageInfo);
                        }
                    } else {
                        // Below nine entries the placeholder is already last under the list rule,
                        // so a plain removal keeps it.
                        mListImgInfos.remove(position);
                    }
                    // Hands the changed list back to the adapter so the grid redraws.
                    mPostsAdapter.setList(mListImgInfos);
                    break;
                }

            }
        }
    };
    private TextView mTvTags;
    /**
     * Stage options parsed from getNodeList.do, refilled on each non-empty response and displayed
     * by initStageTagsView.
     */
    private List<Tag> mStageTagList=new ArrayList<Tag>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initScale and initData use mScrollView, mEtContent, mGridView and the tag labels, so
        // those fields must already be assigned when they run; initUploadSign must run before any
        // submit, because uploads go through BizService's upload manager.
        super.onCreate(savedInstanceState);
        initScale();
        initData();
        initUploadSign();
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_publish_diary;
    }

    @Override
    public void initialActionBar() {
        mCommonActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mCommonActionBar.setActionBarTitle("写日记");
        mCommonActionBar.setLeftBtn(R.string.diary_cancel, new MyOnClickListener(ClassName, "cancel") {
            @Override
            public void myOnClick(View v) {
                mContent = mEtContent.getText().toString();
                // Leaves at once only when there is no text, the image list holds at most the
                // placeholder, and no diary tag is chosen; the stage selection is not part of this
                // check, while onBackPressed does include it.
                if (TextUtils.isEmpty(mContent) && (mListImgInfos == null || mListImgInfos.size() <= 1)
                        && mDiarySelectedTags.size() <= 0) {
                    finish();
                } else {
                    // The user's choice returns in onActivityResult under REQ_IF_SAVE.
                    ActivityUtil.next(PublishDiaryActivity.this, PostsSelectActivity.class, null, REQ_IF_SAVE, -1, -1);
                }
            }
        });
        mCommonActionBar.setRightTxtBtn(R.string.diary_submit, new MyOnClickListener(ClassName, "submit") {
            @Override
            public void myOnClick(View v) {
                PublishTextAndPhotos();
            }
        });
    }

    @Override
    public void initialView() {
        mEtContent = (EditText) findViewById(R.id.et_content);
        mGridView = (GridView) findViewById(R.id.gridview_images);
        mScrollView = (ScrollView) findViewById(R.id.sc_content);
        mTvStage= (TextView) findViewById(R.id.tv_stage);
        mTvStage.setOnClickListener(new MyOnClickListener(ClassName,"selectStage") {
            @Override
            public void myOnClick(View v) {
                // Kept disabled until the fetch fails, returns nothing, or the popup is dismissed,
                // so repeated taps do not start another request while one is pending or the popup
                // is open.
                mTvStage.setEnabled(false);
                hideSoftInput(v);
                htppForStageTagData();

            }
        });
        //日记标签
        mTv_diary_tag = (TextView) findViewById(R.id.tv_diary_tag);
        mTv_diary_tag.setOnClickListener(new MyOnClickListener(ClassName, "selectTags") {
            @Override
            public void myOnClick(View v) {
                // Same guard as the stage label: re-enabled on failure, on an empty response, or
                // when the popup's finish icon is tapped.
                mTv_diary_tag.setEnabled(false);
                hideSoftInput(v);
                httpForDiaryTagData();
            }
        });
    }

    //获取阶段的tag
    private void htppForStageTagData() {
        // Posts with empty params and reads the body as a Map whose "items" entry is a list of
        // maps carrying "id" and "name".
        Ajax.Ajax(getApplicationContext(), "", HttpClientApi.CIRCLE_BASE_URL + "/index/Diary/getNodeList.do", Map.class, new AbstractHttpResponseHandler<Map>() {
            @Override
            public void onSuccess(Map result) {
                if (result != null && result.get("items") != null) {

                       List<Map> list = (List<Map>) result.get("items");
                        if (list.size() > 0) {
                            mStageTagList.clear();
                            for (Map itemMap : list) {
                                Tag tag = new Tag();
                                // Missing id or name becomes an empty string instead of the text
                                // "null".
                                tag.setId(itemMap.get("id") == null ? "" : itemMap.get("id").toString());
                                tag.setTitle(itemMap.get("name") == null ? "" : itemMap.get("name").toString());
                                mStageTagList.add(tag);
                            }

                            // Returning here leaves the label disabled; the popup's dismiss
                            // handler re-enables it.
                            initStageTagsView();
                            return;
                        }

                }
                // Reached when the response is null, has no "items", or lists nothing; no popup is
                // shown, so the label must be re-enabled here.
                mTvStage.setEnabled(true);

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Hides a popup view left from an earlier fetch, if one exists.
                if (popupwindowStageTagsView != null) {
                    popupwindowStageTagsView.setVisibility(View.GONE);
                }
                mTvStage.setEnabled(true);
            }
        });
    }
    /**
     * True for null or for an object whose toString is empty; it does not look inside a map.
     */
    public boolean isMapParamEmpty(Object map) {
        return map == null || map.toString().equals("");
    }

    private void httpForDiaryTagData() {
        // 标签
        GetDiaryTagsTasks getDiaryTagsTasks = new GetDiaryTagsTasks(ClassName, "diary_key");
        // onStart shows the wait dialog and onFinish hides it, so the dialog brackets the whole
        // request.
        getDiaryTagsTasks.setCallBack(new AbstractHttpResponseHandler<HZoneTags>() {
            @Override
            public void onStart() {
                showWaitDialog("正在请求标签列表，请稍后...");
            }

            @Override
            public void onSuccess(HZoneTags result) {
                if (result != null && result.getDiary_key() != null && result.getDiary_key().size() > 0) {
                    // Must run before tlvAllHotTag.setTags below, because it assigns tlvAllHotTag
                    // and shows the popup with the current selection.
                    initDiaryTagsView();
                    mAllDiaryHotTags.clear();
                    // 返回的所有标签列表，对比已选择标签，已选择的标签从所有标签中去掉,显示剩下的数据
                    if (result.getDiary_key() != null) {
                        List<PostTag> list = result.getDiary_key();
                        for (PostTag postTag : list) {
                            Tag tag = new Tag();
                            tag.setId(postTag.getTag_id());
                            tag.setTitle(postTag.getTag_name());
                            mAllDiaryHotTags.add(tag);
                        }
                        // Drops hot tags whose id matches a selected one. Example: hot ids {1, 2,
                        // 3} with id 2 selected leaves {1, 3}.
                        if (mDiarySelectedTags.size() > 0) {
                            ArrayList<Tag> newTagList = new ArrayList<Tag>();
                            for (Tag allTag : mAllDiaryHotTags) {
                                int count = 0;
                                for (Tag tagDelete : mDiarySelectedTags) {
                                    if (tagDelete.getId().equals(allTag.getId())) {
                                        count++;
                                    }
                                }
                                if (count == 0) {
                                    newTagList.add(allTag);
                                }
                            }
                            // Replaces the field reference; the popup's click listeners read the
                            // field when clicked, so they work on the filtered list.
                            mAllDiaryHotTags = newTagList;
                        }

                        tlvAllHotTag.setTags(mAllDiaryHotTags);
                    }
                } else {
                    // Empty or null result: no popup is built, so the label is re-enabled.
                    mTv_diary_tag.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (popupwindowDiaryTagsView != null) {
                    popupwindowDiaryTagsView.setVisibility(View.GONE);
                }
                // On failure the server message is toasted and the label is re-enabled for another
                // try.
                showToastMsg(strMsg);
                mTv_diary_tag.setEnabled(true);
            }

            @Override
            public void onFinish() {
                hideWaitDialog();
            }
        });
        getDiaryTagsTasks.send();
    }

    /**
     * Builds the label text from List.toString, which renders as "[A, B]", by cutting the first
     * and last characters to give "A, B"; each item's text comes from Tag.toString. With no
     * selection it returns the "add tag (required)" prompt.
     */
    private String tagList2String() {
        String s;
        if (mDiarySelectedTags.size() > 0) {
            String result = mDiarySelectedTags.toString();
            s = result.substring(1, result.length() - 1);
        } else {
            s = "添加标签（必选）";
        }

        return s;
    }

    /**
     * Reuses the diary tag popup layout for the stage choice: the finish icon and the
     * selected-tags section are hidden, leaving only the list of options.
     */
    private void initStageTagsView() {//日记阶段
        popupwindowStageTagsView = View.inflate(this, R.layout.popupwindow_diary_tags, null);
        // Tapping anywhere on the popup's root view dismisses it and re-enables the stage label;
        // the tag click handler below reaches the same path through performClick.
        popupwindowStageTagsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStageTagPopupWindow != null) {
                    mStageTagPopupWindow.dismiss();
                    mTvStage.setEnabled(true);
                }
            }
        });
        ImageView iv_finish = (ImageView) popupwindowStageTagsView.findViewById(R.id.iv_finish);
        iv_finish.setVisibility(View.GONE);
        LinearLayout llSelectedTags = (LinearLayout) popupwindowStageTagsView.findViewById(R.id.ll_selected_tags);
        llSelectedTags.setVisibility(View.GONE);
        // 所有热门标签
        LinearLayout llAllHotTag = (LinearLayout) popupwindowStageTagsView.findViewById(R.id.ll_all_hot_tag);
        // Both variables refer to the same LayoutParams object, so the top margin of 100dp, the
        // weight of 0 and the wrap_content height all land on llAllHotTag.
        LinearLayout.LayoutParams llAllHotTagParam = (LinearLayout.LayoutParams) llAllHotTag.getLayoutParams();
        llAllHotTagParam.topMargin = DensityUtil.dip2px(this, 100);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llAllHotTag.getLayoutParams();
        layoutParams.weight = 0;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout llAllHotTagTitle = (LinearLayout) llAllHotTag.findViewById(R.id.ll_all_hot_tag_title);
        TextView tvAllTagTitle = (TextView) llAllHotTagTitle.getChildAt(1);
        tvAllTagTitle.setText("选择阶段(单选)");
        tlvAllStageHotTag = (TagListView) llAllHotTag.findViewById(R.id.tlv_all_tags);
        // Example: a 1080px screen at a density of 3 gives 1080 - 60 = 1020px for average mode.
        int tagListViewWith = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 20);// 20为标签在日记中的左右边距
        tlvAllStageHotTag.setAverageMode(true, tagListViewWith);
        tlvAllStageHotTag.setTags(mStageTagList);
        final int radis = DensityUtil.dip2px(getApplicationContext(), 5);
        // The rounded background needs the title's measured width and height, so it is built in
        // the first layout pass and the listener then removes itself so this runs once.
        llAllHotTagTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                llAllHotTagTitle.setBackgroundDrawable(ImageUtil.createCustomCornerBackground(llAllHotTagTitle.getWidth(), llAllHotTagTitle.getHeight(), Color.parseColor("#f44f3c"),
                        new int[]{radis, radis, 0, 0}, true, false));
                llAllHotTagTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        tlvAllStageHotTag.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // Single choice: clearing first makes a click replace the previous stage instead
                // of adding to it.
                mStageSelectedTags.clear();
                mStageSelectedTags.add(tag);
                if (mStageSelectedTags.size() > 0) {
                    // The chosen Tag is also stored as the view tag on mTvStage, alongside the
                    // title shown as its text.
                    mTvStage.setTag(mStageSelectedTags.get(0));
                    mTvStage.setText(mStageSelectedTags.get(0).getTitle());
                }
                // Reuses the root view's click handler to dismiss the popup and re-enable the
                // label.
                popupwindowStageTagsView.performClick();

            }
        });


        // Sized to the window's decor view and shown at the bottom, anchored to the action bar;
        // outside touches are set not to dismiss it.
        mStageTagPopupWindow = new PopupWindow(popupwindowStageTagsView, getWindow().getDecorView().getWidth(),
                getWindow().getDecorView().getHeight());
        mStageTagPopupWindow.setOutsideTouchable(false);
        mStageTagPopupWindow.setAnimationStyle(R.style.PopupwindowAnimInBottom);
        mStageTagPopupWindow.showAtLocation(mCommonActionBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Diary tag popup: an upper section with the chosen tags in delete mode and a "n/3" counter, a
     * lower section with the remaining hot tags. Built anew on each successful fetch.
     */
    private void initDiaryTagsView() {
        popupwindowDiaryTagsView = View.inflate(this, R.layout.popupwindow_diary_tags, null);
        ImageView iv_finish = (ImageView) popupwindowDiaryTagsView.findViewById(R.id.iv_finish);
        iv_finish.setImageResource(R.drawable.icon_stage_sure);
        // 已选择的标签
        LinearLayout llSelectedTags = (LinearLayout) popupwindowDiaryTagsView.findViewById(R.id.ll_selected_tags);
        LinearLayout llSelectedTagTitle = (LinearLayout) llSelectedTags.findViewById(R.id.ll_selected_tags_title);
        tvSelectedTag = (TextView) popupwindowDiaryTagsView.findViewById(R.id.tv_selected_tag_title);
        tvSelectedTag.setText("已添加的标签（" + mDiarySelectedTags.size() + "/3）");
        final TagListView tlvSelectedTag = (TagListView) llSelectedTags.findViewById(R.id.tlv_selected);
        tlvSelectedTag.setDeleteMode(true);
        tlvSelectedTag.setTags(mDiarySelectedTags);
        // 所有热门标签
        LinearLayout llAllHotTag = (LinearLayout) popupwindowDiaryTagsView.findViewById(R.id.ll_all_hot_tag);
        LinearLayout llAllHotTagTitle = (LinearLayout) llAllHotTag.findViewById(R.id.ll_all_hot_tag_title);
        tlvAllHotTag = (TagListView) llAllHotTag.findViewById(R.id.tlv_all_tags);
        final int radis = DensityUtil.dip2px(getApplicationContext(), 5);
        // The finish icon is the only close path in this popup; it re-enables the label and writes
        // the current selection into it through tagList2String.
        iv_finish.setOnClickListener(new MyOnClickListener(ClassName, "closeSelectDiaryTags") {
            @Override
            public void myOnClick(View v) {
                if (mDiaryTagPopupWindow != null) {
                    mDiaryTagPopupWindow.dismiss();
                    mTv_diary_tag.setEnabled(true);
                    mTv_diary_tag.setText(tagList2String());
                }
            }
        });
        // Same one-time rounded background as in the stage popup, in a different colour, for the
        // selected-tags title.
        llSelectedTagTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                llSelectedTagTitle.setBackgroundDrawable(ImageUtil.createCustomCornerBackground(llSelectedTagTitle.getWidth(), llSelectedTagTitle.getHeight(), Color.parseColor("#20becb"),
                        new int[]{radis, radis, 0, 0}, true, false));
                llSelectedTagTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        tlvSelectedTag.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {// 点击已添加的标签：删除，添加到所有标签中，
                // Moves the tapped tag back to the hot list and refreshes both lists and the
                // counter.
                mAllDiaryHotTags.add(tag);
                mDiarySelectedTags.remove(tag);
                tvSelectedTag.setText("已添加的标签（" + mDiarySelectedTags.size() + "/3）");
                tlvSelectedTag.setTags(mDiarySelectedTags);
                tlvAllHotTag.setTags(mAllDiaryHotTags);
            }
        });

        llAllHotTagTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                llAllHotTagTitle.setBackgroundDrawable(ImageUtil.createCustomCornerBackground(llAllHotTagTitle.getWidth(), llAllHotTagTitle.getHeight(), Color.parseColor("#f44f3c"),
                        new int[]{radis, radis, 0, 0}, true, false));
                llAllHotTagTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        tlvAllHotTag.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // A fourth selection is ignored, which keeps the "n/3" counter at three at most.
                if (mDiarySelectedTags.size() == 3)
                    return;
                // Moves the tag from the hot list to the selection, then redraws both lists and
                // the counter.
                mDiarySelectedTags.add(tag);
                mAllDiaryHotTags.remove(tag);
                tvSelectedTag.setText("已添加的标签（" + mDiarySelectedTags.size() + "/3）");
                tlvSelectedTag.setTags(mDiarySelectedTags);
                tlvAllHotTag.setTags(mAllDiaryHotTags);
            }
        });
        // Shown the same way as the stage popup: full decor-view size, at the bottom, outside
        // touches not dismissing.
        mDiaryTagPopupWindow = new PopupWindow(popupwindowDiaryTagsView, getWindow().getDecorView().getWidth(),
                getWindow().getDecorView().getHeight());
        mDiaryTagPopupWindow.setOutsideTouchable(false);
        mDiaryTagPopupWindow.setAnimationStyle(R.style.PopupwindowAnimInBottom);
        mDiaryTagPopupWindow.showAtLocation(mCommonActionBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initScale() {
        int mScreenWidth = UiUtil.getScreenWidth(this);// 屏幕的宽
        int mScrrenHeight = UiUtil.getScreenHeight(this);// 屏幕的高
        // Three square cells per row after the horizontal margins. Example: a 1080px screen at a
        // density of 3 gives (1080 - 270 - 72 - 48) / 3 = 230px per cell.
        mImgAdapterItemWidth = (mScreenWidth - UiUtil.dp2px(this, 90) - 3 * UiUtil.dp2px(this, 8) - 2
                * UiUtil.dp2px(this, 8)) / 3;
        mImgAdapterItemHeight = mImgAdapterItemWidth;
        // The scroll area receives what remains of the screen after fixed blocks and three rows of
        // cells. Example: 1920px tall at a density of 3 gives 1920 - 456 - 690 - 48 - 75 = 651px.
        int mEtContentHeight = mScrrenHeight - UiUtil.dp2px(this, 152) - 3 * mImgAdapterItemHeight
                - UiUtil.dp2px(this, 16) - UiUtil.dp2px(this, 25);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = mEtContentHeight;
        mScrollView.setLayoutParams(lp);
    }

    private void initData() {
        if (mListImgInfos == null) {
            mListImgInfos = new ArrayList<ImageInfo>();
        }
        // The placeholder is added first, so a fresh screen shows just the add button; a restored
        // draft may replace the list below.
        ImageInfo mLastImageInfo = new ImageInfo("image_in_drawable", "drawable://2130838145",
                String.valueOf(R.drawable.ic_posts_add));
        mListImgInfos.add(mLastImageInfo);

        // Reads the draft written by onSaveInstanceState or by the save choice; the title is read
        // but never used.
        PostsSave postsSave = (PostsSave) FileUtil.readFile(this, "postsDiarysave");
        if (postsSave != null) {
            @SuppressWarnings("unused")
            String title = postsSave.getTitle();
            String content = postsSave.getContent();
            List<ImageInfo> imgInfos = postsSave.getImgInfos();
            List<Tag> tagInfo = postsSave.getTagInfo();
            List<Tag> stageInfo = postsSave.getStageInfo();
            if (!TextUtils.isEmpty(content)) {
                mEtContent.setText(content);
            }
            // More than one entry means at least one real image besides the placeholder; a draft
            // holding only the placeholder keeps the fresh list.
            if (imgInfos != null && imgInfos.size() > 1) {
                mListImgInfos = imgInfos;
            }
            if (tagInfo != null && tagInfo.size() > 0) {
                mDiarySelectedTags = tagInfo;
                mTv_diary_tag.setText(tagList2String());
            }

            if(stageInfo!=null&&stageInfo.size()>0){
                mStageSelectedTags=stageInfo;
                mTvStage.setText(mStageSelectedTags.get(0).getTitle());
            }
        }
        // The adapter receives mHandler and the cell size computed in initScale, so initScale must
        // run before this method.
        mPostsAdapter = new postsAdapter(ClassName, this, mHandler, mImgAdapterItemWidth, mImgAdapterItemHeight);
        mPostsAdapter.setList(mListImgInfos);
        mGridView.setAdapter(mPostsAdapter);
        mGridView.setOnItemClickListener(new MyOnItemClickListener(ClassName, "addImg") {
            @Override
            public void myOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing placeholder opens the picker; taps on image cells are ignored
                // here.
                if (position == mListImgInfos.size() - 1
                        && mListImgInfos.get(mListImgInfos.size() - 1).getImgType()
                        .equals("image_in_drawable")) {// 点击"添加"图片时
                    hideSoftInput();
                    LogUtil.e("我要发图，选图片去啦.....");
                    String mImagePath = Util.createImagePath(PublishDiaryActivity.this);
                    if (mImagePath != null) {
                        Intent intent = new Intent(PublishDiaryActivity.this, ImageSelectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("crop", true);
                        bundle.putString("image-path", mImagePath);
                        bundle.putBoolean("more", true);
                        // 选择图片界面的已选择的图片状态
                        bundle.putInt("selected-image-count", mListImgInfos.size() - 1);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQ_SELECT_IMAGE);
                    }
                }
            }
        });
    }

    /**
     * Passes the signature stored under "upload_sign" to BizService together with its fixed app,
     * user, secret and bucket values, initialises it, then asks it to request a signature.
     */
    private void initUploadSign() {
        String sign = PreferenceConfig.getUploadSign("upload_sign");
        BizService.getInstance().updateSign(BizService.APPID, BizService.USERID, BizService.SECRETID,
                BizService.BUCKET, sign);
        BizService.getInstance().init(this);
        BizService.getInstance().requestSign(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null && data.getExtras().getSerializable("image_more") != null) {
                    List<String> images = (List<String>) data.getExtras().getSerializable("image_more");
                    for (String str : images) {
                        ImageInfo imageInfo = new ImageInfo("image_in_memory", "file://"
                                + str, str);
                        // Takes the trailing entry off, appends the image, and puts the entry back
                        // only below nine. Example: two images plus placeholder (3 entries)
                        // becomes two, then three with the new image, then four with the
                        // placeholder back.
                        ImageInfo mLastImageInfo = mListImgInfos.remove(mListImgInfos.size() - 1);
                        mListImgInfos.add(imageInfo);
                        if (mListImgInfos.size() < 9) {
                            mListImgInfos.add(mLastImageInfo);
                        }
                    }
                    mPostsAdapter.setList(mListImgInfos);
                } else {
                    LogUtil.e("我选择图片回来了....");
                    if (data != null) {
                        // Single-image result: the raw path and a content Uri come back as
                        // separate extras; the Uri string becomes the display URI and the path is
                        // what gets uploaded.
                        String path = data.getStringExtra("image-path");
                        Uri pathUri = data.getParcelableExtra("image-path-uri");
                        String uriFromLocalFile = pathUri.toString();
                        LogUtil.d("uriFromLocalFile:" + uriFromLocalFile);
                        if (!TextUtils.isEmpty(uriFromLocalFile)) {
                            LogUtil.e("所选图片的路径是：" + uriFromLocalFile);
                            ImageInfo imageInfo = new ImageInfo("image_in_memory",
                                    uriFromLocalFile, path);
                            ImageInfo mLastImageInfo = mListImgInfos.remove(mListImgInfos.size() - 1);
                            mListImgInfos.add(imageInfo);
                            if (mListImgInfos.size() < 9) {
                                mListImgInfos.add(mLastImageInfo);
                            }
                            mPostsAdapter.setList(mListImgInfos);
                        }
                    }
                }
            }
        } else if (requestCode == REQ_IF_SAVE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // An empty result just stays on the screen; otherwise the chosen option is one of the
            // three EXTRA_SELECTED_* values.
            String extra = data.getStringExtra(EXTRA_SELECTED);
            // The cancel choice falls through and leaves the screen open with everything intact.
            if (extra.equals(EXTRA_SELECTED_CANCEL)) {
            } else if (extra.equals(EXTRA_SELECTED_SAVE)) {
                mContent = mEtContent.getText().toString();
                // Same draft shape as onSaveInstanceState writes, so initData can restore text,
                // images, tags and stage.
                PostsSave postsSave = new PostsSave("", mContent, mListImgInfos, mDiarySelectedTags);
                postsSave.setStageInfo(mStageSelectedTags);
                FileUtil.saveFile(this, "postsDiarysave", postsSave);
                finish();
            } else if (extra.equals(EXTRA_SELECTED_NOT_SAVE)) {
                // Overwrites the draft with null, so initData finds no draft on the next start.
                FileUtil.saveFile(this, "postsDiarysave", null);
                finish();
            }
        }
    }

    @SuppressWarnings("unused")
    private String getSelectImagePath(Intent data) {
        Cursor cursor = null;
        String picturePath = null;
        try {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return picturePath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mContent = mEtContent.getText().toString();
        PostsSave postsSave = new PostsSave("", mContent, mListImgInfos, mDiarySelectedTags);
        postsSave.setStageInfo(mStageSelectedTags);
        FileUtil.saveFile(this, "postsDiarysave", postsSave);
    }

    @Override
    public void onBackPressed() {
        mContent = mEtContent.getText().toString();
        // Unlike the cancel button, a chosen stage alone also counts as input and triggers the
        // save prompt.
        if (TextUtils.isEmpty(mContent) && (mListImgInfos == null || mListImgInfos.size() <= 1)
                && mDiarySelectedTags.size() <= 0 && mStageSelectedTags.size() <= 0) {
            finish();
        } else {
            ActivityUtil.next(PublishDiaryActivity.this, PostsSelectActivity.class, null, REQ_IF_SAVE);
        }
    }

    /**
     * Checks run in order: text, then at least one diary tag, then a stage; the first missing one
     * shows a toast and stops the submit.
     */
    private void PublishTextAndPhotos() {
        mContent = mEtContent.getText().toString();
        if (TextUtils.isEmpty(mContent)) {
            showToastMsg("亲，您还没有写帖子的内容哦！");
            return;
        }
        if (mDiarySelectedTags.size() == 0) {
            showToastMsg("给日记添加一个标签吧");
            return;
        }
        if(mStageSelectedTags.size()==0){
            showToastMsg("还没有选择日记阶段吧");
            return;
        }
        // Each submit sends only the images uploaded by this submit.
        mImageSucecessList = null;
        // Two or more entries means at least one real image, because a single entry can only be
        // the placeholder; with no image the post is sent directly.
        if (mListImgInfos != null && mListImgInfos.size() >= 2) {
            mImageNumber = 0;
            // Starts the chain at index 0; each later upload is started from the previous upload's
            // callback.
            photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
        } else {
            PublishPosts();
        }
    }

    /**
     * Uploads one file, then its success or failure callback decides the next step on mHandler:
     * upload the entry at mImageNumber, or publish. Example: two images plus placeholder (3
     * entries) uploads index 0 with the cursor at 1, then index 1 with the cursor at 2; the cursor
     * now equals the last index, which is the placeholder, so PublishPosts runs.
     */
    public void photoUploadToTencentCloud(String filePath) {
        mImageNumber++;
        showWaitDialog("正在上传第" + mImageNumber + "张照片");
        PhotoUploadTask mPhotoUploadTask = new PhotoUploadTask(filePath, new IUploadTaskListener() {

            @Override
            public void onUploadStateChange(ITask.TaskState arg0) {
            }

            @Override
            public void onUploadSucceed(final FileInfo fileInfo) {
                mHandler.post(new Runnable() {
                    public void run() {
                        if (mImageSucecessList == null) {
                            mImageSucecessList = new ArrayList<String>();
                        }
                        mImageSucecessList.add(fileInfo.url);
                        showWaitDialog("第" + mImageNumber + "张照片上传成功");
                        LogUtil.e("===============第" + mImageNumber + "张上传成功");
                        // Cursor past the last index happens when the list holds nine images and
                        // no placeholder: after the ninth upload the cursor is 9, greater than 8,
                        // so the post is sent.
                        if (mImageNumber > mListImgInfos.size() - 1) {
                            PublishPosts();
                        } else if (mImageNumber == mListImgInfos.size() - 1) {
                            // At the last index, an image there still needs uploading while the
                            // placeholder means all images are done.
                            if (mListImgInfos.get(mListImgInfos.size() - 1).getImgType()
                                    .equals("image_in_memory")) {
                                photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
                            } else {
                                PublishPosts();
                            }
                        } else if (mImageNumber < mListImgInfos.size() - 1) {
                            photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
                        }
                    }
                });
            }

            @Override
            public void onUploadProgress(long arg0, long arg1) {
                LogUtil.e("arg0:" + arg0 + "arg1:" + arg1);
            }

            @Override
            public void onUploadFailed(int errorCode, String errorMsg) {
                // A failure advances the same way as a success but records no URL, so one failed
                // image does not stop the rest or the post.
                mHandler.post(new Runnable() {
                    public void run() {
                        showWaitDialog("第" + mImageNumber + "张照片上传失败");
                        LogUtil.e("===============第" + mImageNumber + "张上传失败");
                        if (mImageNumber > mListImgInfos.size() - 1) {
                            PublishPosts();
                        } else if (mImageNumber == mListImgInfos.size() - 1) {
                            if (mListImgInfos.get(mListImgInfos.size() - 1).getImgType()
                                    .equals("image_in_memory")) {
                                photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
                            } else {
                                PublishPosts();
                            }
                        } else if (mImageNumber < mListImgInfos.size() - 1) {
                            photoUploadToTencentCloud(mListImgInfos.get(mImageNumber).getImgPath());
                        }
                    }
                });
            }
        });
        mPhotoUploadTask.setBucket(BizService.BUCKET);
        // A random UUID gives each upload its own file id.
        mPhotoUploadTask.setFileId("test_fileId_" + UUID.randomUUID());
        BizService.getInstance().getUploadManager().upload(mPhotoUploadTask);
    }

    public void PublishPosts() {
        String imgs = "";
        if (mImageSucecessList != null && mImageSucecessList.size() > 0) {
            // Joins the URLs with commas and then drops the trailing one. Example: "a" and "b"
            // become "a,b,", then "a,b"; with no successful upload "imgs" stays empty.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mImageSucecessList.size(); i++) {
                sb.append(mImageSucecessList.get(i));
                sb.append(",");
            }
            LogUtil.e("sb.toString()" + sb.toString());
            imgs = sb.deleteCharAt(sb.length() - 1).toString();
            LogUtil.e("imgs:" + imgs);
        }
        String tagIDS = "";// 多个标签ID用逗号分隔
        for (Tag tag : mDiarySelectedTags) {
            // indexOf finds the tag's position, so only the first tag goes in without a leading
            // comma, giving "3,7,9" for three tags.
            int i = mDiarySelectedTags.indexOf(tag);
            if (i == 0) {
                tagIDS = tagIDS + tag.getId();
            } else {
                tagIDS = tagIDS + "," + tag.getId();
            }
        }
        RequestParams param = new RequestParams();
        param.put("content", mContent);
        param.put("tag", tagIDS);
        // Safe to read entry 0 because PublishTextAndPhotos refuses to submit without a stage.
        param.put("zx_node", mStageSelectedTags.get(0).getId());
        param.put("imgs", imgs);
        Ajax.Ajax(getApplicationContext(), param, HttpClientApi.CIRCLE_BASE_URL + "/index/Diary/addDiary.do", String.class,
                new AbstractHttpResponseHandler<String>() {
                    @Override
                    public void onStart() {
                        showWaitDialog("正在发送日记内容，请稍后");
                    }

                    @Override
                    public void onSuccess(String result) {
                        showToastMsg("发表成功");
                        // A successful post clears the draft, reports RESULT_OK to the caller, and
                        // closes the screen.
                        FileUtil.saveFile(PublishDiaryActivity.this, "postsDiarysave", null);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // On failure the screen stays as it was; a new submit resets the URL list
                        // and uploads every image again.
                        showToastMsg(strMsg);
                    }

                    @Override
                    public void onFinish() {
                        hideWaitDialog();
                    }
                });
    }
}
