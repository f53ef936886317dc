/*
 * Groups the contracts of the bookkeeping module: one presenter interface listing the requests it
 * can issue, and view interfaces that each receive one kind of result. The record list, chart and
 * edit views extend IView, so a failure also reaches them as error text through onError. The
 * delete view does not extend it and only hears success or failure. A presenter answers each
 * request later by calling back on whichever of these views is attached.
 */
package com.cylerio.zxsq.rebuild.keepaccounts.contract;

import android.support.v4.util.SparseArrayCompat;

import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountChartRecord;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountRecord;
import com.cylerio.zxsq.http.bean.keepaccounts.KeepAccountsCategory;
import com.cylerio.zxsq.rebuild.keepaccounts.bean.CategoryTag;

/**
 * 记账模块 Presenter,View 接口
 *
 */
public interface IKeepAccountsContract {

    public interface IKeepAccountsPresenter {

        //分享记账本清单消息
        void shareAccountBookContent();

        //加载所有账本
        void getAccountsRecordBooks(String user_id, boolean refresh);

        //保存单个账本
        void saveAccountsRecord(String user_id, String cid, String label_id, String label_name, String money, String pics, String description, String add_time);

        //获取记账本类,标签
        void getAccountsCategory();

        //获取记账本统计详细
        void getKeepAccountChartData(String user_id);

        /**
         * Gives the record set the presenter currently holds, without starting a request.
         */
        public KeepAccountRecord getKeepAccountRecord();

        //修改账本
        public void modifyAccountsRecord(String id, String user_id, String cid, String label_id, String label_name, String money, String pics, String description, String add_time);

        //删除账本
        public void delAccountsRecord(String id);

    }

    //记账本集合的View接口
    public interface IKeepAccountsRecordBooksView extends IView {

        /**
         * Carries no data, so the view reads the records back through getKeepAccountRecord once
         * this is called.
         */
        void setAccountsRecordBooks();

        void noAccountsRecordBooks();
    }

    //记账本统计图表的View接口
    public interface IKeepAccountsChartView extends IView {

        /**
         * The presenter passes only a result whose data list is non-empty here, and uses
         * noAccountsChartData otherwise.
         */
        void setAccountsChartData(KeepAccountChartRecord bean);

        void noAccountsChartData();
    }

    //标签服务接数据获取接口
    public interface IKeepAccountsEditView extends IView {

        //加载所有记账本标签
        void setAccountsCategorys(SparseArrayCompat<CategoryTag<KeepAccountsCategory,KeepAccountsCategory.LabelBean>> datas);

        void noAccountsCategorys();

        //账本保存成功
        void onSaveSuccess();
        //账本保存失败
        void onSaveFailure();
    }

    //账本删除结果接口
    public interface IKeepAccountsDelView {

        //账本删除成功
        void onDelSuccess();

        //账本删除失败
        void onDelFailure();
    }

    public interface IView {

        /**
         * Receives the error text of a failed request.
         */
        void onError(String error);

    }
}
