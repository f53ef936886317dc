/*
 * Holds one shared presenter that sends the module's network tasks and routes each reply to the
 * view registered for that kind of result. A screen attaches itself through a setter before
 * calling a request method. Each request builds a task, sets an AbstractHttpResponseHandler
 * callback and calls send, and that callback later calls the view. The loaded record set and the
 * built category map stay on the instance and are reused by later calls until release drops them,
 * together with the shared instance.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.presenter;

import android.support.v4.util.SparseArrayCompat;

import com.cylerio.zxsq.http.AbstractHttpResponseHandler;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountChartRecord;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountRecord;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountsCategory;
import com.cylerio.zxsq.rebuild.keepaccounts.bean.CategoryTag;
import com.cylerio.zxsq.rebuild.keepaccounts.bean.TagType;
import com.cylerio.zxsq.rebuild.keepaccounts.contract.IKeepAccountsContract;
import com.cylerio.zxsq.rebuild.keepaccounts.task.AddKeepAccountsRecordTask;
import com.cylerio.zxsq.rebuild.keepaccounts.task.DelKeepAccountsRecordTask;
import com.cylerio.zxsq.rebuild.keepaccounts.task.GetAccountsRecordBooksTask;
import com.cylerio.zxsq.rebuild.keepaccounts.task.GetKeepAccountsChartDataTask;
import com.cylerio.zxsq.rebuild.keepaccounts.task.KeepAccountsCategroyTask;
import com.cylerio.zxsq.rebuild.keepaccounts.task.UpdateKeepAccountsRecordTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账模块底层请求数据
 */
public class KeepAccountsPresenter implements IKeepAccountsContract.IKeepAccountsPresenter{
    /**
     * Receives record-list results; it must be set before getAccountsRecordBooks, because its
     * callbacks call it without a null check.
     */
    private IKeepAccountsContract.IKeepAccountsRecordBooksView mIAccountsRecordBooksView;

    /**
     * Edit screen view: receives the category map and the outcome of both saving and modifying a
     * record.
     */
    private IKeepAccountsContract.IKeepAccountsEditView mIAccountsCategoryView;

    private IKeepAccountsContract.IKeepAccountsChartView mIKeepAccountsChartView;

    private IKeepAccountsContract.IKeepAccountsDelView mIKeepAccountsDelView;

    /**
     * Category map keyed by each item's position in the server reply (0, 1, 2 and so on), each
     * entry wrapping one category with its labels as TagType entries; release sets it to null and
     * the next category reply rebuilds it.
     */
    private SparseArrayCompat<CategoryTag<KeepAccountsCategory, KeepAccountsCategory.LabelBean>> sp = new SparseArrayCompat<>();

    //所有账本集合
    private KeepAccountRecord records;
    /**
     * Created eagerly; after release nulls it, the next getInstance builds a fresh presenter with
     * empty caches and no views attached.
     */
    private static KeepAccountsPresenter instance = new KeepAccountsPresenter();

    public static KeepAccountsPresenter getInstance(){
        if (null == instance)
            instance = new KeepAccountsPresenter();
        return instance;
    }

    private KeepAccountsPresenter(){}

    public void setIKeepAccountsDelView(IKeepAccountsContract.IKeepAccountsDelView mIKeepAccountsDelView) {
        this.mIKeepAccountsDelView = mIKeepAccountsDelView;
    }

    public void setIAccountsRecordBooksView(IKeepAccountsContract.IKeepAccountsRecordBooksView mIView){
        mIAccountsRecordBooksView = mIView;
    }

    public void setIAccountsEditView(IKeepAccountsContract.IKeepAccountsEditView mIView){
        mIAccountsCategoryView = mIView;
    }

    public void setIKeepAccountsChartView(IKeepAccountsContract.IKeepAccountsChartView mIKeepAccountsChartView) {
        this.mIKeepAccountsChartView = mIKeepAccountsChartView;
    }

    /**
     * Views attached to this object are not carried over to the instance that getInstance creates
     * next, so screens must set them again.
     */
    public void release(){
        sp.clear();
        sp = null;
        instance = null;
        records = null;
    }
    public KeepAccountRecord getKeepAccountRecord(){
        return records;
    }

    //分享记账本清单消息
    @Override
    public void shareAccountBookContent() {

    }

    @Override
    public void getAccountsRecordBooks(String user_id, boolean refresh){
        // Sends a request when nothing usable is cached (no record object, no data list, or an
        // empty list) or when refresh is true.
        if (null == records || null == records.getData() || records.getData().size() <= 0 || refresh){
            GetAccountsRecordBooksTask getAccountsRecordBooksTask = new GetAccountsRecordBooksTask("GetAccountsRecordBooksTask", user_id);
            getAccountsRecordBooksTask.setCallBack(new AbstractHttpResponseHandler<KeepAccountRecord>() {
                @Override
                public void onSuccess(KeepAccountRecord result) {
                    // Stored before the view is notified, so setAccountsRecordBooks can read it
                    // through getKeepAccountRecord; an empty reply is stored too and makes the
                    // next call request again.
                    records = result;
                    if (null != result.getData() && result.getData().size() > 0){
                        mIAccountsRecordBooksView.setAccountsRecordBooks();
                    }else{
                        mIAccountsRecordBooksView.noAccountsRecordBooks();
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    mIAccountsRecordBooksView.onError(error);
                }
            });
            getAccountsRecordBooksTask.send();
        }else{
            // Answers from the cached records without a network call.
            mIAccountsRecordBooksView.setAccountsRecordBooks();
        }
    }

    @Override
    public void saveAccountsRecord(String user_id, String cid, String label_id, String label_name, String money, String pics, String description, String add_time) {
        AddKeepAccountsRecordTask addKeepAccountsRecordTask = new AddKeepAccountsRecordTask("AddKeepAccountsRecordTask",user_id,cid,label_id,label_name,money,pics,description,add_time);
        addKeepAccountsRecordTask.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                // Saving and modifying share these edit-view callbacks, so the screen cannot tell
                // from them which request finished.
                mIAccountsCategoryView.onSaveSuccess();
            }

            @Override
            public void onFailure(int code, String error) {
                // A failure is reported twice: first onSaveFailure, then the error text through
                // onError.
                mIAccountsCategoryView.onSaveFailure();
                mIAccountsCategoryView.onError(error);
            }
        });
        addKeepAccountsRecordTask.send();
    }

    //获取记账本所有标签,类别
    @Override
    public void getAccountsCategory() {

        // A cached map is handed over at once, but the request below is still sent, so the view
        // can receive setAccountsCategorys twice: cached data first, fresh data later.
        if (sp != null && sp.size() > 0){
            if (mIAccountsCategoryView != null)
                mIAccountsCategoryView.setAccountsCategorys(sp);
        }

        KeepAccountsCategroyTask keepAccountsCategroyTask = new KeepAccountsCategroyTask("KeepAccountsCategroyTask");
        keepAccountsCategroyTask.setCallBack(new AbstractHttpResponseHandler<KeepAccountsCategory>() {
            @Override
            public void onSuccess(KeepAccountsCategory result) {
                // Recreated here because release may have set the map to null before the reply
                // arrived.
                if (sp == null) {
                    sp = new SparseArrayCompat<>();
                }
                // Cleared so that categories missing from the new reply do not remain; keys
                // restart at zero.
                sp.clear();

                // Example: a reply with two categories holding three labels and one label yields
                // keys 0 and 1, with tag lists of size three and one.
                for(int i=0; i<result.items.size(); i++) {
                    KeepAccountsCategory keepAccountsCategory = result.items.get(i);
                    CategoryTag<KeepAccountsCategory, KeepAccountsCategory.LabelBean> cate = new CategoryTag<>();
                    cate.t = keepAccountsCategory;
                    List<TagType<KeepAccountsCategory.LabelBean>> tagList = new ArrayList<>();
                    for (KeepAccountsCategory.LabelBean labelBean:keepAccountsCategory.getLabel()) {
                        TagType<KeepAccountsCategory.LabelBean> tag = new TagType<>();
                        tag.t = labelBean;
                        tagList.add(tag);
                    }
                    cate.tags = tagList;
                    sp.put(i, cate);
                }

                // The same map object is passed on each delivery unless release replaced it, so a
                // view that keeps it sees later rebuilds.
                if (mIAccountsCategoryView != null)
                    mIAccountsCategoryView.setAccountsCategorys(sp);
            }

            @Override
            public void onFailure(int code, String error) {
                if (mIAccountsCategoryView != null)
                    mIAccountsCategoryView.onError(error);
            }
        });
        keepAccountsCategroyTask.send();
    }

    @Override
    public void getKeepAccountChartData(String user_id) {
        GetKeepAccountsChartDataTask getKeepAccountsChartDataTask = new GetKeepAccountsChartDataTask("GetKeepAccountsChartDataTask",user_id);
        getKeepAccountsChartDataTask.setCallBack(new AbstractHttpResponseHandler<KeepAccountChartRecord>() {
            @Override
            public void onSuccess(KeepAccountChartRecord result) {
                // A null reply, a missing data list and an empty one all count as no chart data.
                if (null == result || null == result.getData() || result.getData().size() <= 0){
                    mIKeepAccountsChartView.noAccountsChartData();
                }else {
                    mIKeepAccountsChartView.setAccountsChartData(result);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                mIKeepAccountsChartView.onError(error);
            }
        });
        getKeepAccountsChartDataTask.send();
    }

    @Override
    public void modifyAccountsRecord(String id, String user_id, String cid, String label_id, String label_name, String money, String pics, String description, String add_time) {
        // Takes the same fields as saveAccountsRecord plus the record id, and reports through the
        // same edit-view callbacks.
        UpdateKeepAccountsRecordTask updateKeepAccountsRecordTask = new UpdateKeepAccountsRecordTask("UpdateKeepAccountsRecordTask",id,user_id, cid, label_id, label_name, money, pics, description, add_time);
        updateKeepAccountsRecordTask.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                mIAccountsCategoryView.onSaveSuccess();
            }

            @Override
            public void onFailure(int code, String error) {
                mIAccountsCategoryView.onSaveFailure();
                mIAccountsCategoryView.onError(error);
            }
        });
        updateKeepAccountsRecordTask.send();
    }

    @Override
    public void delAccountsRecord(String id) {
        DelKeepAccountsRecordTask delKeepAccountsRecordTask = new DelKeepAccountsRecordTask("DelKeepAccountsRecordTask",id);
        delKeepAccountsRecordTask.setCallBack(new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                mIKeepAccountsDelView.onDelSuccess();
            }

            @Override
            public void onFailure(int code, String error) {
                // No error text is passed on, because the delete view has no onError.
                mIKeepAccountsDelView.onDelFailure();
            }
        });
        delKeepAccountsRecordTask.send();
    }

}
