/*
 * Keeps one process-wide greenDAO session for the conversation database. Callers get the singleton
 * from getInstance and call init once with a Context to open the database and build the session.
 * Only after that does getDaoSession return a usable session.
 */
package com.pelsalio.moyuapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelsalio.moyuapp.db.gen.DaoMaster;
import com.pelsalio.moyuapp.db.gen.DaoSession;

public class DbManager {
    /**
     * Null until init runs.
     */
    private DaoSession daoSession;
    private static DbManager instance;

    private DbManager(){}
    public static DbManager getInstance(){
        if (null == instance){
            instance = new DbManager();
        }
        return instance;
    }
    public DaoSession getDaoSession() {
        return daoSession;
    }
    public DataDao getConversationDataDao(){
        return DataDao.getInstance();
    }

    /**
     * Each call opens the database again and replaces the stored session.
     */
    public void init(Context context){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "xylxmoyu.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }
}
