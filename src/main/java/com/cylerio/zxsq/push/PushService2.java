package com.cylerio.zxsq.push;

import android.database.sqlite.SQLiteDatabase;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.db2.DaoMaster;
import com.cylerio.zxsq.push.db2.DaoSession;
import com.cylerio.zxsq.push.db2.Push2;
import com.cylerio.zxsq.push.db2.Push2Dao;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.List;

/**
 * The second upload queue (database "push_db2"), as PushService is the first: the event utils
 * save each event's JSON here and NewBuryUtil.push2Server2 sends and removes them.
 */
public class PushService2 {

    private static PushService2 mPushService;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private Push2Dao mPush2Dao;

    private PushService2() {

    }

    public static PushService2 getPushService() {
        if (mPushService == null) {
            mPushService = new PushService2();
        }
        return mPushService;
    }

    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ZxsqApplication.getInstance(), "push_db2", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            mDaoMaster = new DaoMaster(db);
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSessoin() {
        if (mDaoSession == null) {
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }

    public Push2Dao getPush2Dao() {
        if (mPush2Dao == null) {
            mPush2Dao = getDaoSessoin().getPush2Dao();
        }
        return mPush2Dao;
    }

    public List<Push2> loadAllPush2() {
        return getPush2Dao().loadAll();
    }

    public long savePush2(Push2 push) {
        long insertOrReplace = 0;
        try {
            insertOrReplace = getPush2Dao().insertOrReplace(push);
            LogUtil.e(AppConstants.PUSH_LOG_NAME, "=======保存埋点2:" + insertOrReplace);
        } catch (Exception e) {
            LogUtil.e(AppConstants.PUSH_LOG_NAME, "=====保存埋点2的时候出异常啦。。。。。");
            LogUtil.e(AppConstants.PUSH_LOG_NAME, e.getMessage());
            deleteAllPush2();
        }
        return insertOrReplace;
    }

    public void deleteAllPush2() {
        getPush2Dao().deleteAll();
    }

    public void deletePush2(Push2 push) {
        getPush2Dao().delete(push);
    }
}
