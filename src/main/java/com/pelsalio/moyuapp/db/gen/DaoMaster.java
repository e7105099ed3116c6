package com.pelsalio.moyuapp.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import q.b.a.b;
import q.b.a.m.g_2;
import q.b.a.n.d_2;

/**
 * Master of DAO (schema version 5): knows all DAOs.
 */
public class DaoMaster extends b {
    /**
     * Raising this makes DevOpenHelper drop and recreate the table on the next open, which loses
     * the stored conversations.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(q.b.a.m.a db, boolean ifNotExists) {
        // This is the only table. A new DAO must also be added to dropAllTables and registered in
        // the constructor.
        ConversationBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(q.b.a.m.a db, boolean ifExists) {
        ConversationBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends q.b.a.m.b {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(q.b.a.m.a db) {
            // Passing false means creation on a fresh database fails if the table somehow already
            // exists.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(q.b.a.m.a db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Every row is discarded. Nothing is carried over from oldVersion.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new g_2(db));
    }

    public DaoMaster(q.b.a.m.a db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ConversationBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, d_2.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(d_2 type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /** Opens a writable database through a {@link DevOpenHelper} and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper, master and session.
        q.b.a.m.a db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
