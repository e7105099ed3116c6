/*
 * Signs a user in so the app's database is open, writes one peer twice through the conversation
 * DAO, then calls init on the DbManager singleton again and reads the peer back. The read must
 * give the later nick name and the same user id and tags, and the file must report schema version
 * 5.
 */
package com.pelsalio.moyuapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.db.ConversationBean;
import com.pelsalio.moyuapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The chat list's peer cache in xylxmoyu.db (schema 5), written and read back through the app's DAO, kept on disk. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    @Test
    public void aPeerIsCachedAndReadBackAfterTheDatabaseIsOpenedAgain() throws Exception {
        // Signing in leaves the main screen, and that activity later serves as the Context for
        // init and for finding the database file.
        Activity main = AppRun.signIn("13800000005");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        DataDao dao = DbManager.getInstance().getConversationDataDao();

        ConversationBean peer = new ConversationBean("moyu_10002", "晴天", "http://127.0.0.1/files/u10002.png", 0, 27, 10002, "你好", "上海市",
                3, 60, 3, 1, Arrays.asList("旅行", "美食"), null);
        // Both writes use the key "moyu_10002", so the read-back shows whether the second update
        // replaced the first nick name.
        dao.update(peer);
        peer.setNick_name("晴天天");
        dao.update(peer);

        // init runs again before the query, and the DAO is fetched anew from the singleton rather
        // than reusing the one that wrote.
        DbManager.getInstance().init(main);
        ConversationBean back = DbManager.getInstance().getConversationDataDao().queryOne("moyu_10002");
        assertEquals("晴天天", back.getNick_name());
        assertEquals(10002, back.getUser_id());
        assertEquals(Arrays.asList("旅行", "美食"), back.getTags());
        // The file is opened read-only by its path, outside the app's own helper, so the version
        // read is the one stored on disk.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("xylxmoyu.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(5, db.getVersion());
        }
    }
}
