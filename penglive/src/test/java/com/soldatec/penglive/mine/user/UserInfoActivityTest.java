/*
 * Exercises profile viewing and editing. profile builds a UserInfoActivity for a user id and waits
 * until its name and first banner image have loaded; covers reads a user's stored covers so screen
 * changes can be checked against the server. The tests follow and unfollow from another profile,
 * edit one's own profile and then report someone, and save with the height empty. The last test
 * shows how picking and deleting covers keep the activity's local lists and the server in step.
 */
package com.soldatec.penglive.mine.user;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.text;
import static com.soldatec.penglive.AppUser.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Follow and unfollow on a profile; own profile edit (fields, avatar, cover), reporting another user. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * setup runs the activity through its start-up. The wait also requires banner.get(0).image to
     * be non-null, because callers read that image straight away.
     */
    static UserInfoActivity profile(String userId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", userId);
        UserInfoActivity p = Robolectric.buildActivity(UserInfoActivity.class, i).setup().get();
        assertTrue(AppRun.waitFor(() -> text(p, "user_tv_name").length() > 0 && p.banner.size() > 0 && p.banner.get(0).image != null, 5000));
        return p;
    }

    /**
     * GET without a token; returns the data array of covers stored for the user.
     */
    static JsonArray covers(UserBean u) throws Exception {
        return AppUser.call("GET", "user-covers?user_id=" + u.user_id, null, null).getAsJsonArray("data");
    }

    @Test
    public void followAndUnfollowFromAProfile() throws Exception {
        AppUser.main(AppUser.login("13100000011", "粉丝甲"));
        UserInfoActivity p = profile("1002");
        assertEquals("主播2", text(p, "user_tv_name"));
        assertTrue("the banner starts with the viewed user's avatar", p.banner.get(0).image.endsWith("/files/avatar2.png"));
        // The count is kept as text: if it reads 5, the reopened profile must show 6 after
        // following and 5 again after unfollowing.
        String fans = text(p, "user_tv_fans_sum");
        click(p, "user_tv_follow");
        assertTrue(AppRun.waitFor(() -> AppUser.view(p, "user_tv_follow").getVisibility() == View.GONE, 5000));

        // A new activity instance must read the follow state back from the server, not from the
        // first screen.
        UserInfoActivity again = profile("1002");
        assertTrue("the follow is read back", AppRun.waitFor(() -> AppUser.view(again, "user_tv_follow").getVisibility() == View.GONE, 5000));
        assertEquals(Integer.parseInt(fans) + 1, Integer.parseInt(text(again, "user_tv_fans_sum")));
        click(again, "user_tv_look_more");
        // Because the user now follows, the more dialog must offer the cancel-follow text.
        View dlg = AppRun.dialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(dlg).contains(again.getString(R.string.user_txt_follow_cancel)));
        AppUser.tap(AppRun.view(dlg, "user_dlg_tv_follow"));
        assertTrue(AppRun.waitFor(() -> AppUser.view(again, "user_tv_follow").getVisibility() == View.VISIBLE, 5000));
        // A third, fresh profile confirms that the server count is back to the original.
        assertEquals(fans, text(profile("1002"), "user_tv_fans_sum"));
    }

    @Test
    public void ownProfileIsEditedThenAnotherUserReported() throws Exception {
        UserBean u = AppUser.login("13100000021", "编辑前");
        MainActivity main = AppUser.main(u);
        click(main, "radio_main_mine");
        click(main, "mine_ry_msg");
        UserInfoActivity own = (UserInfoActivity) AppRun.next(main);
        assertTrue(AppRun.waitFor(() -> "编辑前".equals(text(own, "user_tv_name")), 5000));
        // On one's own profile the follow button is gone.
        assertEquals(View.GONE, AppUser.view(own, "user_tv_follow").getVisibility());
        click(own, "user_tv_update_data");
        UpdateInfoActivity edit = (UpdateInfoActivity) AppRun.next(own);
        type(edit, "user_update_et_nick", "编辑后");
        type(edit, "user_update_et_job", "歌手");
        type(edit, "user_update_et_height", "170");
        click(edit, "user_update_iv_head");
        // The avatar is taken as updated once userAvatar holds a /files/f path from the server.
        AppUser.pickImage(edit);
        assertTrue(AppRun.waitFor(() -> edit.userAvatar != null && edit.userAvatar.contains("/files/f"), 5000));
        // Item 0 of the info list followed by a pick adds one cover. That cover is why two banner
        // entries and one stored cover are expected after saving.
        AppUser.item(edit, "user_update_info_rv", 0);
        AppUser.pickImage(edit);
        click(edit, "user_update_tv_keep");
        assertTrue(AppRun.waitFor(() -> edit.getString(R.string.user_txt_update_hint).equals(AppUser.toast()), 5000));
        assertEquals("编辑后", SharedUtil.read("nickname", ""));
        // The result is delivered to the profile by hand with RESULT_USER_UPDATE, and the profile
        // reacts by reloading, which the next wait observes.
        shadowOf(own).receiveResult(edit.getIntent(), StaticClass.RESULT_USER_UPDATE, null);
        // Two banner entries mean the new avatar first and the one cover after it.
        assertTrue("the edit is read back", AppRun.waitFor(() -> "编辑后".equals(text(own, "user_tv_name")) && own.banner.size() == 2, 5000));
        assertEquals("歌手", text(own, "user_tv_job"));
        assertEquals(edit.userAvatar, own.banner.get(0).image);
        assertEquals(1, covers(u).size());

        // Another user's profile is opened; its more dialog's report entry leads to the report
        // screen.
        UserInfoActivity other = profile("1003");
        click(other, "user_tv_look_more");
        AppUser.tap(AppRun.view(AppRun.dialog().getWindow().getDecorView(), "user_dlg_tv_jb"));
        Activity report = AppRun.next(other);
        // Report type 2 is picked before the text; the server must then keep enemy_user_id 1003
        // followed by the content.
        AppUser.item(report, "report_rv_type", 2);
        type(report, "report_et_content", "发广告");
        click(report, "report_tv_submit");
        assertTrue(AppRun.waitFor(report::isFinishing, 5000));
        assertTrue(AppRun.server().kept("complaints").toString().contains("\"enemy_user_id\":\"1003\",\"content\":\"发广告\""));
    }

    /** The height field left empty (it may be): the profile is saved and the screen reports it, as with a height. */
    @Test
    public void profileIsSavedWithTheHeightLeftEmpty() throws Exception {
        MainActivity main = AppUser.main(AppUser.login("13100000025", "身高空"));
        click(main, "radio_main_mine");
        click(main, "mine_ry_msg");
        UserInfoActivity own = (UserInfoActivity) AppRun.next(main);
        assertTrue(AppRun.waitFor(() -> "身高空".equals(text(own, "user_tv_name")), 5000));
        click(own, "user_tv_update_data");
        UpdateInfoActivity edit = (UpdateInfoActivity) AppRun.next(own);
        type(edit, "user_update_et_nick", "不填身高");
        // The height is typed as empty explicitly, so the save has to accept a blank field.
        type(edit, "user_update_et_height", "");
        click(edit, "user_update_tv_keep");
        assertTrue(AppRun.waitFor(() -> edit.getString(R.string.user_txt_update_hint).equals(AppUser.toast()), 5000));
        assertEquals("不填身高", SharedUtil.read("nickname", ""));
        // The edit screen sets RESULT_USER_UPDATE as its result, which is what makes the calling
        // profile reload.
        assertEquals("the profile screen is told to reload", StaticClass.RESULT_USER_UPDATE, shadowOf(edit).getResultCode());
    }

    /** A cover picked in this edit is dropped locally; a stored one is deleted on the server; saving uploads what is left. */
    @Test
    public void coverEditsKeepListsAndServerInStep() throws Exception {
        UserBean u = AppUser.login("13100000031", "封面");
        AppUser.main(u);
        // One cover is stored through the API first, so the edit screen starts with a cover that
        // exists on the server.
        AppUser.call("POST", "user-covers", "image=http://127.0.0.1/files/cover1.png", u.api_token);
        // The stored cover is parsed into a MineBean and passed under user_cover_list, the extra
        // from which the edit screen reads existing covers.
        MineBean stored = new Gson().fromJson(covers(u).get(0), MineBean.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpdateInfoActivity.class)
                .putExtra("user_cover_list", new ArrayList<>(Arrays.asList(stored)));
        UpdateInfoActivity edit = Robolectric.buildActivity(UpdateInfoActivity.class, i).setup().get();
        // Item 1 then a pick of two images brings sumCoverList to the four entries asserted next.
        AppUser.item(edit, "user_update_info_rv", 1);
        AppUser.pickImage(edit, 2);
        assertEquals(4, edit.sumCoverList.size());
        // Row 2 is a picked image. Deleting it touches only the local lists: addCoverList falls to
        // 1 and the server still holds 1 cover.
        AppUser.tap(AppRun.view(AppUser.row(edit, "user_update_info_rv", 2), "cover_iv_item_delete"));
        assertEquals(1, edit.addCoverList.size());
        assertEquals(1, covers(u).size());
        // Row 0 is the stored cover. Its delete goes to the server, so sumCoverList shrinks only
        // after that call (to 2) and the server count drops to 0.
        AppUser.tap(AppRun.view(AppUser.row(edit, "user_update_info_rv", 0), "cover_iv_item_delete"));
        assertTrue(AppRun.waitFor(() -> edit.sumCoverList.size() == 2, 5000));
        assertEquals(0, covers(u).size());
        // The one remaining picked image is the same entry in both lists, and saving uploads it,
        // bringing the server back to 1 cover.
        String left = edit.sumCoverList.get(0).image;
        assertEquals(left, edit.addCoverList.get(0).image);
        click(edit, "user_update_tv_keep");
        assertTrue(AppRun.waitFor(() -> edit.getString(R.string.user_txt_update_hint).equals(AppUser.toast()), 5000));
        assertEquals(1, covers(u).size());

        // Old toasts are cleared so the wait below sees the second save's toast, not the first.
        ShadowToast.reset();
        click(edit, "user_update_tv_keep");   // saved again on the same screen: the cover is not uploaded twice
        assertTrue(AppRun.waitFor(() -> edit.getString(R.string.user_txt_update_hint).equals(AppUser.toast()), 5000));
        assertEquals(1, covers(u).size());
        // Row 0 is now the cover saved above, so deleting it must go to the server and leave it
        // with none.
        AppUser.tap(AppRun.view(AppUser.row(edit, "user_update_info_rv", 0), "cover_iv_item_delete"));
        assertTrue(AppRun.waitFor(() -> edit.sumCoverList.size() == 1, 5000));
        assertEquals("the saved cover is deleted on the server", 0, covers(u).size());
    }
}
