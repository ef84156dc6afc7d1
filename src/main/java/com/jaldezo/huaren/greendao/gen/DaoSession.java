/*
 * Gives one session its own TopCateBeanDao, backed by a private copy of the master's config that
 * uses the requested identity scope.
 */
package com.jaldezo.huaren.greendao.gen;

import com.jaldezo.huaren.bean.v2.TopCateBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig topCateBeanDaoConfig;

    private final TopCateBeanDao topCateBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set on the next line belongs to this session only,
        // leaving the master's shared config as it was.
        topCateBeanDaoConfig = daoConfigMap.get(TopCateBeanDao.class).clone();
        topCateBeanDaoConfig.initIdentityScope(type);

        topCateBeanDao = new TopCateBeanDao(topCateBeanDaoConfig, this);

        registerDao(TopCateBean.class, topCateBeanDao);
    }

    /**
     * Empties only this session's entity cache and leaves the database rows untouched.
     */
    public void clear() {
        topCateBeanDaoConfig.clearIdentityScope();
    }

    public TopCateBeanDao getTopCateBeanDao() {
        return topCateBeanDao;
    }

}
