package com.pelsalio.moyuapp.db;

import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.db.gen.ConversationBeanDao;
import com.pelsalio.moyuapp.db.gen.DaoSession;

/** The cached peer profiles (by IM account) in the session DbManager opened; without one, nothing is cached. */
public class DataDao {
    private static final DataDao INSTANCE = new DataDao();

    public static DataDao getInstance() {
        return INSTANCE;
    }

    private ConversationBeanDao dao() {
        DaoSession session = DbManager.getInstance().getDaoSession();
        return session == null ? null : session.getConversationBeanDao();
    }

    /** The profile stored for this IM account, or null. */
    public ConversationBean queryOne(String imAccount) {
        ConversationBeanDao dao = dao();
        return dao == null || imAccount == null ? null : dao.load(imAccount);
    }

    /** Stores the profile, replacing any stored one for its IM account. */
    public void update(ConversationBean bean) {
        ConversationBeanDao dao = dao();
        if (dao != null && bean != null && bean.getIm_account() != null) dao.insertOrReplace(bean);
    }
}
