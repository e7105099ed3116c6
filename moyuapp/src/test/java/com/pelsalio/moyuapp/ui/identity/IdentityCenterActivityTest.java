/*
 * Drives the identity centre of a seeded account under Robolectric: the real-name form, the
 * real-person avatar check and the manual review. Each step is checked both on screen and in the
 * record the local server keeps. centre creates the user through WalletArea, signs in and opens
 * the centre from the Me tab. open and tap pause before clicking, and open also waits for the next
 * screen. The face check follows the static RealIdentityStandIn.passed flag, which is set only
 * inside try blocks and reset in finally. pick answers an image request the screen started with a
 * small grey JPEG.
 */
package com.pelsalio.moyuapp.ui.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import local.stubs.moyu.WalletArea;
import local.stubs.realidentity.RealIdentityStandIn;

/** The identity centre from the Me tab; the real-name and real-person checks (not passed until a test passes them), the avatar replaced, the manual review. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCenterActivityTest {
    /**
     * The pause lets earlier work settle before the click. The next screen is awaited for up to
     * fifteen seconds, and the caller checks its type.
     */
    static Activity open(Activity from, String id) {
        AppRun.pause();
        AppRun.view(from.getWindow().getDecorView(), id).performClick();
        return AppRun.waitForNext(from, 15000);
    }

    /**
     * This is the same click as open without waiting for a screen, for controls that act in place
     * or show a toast.
     */
    static void tap(Activity on, String id) {
        AppRun.pause();
        AppRun.view(on.getWindow().getDecorView(), id).performClick();
    }

    /**
     * Only the latest toast is compared, so another toast shown after the expected one makes the
     * wait fail.
     */
    static boolean toast(String text) {
        return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    static JsonObject stored(String phone) throws Exception {
        return WalletArea.stored(AppRun.server(), phone);
    }

    /** A woman signed in, on her identity centre (the Me tab's 认证中心). */
    static Activity centre(String phone) throws Exception {
        // The user is created on the server before sign-in. The name is built from the phone's
        // last two digits, so 13917000051 gives 51, and both trailing arguments are zero.
        WalletArea.user(AppRun.server(), phone, "认证" + phone.substring(9), 0, 0);
        Activity main = AppRun.signIn(phone);
        AppRun.pause();
        AppRun.function(AppRun.meTab(main), "认证中心").performClick();
        Activity centre = AppRun.waitForNext(main, 15000);
        assertTrue(String.valueOf(centre), centre instanceof IdentityCenterActivity);
        return centre;
    }

    /** Answers the image picker the screen opened with a small photo, as a person picking one does. */
    static void pick(Activity screen, String name) throws Exception {
        // Each file is named after name, so every pick in a test writes its own photo, such as
        // id53ll_pos.jpg.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The startActivityForResult request comes after the tap is handled, so it is polled; the
        // one-element array carries it out of the lambda.
        assertTrue(AppRun.waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null, 15000));
        // Reading the application's next started activity consumes the same start, so later reads
        // there do not see it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        List<String> picked = new ArrayList<>(List.of(photo.getPath()));
        // The result goes back to the asking intent with the path under selectItems, as the image
        // picker answers.
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(picked)));
    }

    @Test
    public void theRealNameCheckPassesOnlyWhenTheCheckServicePassesIt() throws Exception {
        Activity centre = centre("13917000051");
        View rows = centre.getWindow().getDecorView();
        // The masked phone shows once the centre's data has loaded; the middle four digits are
        // hidden, so 13917000051 shows as 139****0051.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(rows).contains("139****0051"), 15000));
        assertTrue(AppRun.texts(rows).containsAll(List.of("实名认证", "真人认证", "微信认证", "去认证")));

        Activity card = open(centre, "tv_card_no");
        View form = card.getWindow().getDecorView();
        ((EditText) AppRun.view(form, "ed_name")).setText("李四");
        // With a name but no ID number, the form stops at the missing field.
        tap(card, "tv_next");
        assertTrue(toast("请输入身份证号"));
        ((EditText) AppRun.view(form, "ed_card")).setText("330106199506060045");
        tap(card, "tv_next");
        // With both fields filled, the face check runs. While the flag is false it is refused with
        // a toast, and nothing is stored.
        assertTrue(toast("设备不支持刷脸"));
        // A missing real_person field counts as 0, so either no field or a zero passes.
        assertEquals(0, stored("13917000051").get("real_person") == null ? 0 : stored("13917000051").get("real_person").getAsInt());

        // The flag makes the face check pass. finally resets it because the static flag is shared
        // by every test in the run, and a failed assertion must not leave it set.
        RealIdentityStandIn.passed = true;
        try {
            tap(card, "tv_next");
            // The form closes itself once the check passes.
            assertTrue(AppRun.waitFor(card::isFinishing, 15000));
        } finally {
            RealIdentityStandIn.passed = false;
        }
        assertEquals(1, stored("13917000051").get("real_person").getAsInt());
        AppRun.back(centre);
        // After returning, the centre must swap its rows: the done marker shown and the start
        // control hidden.
        assertTrue(AppRun.waitFor(() -> AppRun.view(rows, "tv_card_already").isShown() && !AppRun.view(rows, "tv_card_no").isShown(), 15000));
    }

    @Test
    public void theRealPersonCheckOfTheAvatarShowsItsStatusAndTheAvatarCanBeReplaced() throws Exception {
        Activity centre = centre("13917000052");
        Activity head = open(centre, "tv_head_not");
        tap(head, "tv_to_identity_head");
        // The avatar check is refused too while the flag is false.
        assertTrue(toast("设备不支持刷脸"));

        RealIdentityStandIn.passed = true;
        Activity status;
        try {
            tap(head, "tv_to_identity_head");
            // A passed check opens a status screen rather than only closing the head screen.
            status = AppRun.waitForNext(head, 15000);
        } finally {
            RealIdentityStandIn.passed = false;
        }
        assertTrue(String.valueOf(status), status instanceof IdentityHeadStatusActivity);
        assertTrue(AppRun.texts(status.getWindow().getDecorView()).contains("真人认证成功"));
        assertEquals(1, stored("13917000052").get("real_avatar").getAsInt());

        // The avatar is read before the change, so the wait below can detect any new value.
        String avatar = stored("13917000052").get("avatar").getAsString();
        tap(status, "iv_head");
        // Tapping the avatar starts the image request that pick answers.
        pick(status, "head52");
        assertTrue(AppRun.waitFor(() -> {
            try {
                return !stored("13917000052").get("avatar").getAsString().equals(avatar);
            } catch (Exception e) {
                // A failed read is rethrown rather than taken as false, so a broken server fails
                // the test at once instead of after the timeout.
                throw new IllegalStateException(e);
            }
        }, 15000));
        String uploaded = stored("13917000052").get("avatar").getAsString();
        assertTrue(uploaded, uploaded.startsWith("/files/images/"));

        tap(status, "tv_success_share");
        assertTrue(toast("分享成功"));
        // Sharing closes the centre as well as the status screen.
        assertTrue("the centre closes on a shared check", AppRun.waitFor(centre::isFinishing, 15000));
    }

    @Test
    public void theManualReviewTakesTheThreePhotosUploadedAndNeedsAnIdNumber() throws Exception {
        Activity centre = centre("13917000053");
        Activity card = open(centre, "tv_card_no");
        ((EditText) AppRun.view(card.getWindow().getDecorView(), "ed_name")).setText("王五");
        // The manual review is opened from the real-name form and receives the name typed there.
        Activity manual = open(card, "tv_people_identity");
        assertTrue(String.valueOf(manual), manual instanceof IdentityManMadeActivity);
        View form = manual.getWindow().getDecorView();
        assertEquals("王五", ((EditText) AppRun.view(form, "ed_name")).getText().toString());
        // Submitting without an ID number is refused before any photo is considered.
        tap(manual, "tv_submit");
        assertTrue(toast("请输入身份证号"));

        ((EditText) AppRun.view(form, "ed_card")).setText("330106199001010018");
        Application app = RuntimeEnvironment.getApplication();
        // Granting the camera and storage permissions up front lets each slot tap go straight to
        // the image request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each pair is a photo slot's tap target and the placeholder that hides once its photo is
        // in: front, back and held-up card.
        String[][] slots = {{"rl_card_pos", "ll_pos"}, {"rl_card_back", "ll_back"}, {"rl_card_hand_up", "ll_hand_up"}};
        for (String[] slot : slots) {
            tap(manual, slot[0]);
            pick(manual, "id53" + slot[1]);
            // The placeholder going GONE shows that the slot took its photo; the slot name serves
            // as the failure message.
            assertTrue(slot[1], AppRun.waitFor(() -> AppRun.view(form, slot[1]).getVisibility() == View.GONE, 15000));
        }
        tap(manual, "tv_submit");
        assertTrue(toast("提交资料成功！"));
        assertTrue(manual.isFinishing());
        assertTrue("the real-name screen closes on a submitted review", AppRun.waitFor(card::isFinishing, 15000));
        // The stored id_verifing becomes 1 once the review is submitted.
        assertEquals(1, stored("13917000053").get("id_verifing").getAsInt());
        // The review keeps its photos as one comma-joined string, so three uploads split into
        // three parts.
        assertEquals(3, stored("13917000053").getAsJsonObject("_review").get("pics").getAsString().split(",").length);
    }
}
