package com.soldatec.penglive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kd.current.PLiveApp;
import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test side: a person with a phone number on the stand-in server, the home screen, and what a person does on screens. */
public class AppUser {
    /** One call to the stand-in as the app makes it: form body, the session token, the {code,message,data,status} envelope back. */
    public static JsonObject call(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(PLiveApp.server().resolve("/android/api/v1/" + path).toString()).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs the number in with the code the server texts (registering it first if new), as the login screens would. */
    public static UserBean login(String mobile, String nickname) throws Exception {
        AppRun.server();
        String code = call("POST", "sms/sendCodeByMobile", "mobile=" + mobile, null).getAsJsonObject("data").get("smsCode").getAsString();
        String form = "username=" + mobile + "&smsCode=" + code;
        JsonObject r = call("POST", "user/loginBySmsCode", form, null);
        if ("E4802".equals(r.get("code").getAsString())) { // registers, then logs in as SetSex does
            call("POST", "user/registerBySmsCode", form + "&gender=male&birthday=1995-06-01&nickname=" + URLEncoder.encode(nickname, "UTF-8"), null);
            r = call("POST", "user/loginBySmsCode", form, null);
        }
        return new Gson().fromJson(r.get("data"), UserBean.class);
    }

    /** The home screen after the agreement was accepted; with a user, signed in as the app's keepToken keeps it. */
    public static MainActivity main(UserBean user) throws Exception {
        AppRun.server();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null); // screens of earlier tests stay subscribed to the old bus
        SharedUtil.save("appAgree", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (user != null) {
            main.keepToken(user);
            SharedUtil.save("userPhone", user.username);
        }
        return main;
    }

    /** Waits for the text message with the code the app asked the server to send to the number. */
    public static String smsCode(String mobile) throws Exception {
        AppRun.waitFor(() -> AppRun.server.smsCode(mobile) != null, 5000);
        return AppRun.server().smsCode(mobile);
    }

    public static View view(Activity a, String id) {
        return AppRun.view(a.getWindow().getDecorView(), id);
    }

    public static void click(Activity a, String id) {
        tap(view(a, id));
    }

    /** Taps a view as a person would, and lets the screen react. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Row pos of a list, scrolled into view once the list has it. */
    public static View row(Activity a, String id, int pos) {
        return row(a.getWindow().getDecorView(), id, pos);
    }

    public static View row(View root, String id, int pos) {
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) AppRun.view(root, id);
        AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos, 5000);
        rv.scrollToPosition(pos);
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps row pos of a list. */
    public static View item(Activity a, String id, int pos) {
        View v = row(a, id, pos);
        tap(v);
        return v;
    }

    /** Presses Enter in a field, as the search boxes expect. */
    public static void enter(Activity a, String id) {
        view(a, id).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
    }

    public static void type(Activity a, String id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    public static String text(Activity a, String id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    public static String toast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        java.util.List<String> texts = AppRun.texts(t.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Whether the app has shown this toast (at any time in the test). */
    public static boolean toasted(String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            if (t.getView() != null && AppRun.texts(t.getView()).contains(text)) return true;
        return ShadowToast.showedToast(text);
    }

    /** Answers the app's image picker with n picked PNGs, as a person picking from the gallery. */
    public static void pickImage(Activity a, int n) throws Exception {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppRun.noTapYet(); // the picker ignores a second open within 800 ms; a person is slower than that
    }

    public static void pickImage(Activity a) throws Exception {
        pickImage(a, 1);
    }
}
