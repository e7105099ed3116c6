/*
 * Checks the My tab and the profile edit screen against members created through AppRun.member with
 * chosen fields, then reads the saved member record from AppRun.server(). editScreen waits for the
 * nickname on the My tab before it opens the edit screen, so each edit starts from a loaded
 * profile. The avatar is supplied by answering the captured content-picker intent with a PNG
 * written to the cache dir.
 */
package com.peldazo.diaoyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.activity.EditInfoActivity;
import com.peldazo.diaoyu.activity.GoShopActivity;
import com.peldazo.diaoyu.activity.MoreActivity;
import com.peldazo.diaoyu.activity.QuanActivity;
import com.peldazo.diaoyu.activity.WalletActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The My tab and the profile edit. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Test
    public void myTabShowsTheProfileAndOpensItsScreens() throws Exception {
        // The extra arguments are field-name and value pairs set on the new member, which the tab
        // must then show.
        int me = AppRun.member("老王", "sign", "只钓大鱼", "area", "杭州市", "birthday", "1990-05-01");
        Activity main = AppRun.main("ni_my");
        // The member id is also shown as text. The new member has no works, posts or goods, so
        // each of those counts reads 0.
        for (String text : new String[]{"老王", "" + me, "杭州市", "只钓大鱼", "粉丝", "作品 0", "动态 0", "商品 0"}) assertTrue(text, AppRun.shows(main, text));
        assertTrue(AppRun.open(main, "iv_more") instanceof MoreActivity);
        assertTrue(AppRun.open(main, "iv_wallet") instanceof WalletActivity);
        assertTrue(AppRun.open(main, "iv_wallet_d") instanceof QuanActivity);
        assertTrue(AppRun.open(main, "iv_shop") instanceof GoShopActivity);   // no store yet
        assertTrue(AppRun.open(main, "ll_user_info") instanceof EditInfoActivity);
    }

    @Test
    public void profileEditSavesTheFieldsSexAndAvatar() throws Exception {
        int me = AppRun.member("改资料的钓友");
        Activity edit = editScreen("改资料的钓友");
        AppRun.tap(edit, "iv_form_head");
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The avatar tap must start a GET_CONTENT picker. Its intent is answered with a 32×32 PNG
        // as the chosen image.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(edit.getCacheDir(), "me.png");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Choosing 女 is stored as sex 2, and the uploaded avatar gets a path under /files/head.
        AppRun.tapText(edit.getWindow().getDecorView(), "女");
        AppRun.submitForm(edit, "老王钓鱼", "只钓大鱼", "杭州市", "1990-05-01");
        assertTrue(AppRun.toast("保存成功"));
        JsonObject m = AppRun.server().get("member", me);
        assertEquals("老王钓鱼 只钓大鱼 杭州市 1990-05-01 2", m.get("nickName").getAsString() + " " + m.get("sign").getAsString() + " "
                + m.get("area").getAsString() + " " + m.get("birthday").getAsString() + " " + m.get("sex").getAsInt());
        assertTrue(m.get("image_head").getAsString().startsWith("/files/head"));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        int me = AppRun.member("不留名的钓友");
        Activity edit = editScreen("不留名的钓友");
        // An empty first field must be refused with a toast, keep the screen open, and leave the
        // server's nickname unchanged.
        AppRun.submitForm(edit, "");
        assertTrue(AppRun.toast("请输入昵称"));
        assertFalse(edit.isFinishing());
        assertEquals("不留名的钓友", AppRun.server().get("member", me).get("nickName").getAsString());
    }

    private static Activity editScreen(String nick) throws Exception {
        Activity main = AppRun.main("ni_my");
        assertTrue(AppRun.shows(main, nick));
        return AppRun.open(main, "ll_user_info");
    }
}
