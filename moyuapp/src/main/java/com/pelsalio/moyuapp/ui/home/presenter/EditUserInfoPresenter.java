/*
 * Sends profile edits to the server and loads the extra edit-page block, reporting each success to
 * an EditUserInfoView. It also reads the province and city lists for the city picker from an
 * asset. Requests are tagged with the context so they can be cancelled together. None of them
 * overrides onError, so failures get only JsonCallback's default handling and the view hears
 * nothing. initJsonData fills two parallel lists: cityItems holds the provinces, and
 * cityChildItems at the same index holds that province's city names.
 */
package com.pelsalio.moyuapp.ui.home.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.home.EditUserOtherBean;
import com.pelsalio.moyuapp.bean.me.JsonBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.ui.home.view.EditUserInfoView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Saves the edit-profile page's fields and loads its photo wall/tags/questions block; also the city picker's data. */
public class EditUserInfoPresenter {
    public static final String UPDATE_USER_EXTRA = ApiUrls.HOST + "/user/update_extra";
    public static final String USER_OTHER_INFO = ApiUrls.HOST + "/user/other_info";
    /** The provinces and their cities, read from this asset by initJsonData. */
    public static final String CITY_ASSET = "province.json";

    private final Context context;
    private final EditUserInfoView view;
    /**
     * These two lists run in parallel: index i of both refers to the same province, which the
     * picker relies on.
     */
    public List<JsonBean> cityItems = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityChildItems = new ArrayList<>();

    public EditUserInfoPresenter(Context context, EditUserInfoView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Posts one form field, key=value. On success the view gets the key back, so it can tell which
     * field was saved.
     */
    public void updateUserInfo(String key, String value) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO).params(key, value).tag(context)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The view may be null, in which case the result is dropped.
                        if (view != null) view.undateOnsuccess(key);
                    }
                });
    }

    /**
     * Every map entry becomes a form field. The same map is handed back on success so the view can
     * apply the saved values.
     */
    public void updateUserExtraInfo(HashMap<String, String> params) {
        OkGo.<LzyResponse<CommonBean>>post(UPDATE_USER_EXTRA).params(params).tag(context)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (view != null) view.undateExtraOnsuccess(params);
                    }
                });
    }

    /**
     * The id is sent as profile_user_id. The body's data is passed to the view unchanged and may
     * be null.
     */
    public void getOtherInfo(String userId) {
        OkGo.<LzyResponse<EditUserOtherBean>>post(USER_OTHER_INFO).params("profile_user_id", userId).tag(context)
                .execute(new JsonCallback<LzyResponse<EditUserOtherBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EditUserOtherBean>> response) {
                        if (view != null) view.getOtherInfo(response.body().data);
                    }
                });
    }

    /** Fills cityItems and cityChildItems (the city names of each province) once. */
    public void initJsonData() {
        // Once the lists hold data they are not read again. After a failure they are empty, so the
        // next call retries.
        if (!cityItems.isEmpty()) return;
        try (InputStream in = context.getAssets().open(CITY_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the asset in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            String json = new String(out.toByteArray(), StandardCharsets.UTF_8);
            List<JsonBean> list = new Gson().fromJson(json, new TypeToken<List<JsonBean>>() { }.getType());
            // Gson returns null for an empty document, which leaves the lists empty.
            if (list == null) return;
            for (JsonBean province : list) {
                ArrayList<String> cities = new ArrayList<>();
                // A province with no city list gets an empty list, which keeps the two lists
                // aligned by index.
                if (province.getCityList() != null)
                    for (JsonBean.CityBean c : province.getCityList()) cities.add(c.getName());
                cityItems.add(province);
                cityChildItems.add(cities);
            }
        } catch (Exception e) {
            // Any failure, including a bad entry halfway through, empties both lists, so they
            // never stay partly filled or out of step.
            cityItems.clear();
            cityChildItems.clear();
        }
    }
}
