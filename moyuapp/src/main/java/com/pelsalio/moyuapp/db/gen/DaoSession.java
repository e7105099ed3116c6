/*
 * Owns the one DAO of an open database, the one for ConversationBean. It builds that DAO from a
 * clone of its entry in the config map and registers it, so the session's generic entity calls
 * reach it.
 */
package com.pelsalio.moyuapp.db.gen;

import com.pelsalio.moyuapp.bean.db.ConversationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one open database (greenDAO session), in the form of the generated DaoMaster beside it. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig conversationBeanDaoConfig;

    private final ConversationBeanDao conversationBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so the config in the shared map stays
        // untouched.
        conversationBeanDaoConfig = daoConfigMap.get(ConversationBeanDao.class).clone();
        conversationBeanDaoConfig.initIdentityScope(type);

        conversationBeanDao = new ConversationBeanDao(conversationBeanDaoConfig, this);

        registerDao(ConversationBean.class, conversationBeanDao);
    }

    public void clear() {
        // Drops the entities cached in the identity scope; stored rows are untouched.
        conversationBeanDaoConfig.clearIdentityScope();
    }

    public ConversationBeanDao getConversationBeanDao() {
        return conversationBeanDao;
    }

}
