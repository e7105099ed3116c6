/*
 * Follows a broadcaster who is outside any guild from the Mine tab's guild centre entry through
 * search, the guild page and the apply screen to joining. The keyword search must narrow the list
 * to one guild. The apply screen shows that guild's code and its join agreement page. The code
 * dialog rejects another guild's code before accepting its own. Success is checked on the
 * MyGuildActivity opened afterwards and in the server's broadcaster record.
 */
package com.soldatec.penglive.mine.guild;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.kd.current.PLiveApp;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A broadcaster outside any guild searches one, reads its page, joins with its invite code and sees it as his guild. */
@RunWith(RobolectricTestRunner.class)
public class GuildSearchListActivityTest {
    @Test
    public void broadcasterFindsAndJoinsAGuild() throws Exception {
        MainActivity main = AppUser.main(AppUser.login("13800000006", "主播6"));
        click(main, "radio_main_mine");
        click(main, "mine_ry_guild_center");
        Activity list = AppRun.next(main);
        assertTrue(list instanceof GuildSearchListActivity);
        AppUser.row(list, "tool_recycler", 1);
        AppUser.type(list, "guild_et_search", "梦想");
        AppUser.enter(list, "guild_et_search");
        // The activity's guildList field is read directly, and the search for 梦想 must leave
        // exactly one guild in it.
        assertTrue(AppRun.waitFor(() -> ((GuildSearchListActivity) list).guildList.size() == 1, 5000));
        AppUser.item(list, "tool_recycler", 0);
        Activity data = AppRun.next(list);
        assertEquals("梦想公会", text(data, "guild_live_tv_name"));
        click(data, "guild_tv_apply");
        Activity apply = AppRun.next(data);
        // 800002 is the code expected for 梦想公会, and the WebView must have loaded the server's
        // joinguild agreement page.
        assertEquals("800002", text(apply, "tv_guild_code"));
        assertEquals(PLiveApp.server().resolve("/api/agreement/wap/joinguild").toString(), shadowOf((WebView) AppUser.view(apply, "web_code")).getLastLoadedUrl());
        click(apply, "tv_code_write");
        Dialog code = AppRun.dialog();
        View d = code.getWindow().getDecorView();
        // 800001 belongs to another guild and must produce the 邀请码不属于该公会 toast. 800002 is not
        // waited on here; its success shows up as the next activity.
        for (String c : new String[]{"800001", "800002"}) {
            ((TextView) AppRun.view(d, "guild_et_code")).setText(c);
            AppUser.tap(AppRun.view(d, "dlg_tv_code_sure"));
            if (c.equals("800001")) assertTrue(AppRun.waitFor(() -> "邀请码不属于该公会".equals(AppUser.toast()), 5000));
        }
        // Joining opens the next screen without a click, so the test waits up to 5000 ms for it.
        Activity mine = AppRun.waitForNext(apply, 5000);
        assertTrue(mine instanceof MyGuildActivity);
        assertEquals("梦想公会", text(mine, "guild_live_tv_name"));
        // User 1006 is expected to be the broadcaster logged in above; its broadcaster record must
        // now carry guild_id 2, read without a token.
        assertEquals("2", AppUser.call("GET", "users/1006", null, null).getAsJsonObject("data").getAsJsonObject("broadcaster").get("guild_id").getAsString());
    }
}
