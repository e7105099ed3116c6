package com.soldatec.penglive.mine;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** Test helper: a new user registered over the server's API and kept by MainActivity's keepToken, with the Mine tab open. */
public final class SignedIn {
    public final MainActivity main;
    public final String userId, token;

    public SignedIn() throws Exception {
        AppRun.server();
        SharedUtil.save("appAgree", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        String code = api("POST", "sms/sendCodeByMobile", null, "mobile", mobile).getAsJsonObject().get("smsCode").getAsString();
        JsonObject u = api("POST", "user/registerBySmsCode", null, "username", mobile, "smsCode", code,
                "nickname", "用户" + mobile.substring(7), "gender", "male", "birthday", "2000-01-01").getAsJsonObject();
        main.keepToken(new Gson().fromJson(u, UserBean.class));
        userId = u.get("user_id").getAsString();
        token = u.get("api_token").getAsString();
        AppRun.view(main.getWindow().getDecorView(), "radio_main_mine").performClick();
        AppRun.waitFor(() -> false, 300);
    }

    public View mine(String id) {
        return AppRun.view(main.getSupportFragmentManager().findFragmentByTag("mineFragment").getView(), id);
    }

    /** One call to the server stand-in as the app makes it; answers the envelope's data. */
    public static JsonElement api(String method, String path, String token, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        boolean get = method.equals("GET");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "android/api/v1/" + path + (get ? "?" + form : "")).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (!get) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (o.get("status").getAsInt() != 200) throw new IllegalStateException(o.toString());
            return o.get("data");
        }
    }
}
