/*
 * Edits the nickname and signature of a fresh account from its own profile under Robolectric and
 * checks them on the server. The first test saves a signature and finds it both as self_intro and
 * among the moments another account lists. It then saves a padded nickname and expects it stored
 * trimmed. The second test stops the server before saving and expects the screen to stay open and
 * the cached profile in Shareds to keep its old signature.
 */
package com.pelsalio.moyuapp.ui.me;

import static com.pelsalio.moyuapp.ui.me.MeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.me.activity.SetNickNameActivity;
import com.pelsalio.moyuapp.ui.me.activity.SetSignatureActivity;
import com.pelsalio.moyuapp.utils.Shareds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nickname and signature (posted as a moment too) edited from the own profile and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTextsTest {
    @Test
    public void nicknameAndSignatureAreSaved() throws Exception {
        String phone = "13900001602";
        Activity profile = fromMe(AppRun.signUp(phone, true), "tv_edit");

        Activity sign = open(profile, "tv_sign");
        assertTrue(String.valueOf(sign), sign instanceof SetSignatureActivity);
        ((EditText) AppRun.view(root(sign), "edit_signature")).setText("周末一起去爬山");
        // The counter counts characters, so the seven-character signature shows 7 out of 50.
        assertTrue(shows(sign, "7/50"));
        tap(root(sign), "tv_save");
        assertTrue(AppRun.waitFor(sign::isFinishing, 10000));
        assertEquals("周末一起去爬山", info(phone).get("self_intro").getAsString());
        boolean posted = false;
        // The moment list is read as another seeded account; posted becomes true if the words of
        // any entry match the signature.
        for (JsonElement m : ask("13800000005", "moment/list").getAsJsonObject().getAsJsonArray("list"))
            posted |= "周末一起去爬山".equals(m.getAsJsonObject().get("words").getAsString());
        assertTrue("the signature is posted as a moment", posted);

        Activity edit = open(profile, "fl_edit");
        Activity nick = open(edit, "rl_nick");
        assertTrue(String.valueOf(nick), nick instanceof SetNickNameActivity);
        ((EditText) AppRun.view(root(nick), "edit_nickname")).setText("  爬山的人 ");
        tap(root(nick), "tv_save");
        assertTrue(AppRun.waitFor(nick::isFinishing, 10000));
        // The entry is stored without its leading and trailing spaces.
        assertEquals("爬山的人", info(phone).get("nick_name").getAsString());
    }

    /** A signature whose save fails (the server is gone) leaves the screen open and the cached profile as it was. */
    @Test
    public void aSignatureThatFailsToSaveIsNotKept() throws Exception {
        Activity profile = fromMe(AppRun.signUp("13900001603", true), "tv_edit");
        Activity sign = open(profile, "tv_sign");
        ((EditText) AppRun.view(root(sign), "edit_signature")).setText("没能保存的签名");
        // Stopping the server makes the save request fail; settle lets that failure be handled
        // before the checks.
        AppRun.server().stop();
        tap(root(sign), "tv_save");
        AppRun.settle();
        assertFalse(sign.isFinishing());
        assertNotEquals("没能保存的签名", Shareds.getInstance().getMyInfo().getSelf_intro());
    }
}
