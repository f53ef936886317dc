package com.cylerio.api;

import com.alibaba.fastjson.TypeReference;
import com.cylerio.api.bean.base.BaseListResponse;
import com.cylerio.api.bean.base.BaseResponse;
import com.cylerio.api.bean.card.CardDetailReplysBean;
import com.cylerio.api.bean.diary.DiaryContentBean;
import com.cylerio.api.bean.friend.hzone.hzone.ShareInfo;
import com.cylerio.api.bean.hzfriend.BibleBean;
import com.cylerio.api.bean.hzfriend.BibleSortBean;
import com.cylerio.zxsq.http.HttpClientApi;
import com.lgmshare.http.netroid.RequestQueue;

import java.util.List;
import java.util.Map;

/**
 * Diary and share calls; each takes its form parameters as a map.
 */
public class CommonApi {

    private final RequestQueue mQueue;

    CommonApi(RequestQueue queue) {
        mQueue = queue;
    }

    /**
     * C /index/Diary/getReplies.do (diary_user_id): the replies of a diary, data.list.
     */
    public ApiCall<BaseListResponse<CardDetailReplysBean>> getReplies(Map<String, String> params) {
        return new ApiCall<BaseListResponse<CardDetailReplysBean>>(mQueue,
                HttpClientApi.CIRCLE_BASE_URL + "/index/Diary/getReplies.do", params,
                new TypeReference<BaseListResponse<CardDetailReplysBean>>() {
                }.getType());
    }

    /**
     * C /index/Diary/getDiaryDetail.do (diary_user_id).
     */
    public ApiCall<BaseResponse<DiaryContentBean>> getDiaryDetail(Map<String, String> params) {
        return new ApiCall<BaseResponse<DiaryContentBean>>(mQueue,
                HttpClientApi.CIRCLE_BASE_URL + "/index/Diary/getDiaryDetail.do", params,
                new TypeReference<BaseResponse<DiaryContentBean>>() {
                }.getType());
    }

    /**
     * L /common/Share/getShareInfo.do (type, source): what a share shows.
     */
    public ApiCall<BaseResponse<ShareInfo>> getShareInfo(Map<String, String> params) {
        return new ApiCall<BaseResponse<ShareInfo>>(mQueue,
                HttpClientApi.LATEST_BASE_URL + "/common/Share/getShareInfo.do", params,
                new TypeReference<BaseResponse<ShareInfo>>() {
                }.getType());
    }

    /**
     * C /index/Bible/getSortList.do (type): the tabs of the decoration bible, each with its types.
     */
    public ApiCall<BaseResponse<List<BibleSortBean>>> getBibleSortList(Map<String, String> params) {
        return new ApiCall<BaseResponse<List<BibleSortBean>>>(mQueue,
                HttpClientApi.CIRCLE_BASE_URL + "/index/Bible/getSortList.do", params,
                new TypeReference<BaseResponse<List<BibleSortBean>>>() {
                }.getType());
    }

    /**
     * C /index/Bible/getBibleList.do (sort_id, page, page_size, user_id): one page of the
     * articles of a type.
     */
    public ApiCall<BaseListResponse<BibleBean>> getBibleList(Map<String, String> params) {
        return new ApiCall<BaseListResponse<BibleBean>>(mQueue,
                HttpClientApi.CIRCLE_BASE_URL + "/index/Bible/getBibleList.do", params,
                new TypeReference<BaseListResponse<BibleBean>>() {
                }.getType());
    }
}
