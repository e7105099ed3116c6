/*
 * Tests the Me tab: me finds the main activity's VestNewMeFragment once its view exists, and
 * function taps the row labelled with a given text in the rv_bottom grid and returns the Intent
 * that tap starts, or null. A man's functions and then a host's are each checked to open their
 * expected activity. A newly signed-up woman gets no charge settings and an identity dialog
 * instead. A posted CompleteHeadEvent opens the image picker, whose returned file becomes an
 * avatar URL served by the server.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.IdentityAuthDialog;
import com.pelsalio.moyuapp.event.CompleteHeadEvent;
import com.pelsalio.moyuapp.ui.face.FaceSettingActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.me.activity.ChargeSettingActivity;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.me.activity.SettingActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.Shareds;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The Me tab from the main screen: the profile card, each function opening its screen, the charge gate, the avatar update. */
@RunWith(RobolectricTestRunner.class)
public class VestNewMeFragmentTest {
    static VestNewMeFragment me(Activity main) {
        // A one-slot array lets the lambda hand out the fragment; only one with a view counts,
        // because callers call requireView on it.
        Fragment[] found = new Fragment[1];
        assertTrue(AppRun.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                if (f instanceof VestNewMeFragment && f.getView() != null) found[0] = f;
            return found[0] != null;
        }, 8000));
        return (VestNewMeFragment) found[0];
    }

    /** Taps the Me tab's function row labelled text and answers the screen it asks for. */
    static Intent function(VestNewMeFragment me, String text) {
        RecyclerView grid = (RecyclerView) AppRun.view(me.requireView(), "rv_bottom");
        assertTrue("the function list has " + text, AppRun.waitFor(() -> AppRun.texts(grid).contains(text), 5000));
        while (AppRun.startedIntent(0) != null) ;
        // The empty loop above drains intents started earlier, so the intent returned below comes
        // from this tap; every visible row holding the text is tapped.
        for (int k = 0; k < grid.getChildCount(); k++)
            if (AppRun.texts(grid.getChildAt(k)).contains(text)) AppRun.tap(AppRun.view(grid.getChildAt(k), "ll_main"));
        // A null result means the row started no activity, which the charge-gate test relies on.
        return AppRun.startedIntent(3000);
    }

    @Test
    public void eachFunctionOpensItsScreen() throws Exception {
        AppRun.grantCallPermissions();
        VestNewMeFragment man = me(AppRun.signIn("13800000005"));
        // Waiting for the ID line ensures the profile has loaded before any row is tapped.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(man.requireView()).contains("ID: 10005"), 5000));
        // LinkedHashMap keeps insertion order, so the rows are tapped in the order listed and a
        // failure names the first wrong one.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("我的账户", MyNewAccountActivity.class);
        screens.put("邀请好友", CommonWebViewActivity.class);
        screens.put("每日福利", EveryRedPackActivity.class);
        screens.put("客服", ChatActivity.class);
        screens.put("设置", SettingActivity.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            Intent opened = function(man, e.getKey());
            assertNotNull(e.getKey(), opened);
            // A null component is compared as null, so the assertion names the label and intent
            // instead of throwing a NullPointerException.
            assertEquals(e.getKey() + " " + opened, e.getValue().getName(), opened.getComponent() == null ? null : opened.getComponent().getClassName());
        }

        // Signing in as 13800000003 switches the tab to a host, whose grid has the charge,
        // identity and beauty rows.
        VestNewMeFragment host = me(AppRun.signIn("13800000003"));
        screens.clear();
        screens.put("收费设置", ChargeSettingActivity.class);
        screens.put("认证中心", IdentityCenterActivity.class);
        screens.put("美颜设置", FaceSettingActivity.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            Intent opened = function(host, e.getKey());
            assertNotNull(e.getKey(), opened);
            assertEquals(e.getKey() + " " + opened, e.getValue().getName(), opened.getComponent() == null ? null : opened.getComponent().getClassName());
        }
    }

    @Test
    public void aNewWomanMustPassTheRealPersonCheckBeforeSettingHerPrices() throws Exception {
        Activity main = AppRun.signUp("13900000021", false);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Seeing a man in the feed shows the sign-up reached a working home screen before the Me
        // tab is used.
        assertTrue("her home feed lists the men", AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("阿杰"), 8000));

        assertNull("no charge settings before the check", function(me(main), "收费设置"));
        // The gate shows the identity dialog in place of the charge screen; dismissing it leaves
        // no dialog behind.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof IdentityAuthDialog, 3000));
        AppRun.dialog().dismiss();
    }

    @Test
    public void aPickedAvatarIsUploadedAndShown() throws Exception {
        Activity main = AppRun.signIn("13800000006");
        VestNewMeFragment me = me(main);
        while (AppRun.startedIntent(0) != null) ;
        File png = new File(main.getCacheDir(), "face.png");
        // A 32x32 bitmap in one colour, written as PNG to the cache directory, is the file the
        // picker will return.
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF00897B);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EventBus.getDefault().post(new CompleteHeadEvent());
        Intent picker = AppRun.startedIntent(3000);
        assertNotNull(picker);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        // The result is delivered as the picker returns it: RESULT_OK with the path list under
        // selectItems.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // An avatar path under /files/images/ shows the upload finished and the profile now holds
        // the server's URL.
        assertTrue("the new avatar is the uploaded file", AppRun.waitFor(() -> Shareds.getInstance().getMyInfo().getAvatar().contains("/files/images/"), 8000));
        // Reading the URL back proves the server serves non-empty bytes for it.
        try (java.io.InputStream in = new URL(Shareds.getInstance().getMyInfo().getAvatar()).openStream()) {
            assertTrue("the server keeps the uploaded picture", in.readAllBytes().length > 0);
        }
        assertNotNull(me.getView());
    }
}
