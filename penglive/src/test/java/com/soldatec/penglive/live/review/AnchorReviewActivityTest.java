/*
 * Tests the apply-to-be-an-anchor flow that the home screen's live button leads to. The first test
 * opens each section of the form in turn: contact, identity with three photos, video and room
 * rule. In each it types, saves, and uses back to hand the finished sub-screen's result to the
 * form the way the system would. It then submits and checks both the review-state screen and the
 * application the server stored. The second test starts from an application with no details,
 * checks that the state screen offers applying again, fills the details with a direct PATCH, and
 * expects the pending state with no retry. recordVideo plays the camera's part for the video
 * section.
 */
package com.soldatec.penglive.live.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.kd.current.PLiveApp;
import com.kd.current.bean.UserBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.live.LiveRun;
import com.soldatec.penglive.live.RoomRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Applying to be an anchor (contact, identity with three photos, video, room rule) and the review state after. */
@RunWith(RobolectricTestRunner.class)
public class AnchorReviewActivityTest {
    @Test
    public void userAppliesWithAllDetailsAndSeesTheReviewPending() throws Exception {
        UserBean user = LiveRun.user("13900001301", "想当主播", 0);
        MainActivity main = LiveRun.home(user);
        AppUser.click(main, "main_iv_live");
        Activity review = AppRun.waitForNext(main, 5000);
        // With no application on the server, the live button opens the form rather than the state
        // screen.
        assertTrue("no application yet: the form", review instanceof AnchorReviewActivity);

        AppUser.click(review, "review_ry_phone");
        Activity contact = AppRun.next(review);
        AppUser.type(contact, "contact_xt_phone", "13900001301");
        AppUser.type(contact, "contact_xt_wx", "wx1301");
        AppUser.type(contact, "contact_xt_qq", "1301");
        AppUser.click(contact, "contact_tv_keep");
        // Finishing the contact screen sets a result but does not deliver it, so back hands it to
        // the form.
        back(contact, review);

        AppUser.click(review, "review_ry_msg");
        Activity card = AppRun.next(review);
        AppUser.type(card, "card_xt_name", "张三");
        AppUser.type(card, "card_xt_card", "110101199001011234");
        // Each slot opens a picker, and one pickImage answers it: the front of the card, the back,
        // then the user's photo.
        for (String slot : new String[]{"card_ry_front", "card_ry_behind", "card_ry_user"}) {
            AppUser.click(card, slot);
            AppUser.pickImage(card);
        }
        AppUser.click(card, "card_tv_keep");
        // Saving uploads the three photos first and finishes the screen only after that, so
        // finishing is awaited.
        assertTrue("the three photos are uploaded", AppRun.waitFor(card::isFinishing, 5000));
        back(card, review);

        AppUser.click(review, "review_ry_video");
        // The tap starts the camera activity, and recordVideo answers that request with a file.
        recordVideo(review);
        // The video row is done when it shows the same status text as the identity row, which is
        // already filled.
        assertTrue(AppRun.waitFor(() -> LiveRun.text(review, "review_tv_video").equals(LiveRun.text(review, "review_tv_msg")), 5000));

        AppUser.click(review, "review_ry_fj");
        Activity rule = AppRun.next(review);
        assertTrue(rule instanceof RoomRuleActivity);
        AppUser.type(rule, "rule_et_content", "唱歌跳舞");
        AppUser.click(rule, "rule_tv_keep");
        back(rule, review);

        AppUser.click(review, "review_ly_select_state");
        AppUser.click(review, "review_tv_submit");
        // Submitting sends the details and then opens the state screen.
        Activity state = AppRun.waitForNext(review, 5000);
        assertTrue(state instanceof ReviewStateActivity);
        assertEquals("审核中！", LiveRun.text(state, "review_state_tv_msg"));
        // The server's copy confirms what the form sent: the handled flag, the rule text as
        // user_info, an uploaded .mp4 video and a .png photo.
        JsonObject b = AppUser.call("GET", "broadcasters/" + user.user_id, null, user.api_token).getAsJsonObject("data");
        assertEquals("the details were sent", 1, b.get("is_handled").getAsInt());
        assertEquals("唱歌跳舞", b.get("user_info").getAsString());
        assertTrue(b.get("user_video").getAsString().endsWith(".mp4"));
        assertTrue(b.get("idcard_picture2").getAsString().endsWith(".png"));
    }

    @Test
    public void reviewStateFollowsTheApplication() throws Exception {
        UserBean user = LiveRun.user("13900001302", "申请一半", 0);
        // The application exists but has only the id, so the state screen offers applying again.
        AppUser.call("POST", "broadcasters", "id=" + user.user_id, user.api_token); // applied, details never sent
        MainActivity main = LiveRun.home(user);
        AppUser.click(main, "main_iv_live");
        Activity state = AppRun.waitForNext(main, 5000);
        assertTrue(state instanceof ReviewStateActivity);
        assertEquals("apply again", View.VISIBLE, AppUser.view(state, "review_tv_again").getVisibility());
        AppUser.click(state, "review_tv_again");
        // Applying again reopens the form.
        assertTrue(AppRun.next(state) instanceof AnchorReviewActivity);

        // All ten detail fields are filled with short values, which is enough to move the
        // application to pending.
        String[] details = {"mobile=13900001302", "weixin=w", "qq=q", "truename=李四", "idcard_number=1", "idcard_picture1=a", "idcard_picture2=b",
                "user_picture=c", "user_video=d", "user_info=e"};
        // The PATCH goes straight to the server's broadcasters path with the user's bearer token,
        // and the response is closed at once.
        new OkHttpClient().newCall(new Request.Builder().url(PLiveApp.server().resolve("/android/api/v1/broadcasters/" + user.user_id))
                .header("Authorization", "Bearer " + user.api_token).patch(RequestBody.create(
                        MediaType.get("application/x-www-form-urlencoded"), String.join("&", details))).build()).execute().close();
        // Tapping live again makes the app load the state afresh.
        AppUser.click(main, "main_iv_live");
        Activity pending = AppRun.waitForNext(main, 5000);
        assertEquals("审核中！", LiveRun.text(pending, "review_state_tv_msg"));
        assertEquals(View.GONE, AppUser.view(pending, "review_tv_again").getVisibility());
    }

    /** The sub-screen finished with a result: the form gets it, as the system hands it back. */
    private static void back(Activity child, Activity parent) {
        // Handing back a result only makes sense once the child has finished.
        assertTrue(child.isFinishing());
        // The child's own intent acts as the request, and its result code and result intent go to
        // the parent as a finished child's would.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Answers the camera the form opened with a recorded video file. */
    private static void recordVideo(Activity a) throws Exception {
        // This takes the intent the form started, which is the camera request that the result must
        // answer.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File f = new File(a.getCacheDir(), "video.mp4");
        // A small file is written so the path given to the form exists.
        Files.write(f.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // Both the path and the Android Q path point to the same file, so either one the form
        // reads resolves.
        m.setAndroidQToPath(f.getPath());
        m.setMimeType("video/mp4");
        List<LocalMedia> l = new ArrayList<>();
        l.add(m);
        // putIntentResult packs the list as the picker library returns it, and it is delivered
        // with RESULT_OK against the camera request.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(l));
    }
}
