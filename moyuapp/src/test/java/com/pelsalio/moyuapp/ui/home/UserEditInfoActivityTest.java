/*
 * Drives the profile editor of a signed-in user under Robolectric and checks both the screen and
 * what the app's configured server then stores. editPage clears any queued started intents, builds
 * the user's own profile page, taps its edit control and returns the next screen. Every test
 * therefore reaches the editor through real navigation rather than building it directly.
 * serverInfo reads back the stored profile with the session token from Shareds, and the city and
 * avatar checks poll it because saving is asynchronous. The nickname test signs in an existing
 * account, while the others sign up their own numbers so their changes do not collide.
 */
package com.pelsalio.moyuapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.me.activity.SetNickNameActivity;
import com.pelsalio.moyuapp.utils.Shareds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Editing one's profile from the profile page: the city through its picker, the avatar through the image picker, an empty nickname, tags and questions. */
@RunWith(RobolectricTestRunner.class)
public class UserEditInfoActivityTest {
    /** What the server now holds for the signed-in user (its own user/info answer). */
    static JsonObject serverInfo() throws Exception {
        // The URL comes from the server_url resource, so the check reaches the same server the app
        // talks to; a sign-in must have set the token first, or the Authorization header carries
        // no session.
        HttpURLConnection c = (HttpURLConnection) new URL(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/api/user/info").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + Shareds.getInstance().getToken());
        c.setDoOutput(true);
        // Closing the empty output stream sends the POST with no body; reading the input stream
        // then waits for the answer and throws on an error status, which the polling callers treat
        // as not yet saved.
        c.getOutputStream().close();
        // Only the answer's data object is returned, so callers read fields such as city, avatar
        // and nick_name from it directly.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The edit page, reached from one's own profile page as a person does (signed in on main). */
    static Activity editPage(Activity main) throws Exception {
        while (AppRun.startedIntent(0) != null) ;
        // The loop just above drains the recorded started intents with a zero wait, so the wait
        // below sees only the screen opened by the edit tap. The profile is given the signed-in
        // user's own id, which is what makes the edit control show.
        Activity profile = Robolectric.buildActivity(UserDetailNewActivity.class,
                new Intent().putExtra("profile_user_id", Shareds.getInstance().getUserId())).setup().get();
        View edit = AppRun.view(profile.getWindow().getDecorView(), "fl_edit");
        assertEquals("one's own profile offers editing", View.VISIBLE, edit.getVisibility());
        AppRun.tap(edit);
        // This returns whatever screen opens within three seconds; callers check its type
        // themselves.
        return AppRun.waitForNext(profile, 3000);
    }

    @Test
    public void theCityAndTheAvatarAreSaved() throws Exception {
        Activity edit = editPage(AppRun.signUp("13900000031", true));
        assertTrue(String.valueOf(edit), edit instanceof UserEditInfoActivity);
        View root = edit.getWindow().getDecorView();

        AppRun.tap(AppRun.view(root, "rl_city"));
        // The city picker appears as a dialog after the tap is handled, so its presence is polled.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null, 3000));
        View picker = AppRun.dialog().getWindow().getDecorView();
        // No wheel is turned, so the city confirmed is the picker's preselected one. If no
        // touchable text matches the label, nothing is tapped and the wait below fails after three
        // seconds.
        for (View v : picker.getTouchables())
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) AppRun.tap(v);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("北京市"), 3000));
        // The server is polled for up to five seconds. Any exception, including a missing city
        // field, counts as not yet saved.
        assertTrue(AppRun.waitFor(() -> {
            try { return "北京市".equals(serverInfo().get("city").getAsString()); } catch (Exception e) { return false; }
        }, 5000));

        while (AppRun.startedIntent(0) != null) ;
        // The intent queue was drained just before this tap, so the next intent read is the one
        // the avatar row starts.
        AppRun.tap(AppRun.view(root, "rl_head"));
        Intent picked = AppRun.startedIntent(3000);
        assertNotNull(picked);
        // The avatar row must open the image picker. The test then answers that request itself
        // instead of running the picker.
        assertEquals(ImagePickerActivity.class.getName(), picked.getComponent().getClassName());
        // A 24 by 24 orange PNG is written to the app cache, so the editor has a real image file
        // to upload.
        File png = new File(edit.getCacheDir(), "me.png");
        Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFA000);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> items = new ArrayList<>();
        items.add(png.getPath());
        // The result arrives as the picker sends it: a string list under selectItems holding the
        // file path.
        shadowOf(edit).receiveResult(picked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", items));
        // Eight seconds are allowed because both the upload and the profile update go to the
        // server. Success means the stored avatar points under /files/images/.
        assertTrue("the server's avatar is the uploaded picture", AppRun.waitFor(() -> {
            try { return serverInfo().get("avatar").getAsString().contains("/files/images/"); } catch (Exception e) { return false; }
        }, 8000));
    }

    @Test
    public void anEmptyNicknameIsNotSaved() throws Exception {
        // This signs in an existing account whose seeded nickname is checked at the end, so the
        // test must leave that nickname unchanged.
        Activity edit = editPage(AppRun.signIn("13800000004"));
        AppRun.tap(AppRun.view(edit.getWindow().getDecorView(), "rl_nick"));
        Activity nick = AppRun.waitForNext(edit, 3000);
        assertTrue(String.valueOf(nick), nick instanceof SetNickNameActivity);
        View root = nick.getWindow().getDecorView();
        ((EditText) AppRun.view(root, "edit_nickname")).setText("  ");
        // The name entered is two spaces, so the save must treat a blank name as empty, show the
        // toast and keep the screen open.
        AppRun.tap(AppRun.view(root, "tv_save"));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse("the page stays for a name", nick.isFinishing());
        // The server still holds the account's seeded nickname, which shows that nothing was sent.
        assertEquals("可乐", serverInfo().get("nick_name").getAsString());
    }

    @Test
    public void chosenTagsCountOnTheEditPageWhenItIsBack() throws Exception {
        Activity edit = editPage(AppRun.signUp("13900000032", true));
        View root = edit.getWindow().getDecorView();
        TextView count = (TextView) AppRun.view(root, "tv_tags_num");
        // A fresh account has no tags, so the row shows its unset label rather than a count.
        assertTrue(AppRun.waitFor(() -> "去设置".contentEquals(count.getText()), 5000));
        AppRun.tap(root, "rl_tags");
        Activity tags = AppRun.waitForNext(edit, 3000);
        View list = tags.getWindow().getDecorView();
        // Tags load from the server, so the list is awaited until a known tag shows before any
        // tap.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).contains("美食"), 5000));
        // Each tapText must find its text; && stops at the first miss, so either miss fails the
        // assertion.
        assertTrue(AppRun.tapText(list, "旅行") && AppRun.tapText(list, "美食"));
        AppRun.tap(list, "iv_back");
        AppRun.settle();
        AppRun.back(edit);
        // The tag screen is closed and the editor brought back to the front, which must refresh
        // the count to 2 tags out of the 6 allowed.
        assertTrue(AppRun.waitFor(() -> "2/6".contentEquals(count.getText()), 5000));
    }

    @Test
    public void anAnsweredQuestionShowsItsAnswerWhenReopened() throws Exception {
        Activity edit = editPage(AppRun.signUp("13900000033", true));
        View root = edit.getWindow().getDecorView();
        // The view is looked up again on every poll; the count reads 3/3 for a fresh account once
        // the question data has loaded.
        assertTrue(AppRun.waitFor(() -> "3/3".contentEquals(((TextView) AppRun.view(root, "tv_question_num")).getText()), 5000));
        AppRun.tap(root, "rl_question");
        Activity questions = AppRun.waitForNext(edit, 3000);
        assertTrue(AppRun.tapText(questions.getWindow().getDecorView(), "你理想的周末是怎样的？"));
        // Tapping a question opens an AlertDialog whose custom view is the answer field, taken
        // here as the latest alert dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("去海边");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(questions.getWindow().getDecorView()).contains("去海边"), 5000));
        AppRun.tap(questions.getWindow().getDecorView(), "iv_back");
        // The question screen is closed and the editor brought back before reopening. The second
        // list is therefore built anew and can show the answer only if it was saved and reloaded.
        AppRun.back(edit);
        AppRun.settle();
        AppRun.tap(root, "rl_question");
        Activity again = AppRun.waitForNext(edit, 3000);
        assertTrue(AppRun.texts(again.getWindow().getDecorView()).contains("去海边"));
    }
}
