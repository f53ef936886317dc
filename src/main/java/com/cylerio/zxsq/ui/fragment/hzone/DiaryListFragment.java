package com.cylerio.zxsq.ui.fragment.hzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylerio.api.bean.friend.hzone.hzone.ArticleDetail;
import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.R;
import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.http.bean.hzone.hzone.Diary;
import com.cylerio.zxsq.security.Security;
import com.cylerio.zxsq.ui.activity.advertise.WebArticleDetailActivity;
import com.cylerio.zxsq.ui.activity.share.NewShareShowActivity;
import com.cylerio.zxsq.ui.activity.user.UserMessageLoginActivity;
import com.cylerio.zxsq.ui.adapter.hzone.hzone.DiaryAdapter;
import com.cylerio.zxsq.ui.fragment.base.BaseFragment;
import com.cylerio.zxsq.ui.presenter.hzone.hzone.impl.DiaryListPresenter;
import com.cylerio.zxsq.ui.view.NetBaseView;
import com.cylerio.zxsq.ui.view.hzone.hzone.IDiaryListView;
import com.cylerio.zxsq.utils.ActivityUtil;
import com.cylerio.zxsq.utils.SecurityConverUtil;
import com.cylerio.zxsq.utils.ToastUtil;
import com.cylerio.zxsq.utils.Util;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;
import com.cylerio.zxsq.widget.DataLoadingLayout;
import com.cylerio.zxsq.widget.XListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 装修日记列表: the diary page of the owner circle. DiaryAdapter sends taps to mHandler with the
 * row position in arg1 (1 avatar, 2 diary, 3 comments, 4/5 collection, 6 forward, 8/9 praise).
 */
public class DiaryListFragment extends BaseFragment implements IDiaryListView {

    public static final int REQUEST_CODE_ARTICLE_DETAIL = 10001;
    public static final int REQ_TRANSMIT = 2;
    private static final int WHAT_DISMISS_POPUP_WINDOW = 7;

    private DiaryAdapter mDiaryAdapter;
    private DiaryListPresenter mPresenter;
    private XListView mXListView;
    private DataLoadingLayout mDataLoadingLayout;
    private PopupWindow mPopupWindow;
    private TextView mTvTips;
    private boolean mPraising;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DISMISS_POPUP_WINDOW) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return;
            }
            Diary diary = mDiaryAdapter.getItem(msg.arg1);
            if (diary == null || getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (!TextUtils.isEmpty(diary.getUser_id())) {
                        ActivityUtil.switchHzone(DiaryListFragment.this,
                                Util.getHZoneBaseUrl() + "/mypage/index/userid/" + diary.getUser_id(),
                                "", "个人中心", "true", "false", "false", "0", false);
                    }
                    break;
                case 2:
                case 3:
                    ArticleDetail articleDetail = new ArticleDetail(
                            SecurityConverUtil.convertToInt(diary.getId(), 0), getDiaryLink(diary),
                            "用户日记", 5, SecurityConverUtil.convertToInt(diary.getUser_id(), 0),
                            SecurityConverUtil.convertToInt(diary.getIs_sc(), 0));
                    articleDetail.setCommented(SecurityConverUtil.convertToInt(diary.getDiary_num(), 0));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("param_article", articleDetail);
                    ActivityUtil.nextByFragment(DiaryListFragment.this, WebArticleDetailActivity.class,
                            bundle, REQUEST_CODE_ARTICLE_DETAIL);
                    break;
                case 4:
                case 5:
                    if (!ZxsqApplication.getInstance().isLogged()) {
                        ActivityUtil.nextByFragment(DiaryListFragment.this, UserMessageLoginActivity.class);
                    } else if (msg.what == 4) {
                        mPresenter.delCollection(true, diary.getId(), "5", msg.arg1);
                    } else {
                        mPresenter.addCollection(true, diary.getId(), "5", "", msg.arg1);
                    }
                    break;
                case 6:
                    Intent intent = new Intent(getActivity(), NewShareShowActivity.class);
                    intent.putExtra("share_params", getShareParams(diary));
                    intent.putExtra("share_invitation", true);
                    intent.putExtra("share_invitation_position", msg.arg1);
                    startActivityForResult(intent, REQ_TRANSMIT);
                    break;
                case 9:
                    if (!mPraising) {
                        mPraising = true;
                        mPresenter.addPraise(true, diary.getId(), "1", NewBuryUtil.getMachineId(), msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        mDataLoadingLayout = (DataLoadingLayout) view.findViewById(R.id.data_loading_layout);
        mXListView = (XListView) view.findViewById(R.id.xlv_recommend_invitation);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                fetchData(true);
            }

            @Override
            public void onLoadMore() {
                fetchData(false);
            }
        });
        mXListView.initXlistViewAction(false, false, true, false);
        if (mDiaryAdapter == null) {
            mDiaryAdapter = new DiaryAdapter(ClassName, getActivity(), mHandler);
        }
        mXListView.setAdapter(mDiaryAdapter);
        mPresenter = new DiaryListPresenter(ClassName, new NetBaseView(mDataLoadingLayout) {
            @Override
            public void showDataLoadFinish(boolean isRefresh) {
                if (isRefresh) {
                    mXListView.onRefreshComplete();
                } else {
                    mXListView.onLoadMoreComplete();
                }
                // As a tab of the owner-circle home, its pull to refresh ends too.
                if (getParentFragment() instanceof OwnerCircleHomeFragment) {
                    ((OwnerCircleHomeFragment) getParentFragment()).finishRefreshing(false);
                }
            }

            @Override
            public boolean isCurrentEmptyData() {
                return mDiaryAdapter.getCount() == 0;
            }
        }, this);
        if (mDiaryAdapter.getCount() == 0) {
            fetchData(true);
        }
        return view;
    }

    /** Reloads the first page (after login, logout or a new diary). */
    public void updateDiaryList() {
        fetchData(true);
    }

    /** true loads the first page again, false the next one. */
    public void fetchData(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.getDiaryList(isRefresh);
        }
    }

    private String getDiaryLink(Diary diary) {
        return Util.getHZoneBaseUrl() + Util.getDns().getHZoneDiaryMiddlePart() + "?user_id=" + diary.getUser_id();
    }

    private String getShareParams(Diary diary) {
        JSONObject object = new JSONObject();
        try {
            String url = Security.getShareH5MD5Value(getDiaryLink(diary));
            object.put("title", "装修日记");
            object.put("text", diary.getContent());
            object.put("url", url);
            object.put("titleurl", url);
            object.put("siteurl", url);
            object.put("site", "示例站点");
            String imageUrl = "http://images.example/share/share200.png";
            if (diary.getDiary_img() != null && diary.getDiary_img().size() > 0
                    && !TextUtils.isEmpty(diary.getDiary_img().get(0).getImg_url())) {
                imageUrl = diary.getDiary_img().get(0).getImg_url();
            }
            object.put("imageurl", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_TRANSMIT) {
            int position = data.getIntExtra("share_invitation_position", -1);
            int result = data.getIntExtra("share_result", -1);
            if (result == 1 && position >= 0) {
                Diary diary = mDiaryAdapter.getItem(position);
                diary.setForward(String.valueOf(SecurityConverUtil.convertToInt(diary.getForward(), 0) + 1));
                mDiaryAdapter.notifyDataSetChanged();
                showPopupWindow("转发成功！");
                mPresenter.addShare(true, diary.getId());
            } else if (result == 2) {
                showPopupWindow("转发失败");
            } else if (result == 3) {
                showPopupWindow("转发取消");
            } else if (result == 6) {
                showPopupWindow("请安装微信客户端");
            }
        } else if (requestCode == REQUEST_CODE_ARTICLE_DETAIL) {
            ArticleDetail article = data.getParcelableExtra("param_article");
            if (article == null || mDiaryAdapter.getList() == null) {
                return;
            }
            for (Diary diary : mDiaryAdapter.getList()) {
                if (SecurityConverUtil.convertToInt(diary.getId(), 0) == article.getId()) {
                    if (SecurityConverUtil.convertToInt(diary.getIs_sc(), 0) != article.getCollected()) {
                        int collection = SecurityConverUtil.convertToInt(diary.getCollection(), 0)
                                + (article.getCollected() == 1 ? 1 : -1);
                        diary.setCollection(String.valueOf(Math.max(collection, 0)));
                        diary.setIs_sc(String.valueOf(article.getCollected()));
                    }
                    diary.setDiary_num(String.valueOf(article.getCommented()));
                    mDiaryAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void showPopupWindow(String tips) {
        if (mPopupWindow == null) {
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_collection_success, null);
            mTvTips = (TextView) popView.findViewById(R.id.tv_tips);
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mTvTips.setText(tips);
        mHandler.removeMessages(WHAT_DISMISS_POPUP_WINDOW);
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mXListView, Gravity.CENTER, 0, 0);
        }
        mHandler.sendEmptyMessageDelayed(WHAT_DISMISS_POPUP_WINDOW, 3000);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeMessages(WHAT_DISMISS_POPUP_WINDOW);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void showDiaryListSuccess(boolean isRefresh, List<Diary> diaryList) {
        if (isRefresh) {
            mDiaryAdapter.setList(diaryList);
        } else {
            mDiaryAdapter.addList(diaryList);
        }
    }

    @Override
    public void showDiaryListEmpty(boolean isRefresh) {
    }

    @Override
    public void showDiaryListFailure(boolean isRefresh, String errorMsg) {
    }

    @Override
    public void showAddCollectionSuccess(boolean isRefresh, int position) {
        setCollected(position, true);
        showPopupWindow("收藏成功！");
    }

    @Override
    public void showAddCollectionFailure(boolean isRefresh, String errorMsg, int position) {
        showPopupWindow(errorMsg);
    }

    @Override
    public void showDelCollectionSuccess(boolean isRefresh, int position) {
        setCollected(position, false);
        showPopupWindow("取消收藏！");
    }

    @Override
    public void showDelCollectionFailure(boolean isRefresh, String errorMsg, int position) {
        showPopupWindow(errorMsg);
    }

    private void setCollected(int position, boolean collected) {
        Diary diary = mDiaryAdapter.getItem(position);
        int collection = SecurityConverUtil.convertToInt(diary.getCollection(), 0) + (collected ? 1 : -1);
        diary.setCollection(String.valueOf(Math.max(collection, 0)));
        diary.setIs_sc(collected ? "1" : "0");
        mDiaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddPraiseSuccess(boolean isRefresh, int position) {
        mPraising = false;
        Diary diary = mDiaryAdapter.getItem(position);
        diary.setPraise_num(String.valueOf(SecurityConverUtil.convertToInt(diary.getPraise_num(), 0) + 1));
        diary.setIs_praise("1");
        mDiaryAdapter.notifyDataSetChanged();
        showPopupWindow("点赞成功！");
    }

    @Override
    public void showAddPraiseFailure(boolean isRefresh, String errorMsg, int position) {
        mPraising = false;
        showPopupWindow(errorMsg);
    }

    @Override
    public void ifCanLoadMore(boolean isRefresh, boolean flag) {
        mXListView.setPullLoadEnable(flag);
        if (!flag && !isRefresh) {
            ToastUtil.showMessage(getActivity(), "亲，没有更多数据了...");
        }
    }

    @Override
    public void showShareSuccess(boolean isRefresh) {
    }

    @Override
    public void showShareFailure(boolean isRefresh, String errorMsg) {
    }
}
