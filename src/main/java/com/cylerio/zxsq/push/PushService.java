package com.cylerio.zxsq.push;

import android.database.sqlite.SQLiteDatabase;

import com.cylerio.zxsq.ZxsqApplication;
import com.cylerio.zxsq.constants.AppConstants;
import com.cylerio.zxsq.push.db.DaoMaster;
import com.cylerio.zxsq.push.db.DaoSession;
import com.cylerio.zxsq.push.db.Push;
import com.cylerio.zxsq.push.db.PushDao;
import com.cylerio.zxsq.utils.LogUtil;

import java.util.List;

public class PushService {

    private static PushService mPushService;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private PushDao mPushDao;

    private PushService() {

    }

    public static PushService getPushService() {
        if (mPushService == null) {
            mPushService = new PushService();
        }
        return mPushService;
    }

    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ZxsqApplication.getInstance(), "push_db", null);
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

    public PushDao getPushDao() {
        if (mPushDao == null) {
            mPushDao = getDaoSessoin().getPushDao();
            String tablename = mPushDao.getTablename();
            LogUtil.e("tablename" + tablename);
        }
        return mPushDao;
    }

    public List<Push> loadAllPush() {
        return getPushDao().loadAll();
    }

    public long savePush(Push push) {
        long insertOrReplace = 0;
        try {
            insertOrReplace = getPushDao().insertOrReplace(push);
            LogUtil.e(AppConstants.PUSH_LOG_NAME, "=======保存埋点:" + insertOrReplace);
        } catch (Exception e) {
            LogUtil.e(AppConstants.PUSH_LOG_NAME, "=====保存埋点的时候出异常啦。。。。。");
            LogUtil.e(AppConstants.PUSH_LOG_NAME, e.getMessage());
           deleteAllPush();
        }
        return insertOrReplace;
    }

    public void savePushLists(final List<Push> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        getPushDao().getSession().runInTx(new Runnable() {

                                              @Override
                                              public void run() {
                                                  for (int i = 0; i < list.size(); i++) {
                                                      Push push = list.get(i);
                                                      getPushDao().insertOrReplace(push);
                                                  }
                                              }
                                          }
        );
    }

    public void deleteAllPush() {
        getPushDao().deleteAll();
    }

    public void deletePush(Push push) {
        getPushDao().delete(push);
    }
}
