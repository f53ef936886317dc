package com.cylerio.zxsq.push.db2;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig push2DaoConfig;

    private final Push2Dao push2Dao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        push2DaoConfig = daoConfigMap.get(Push2Dao.class).clone();
        push2DaoConfig.initIdentityScope(type);

        push2Dao = new Push2Dao(push2DaoConfig, this);

        registerDao(Push2.class, push2Dao);
    }
    
    public void clear() {
        push2DaoConfig.clearIdentityScope();
    }

    public Push2Dao getPush2Dao() {
        return push2Dao;
    }

}
