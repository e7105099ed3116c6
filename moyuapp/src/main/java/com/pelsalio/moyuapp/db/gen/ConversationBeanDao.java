/*
 * Maps ConversationBean objects to rows of the CONVERSATION_BEAN table for greenDAO, keyed by the
 * IM account text. Writes go through bindValues, which fills a prepared statement's 1-based
 * parameters in column order. Reads go through readKey and the two readEntity methods, which pull
 * the same columns from a cursor starting at a given offset. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes and the cursor offsets must all stay in step. The two list
 * columns pass through StringConverter in both directions.
 */
package com.pelsalio.moyuapp.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.bean.message.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONVERSATION_BEAN".
*/
public class ConversationBeanDao extends AbstractDao<ConversationBean, String> {

    public static final String TABLENAME = "CONVERSATION_BEAN";

    /**
     * Properties of entity ConversationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, equal to the column position in the table
         * and to the cursor offset used by readEntity. The bind index in bindValues is this
         * ordinal plus one, so Tags at ordinal 12 binds at 13. Only Im_account is flagged as the
         * primary key.
         */
        public final static Property Im_account = new Property(0, String.class, "im_account", true, "IM_ACCOUNT");
        public final static Property Nick_name = new Property(1, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(4, int.class, "age", false, "AGE");
        public final static Property User_id = new Property(5, int.class, "user_id", false, "USER_ID");
        public final static Property Self_intro = new Property(6, String.class, "self_intro", false, "SELF_INTRO");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Rich_value = new Property(8, int.class, "rich_value", false, "RICH_VALUE");
        /**
         * Coin_setting is the only floating-point column, stored as REAL and bound with
         * bindDouble.
         */
        public final static Property Coin_setting = new Property(9, double.class, "coin_setting", false, "COIN_SETTING");
        public final static Property Level = new Property(10, int.class, "level", false, "LEVEL");
        public final static Property Followed = new Property(11, int.class, "followed", false, "FOLLOWED");
        /**
         * Tags and User_tag are lists in the entity but are declared String here because they are
         * stored as converted text.
         */
        public final static Property Tags = new Property(12, String.class, "tags", false, "TAGS");
        public final static Property User_tag = new Property(13, String.class, "user_tag", false, "USER_TAG");
    }

    /**
     * One converter per list column, used for writing in bindValues and for reading in readEntity.
     */
    private final StringConverter tagsConverter = new StringConverter();
    private final StringConverter user_tagConverter = new StringConverter();

    public ConversationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ConversationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions that readEntity's offsets assume. Primitive fields
        // are NOT NULL, while String and list fields may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION_BEAN\" (" + //
                "\"IM_ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," + // 0: im_account
                "\"NICK_NAME\" TEXT," + // 1: nick_name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"GENDER\" INTEGER NOT NULL ," + // 3: gender
                "\"AGE\" INTEGER NOT NULL ," + // 4: age
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: user_id
                "\"SELF_INTRO\" TEXT," + // 6: self_intro
                "\"CITY\" TEXT," + // 7: city
                "\"RICH_VALUE\" INTEGER NOT NULL ," + // 8: rich_value
                "\"COIN_SETTING\" REAL NOT NULL ," + // 9: coin_setting
                "\"LEVEL\" INTEGER NOT NULL ," + // 10: level
                "\"FOLLOWED\" INTEGER NOT NULL ," + // 11: followed
                "\"TAGS\" TEXT," + // 12: tags
                "\"USER_TAG\" TEXT);"); // 13: user_tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConversationBean entity) {
        // The statement is reused across entities, so old bindings are cleared first. Any
        // parameter skipped below because its value is null then stays NULL rather than keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null im_account is left unbound and so inserted as NULL, which the NOT NULL primary
        // key rejects.
        String im_account = entity.getIm_account();
        if (im_account != null) {
            stmt.bindString(1, im_account);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        // Primitive ints are always bound, so an unset field is stored as 0, never as NULL.
        stmt.bindLong(4, entity.getGender());
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getUser_id());
 
        String self_intro = entity.getSelf_intro();
        if (self_intro != null) {
            stmt.bindString(7, self_intro);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }
        stmt.bindLong(9, entity.getRich_value());
        stmt.bindDouble(10, entity.getCoin_setting());
        stmt.bindLong(11, entity.getLevel());
        stmt.bindLong(12, entity.getFollowed());
 
        // A non-null list is flattened into one text value by the converter. A null list leaves
        // the TAGS column NULL, which readEntity maps back to a null list, not an empty one.
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tagsConverter.convertToDatabaseValue(tags));
        }
 
        List<String> user_tag = entity.getUser_tag();
        if (user_tag != null) {
            stmt.bindString(14, user_tagConverter.convertToDatabaseValue(user_tag));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConversationBean entity) {
        // Same binding as the DatabaseStatement version above, but for the raw Android statement
        // type; the two must change together.
        stmt.clearBindings();
 
        String im_account = entity.getIm_account();
        if (im_account != null) {
            stmt.bindString(1, im_account);
        }
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        stmt.bindLong(4, entity.getGender());
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getUser_id());
 
        String self_intro = entity.getSelf_intro();
        if (self_intro != null) {
            stmt.bindString(7, self_intro);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }
        stmt.bindLong(9, entity.getRich_value());
        stmt.bindDouble(10, entity.getCoin_setting());
        stmt.bindLong(11, entity.getLevel());
        stmt.bindLong(12, entity.getFollowed());
 
        List<String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tagsConverter.convertToDatabaseValue(tags));
        }
 
        List<String> user_tag = entity.getUser_tag();
        if (user_tag != null) {
            stmt.bindString(14, user_tagConverter.convertToDatabaseValue(user_tag));
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider cursor row. With
        // offset 0 the key comes from column 0, IM_ACCOUNT.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConversationBean readEntity(Cursor cursor, int offset) {
        // Field i of the entity is read at offset + i. With offset 3, for example, nick_name comes
        // from cursor column 4 and tags from column 15. Text and list columns are checked with
        // isNull first, while NOT NULL numeric columns are read directly.
        ConversationBean entity = new ConversationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // im_account
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nick_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.getInt(offset + 3), // gender
            cursor.getInt(offset + 4), // age
            cursor.getInt(offset + 5), // user_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // self_intro
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
            cursor.getInt(offset + 8), // rich_value
            cursor.getDouble(offset + 9), // coin_setting
            cursor.getInt(offset + 10), // level
            cursor.getInt(offset + 11), // followed
            cursor.isNull(offset + 12) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // tags
            cursor.isNull(offset + 13) ? null : user_tagConverter.convertToEntityProperty(cursor.getString(offset + 13)) // user_tag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConversationBean entity, int offset) {
        // Fills an existing object in place with the same offset rules as the constructor form,
        // overwriting every field including the key.
        entity.setIm_account(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNick_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setAge(cursor.getInt(offset + 4));
        entity.setUser_id(cursor.getInt(offset + 5));
        entity.setSelf_intro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRich_value(cursor.getInt(offset + 8));
        entity.setCoin_setting(cursor.getDouble(offset + 9));
        entity.setLevel(cursor.getInt(offset + 10));
        entity.setFollowed(cursor.getInt(offset + 11));
        entity.setTags(cursor.isNull(offset + 12) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setUser_tag(cursor.isNull(offset + 13) ? null : user_tagConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ConversationBean entity, long rowId) {
        // The key is the text account, not the SQLite row id, so rowId is ignored and the entity's
        // own key is returned unchanged.
        return entity.getIm_account();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ConversationBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getIm_account();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(ConversationBean entity) {
        // The entity must be non-null here; only a non-null im_account counts as having a key.
        return entity.getIm_account() != null;
    }
    
}
