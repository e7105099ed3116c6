// Stand-in for CityPicker 2.x (com.zaaach.citypicker.CityPicker), modified form: a dialog with a sex filter, the located city and a city list.
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CityPicker {
    public static final int LOCATING = 123, SUCCESS = 132, FAILURE = 321;
    private static final String[] SEXES = {"不限", "男", "女"};
    /**
     * These are ten fixed cities. The library lists cities from its bundled database, with search,
     * hot cities and an index bar.
     */
    private static final City[] CITIES = {
            new City("北京", "北京", "beijing", "101010100"), new City("上海", "上海", "shanghai", "101020100"),
            new City("广州", "广东", "guangzhou", "101280101"), new City("深圳", "广东", "shenzhen", "101280601"),
            new City("杭州", "浙江", "hangzhou", "101210101"), new City("成都", "四川", "chengdu", "101270101"),
            new City("重庆", "重庆", "chongqing", "101040100"), new City("武汉", "湖北", "wuhan", "101200101"),
            new City("西安", "陕西", "xian", "101110101"), new City("南京", "江苏", "nanjing", "101190101")};
    /** The dialog shown for each activity, so a later from(activity).locateComplete reaches it. */
    private static final WeakHashMap<Activity, CityPicker> SHOWN = new WeakHashMap<>();

    private final Activity activity;
    private boolean animate;
    private int animStyle;
    private LocatedCity located;
    private OnPickListener listener;
    private Dialog dialog;
    private TextView locatedView;
    private String sex;

    private CityPicker(Activity activity) { this.activity = activity; }

    /**
     * The library's from takes a FragmentActivity or Fragment, and locateComplete finds its
     * DialogFragment by tag. Here a plain Dialog is built on the activity and found through SHOWN.
     */
    public static CityPicker from(Activity activity) { return new CityPicker(activity); }

    public CityPicker enableAnimation(boolean enable) { animate = enable; return this; }
    public CityPicker setAnimationStyle(int style) { animStyle = style; return this; }
    public CityPicker setLocatedCity(LocatedCity city) { located = city; return this; }
    public CityPicker setOnPickListener(OnPickListener l) { listener = l; return this; }

    /** Reports the result of the app's own location lookup to the shown picker. */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker shown = SHOWN.get(activity);
        if (shown == null) return;
        shown.located = state == SUCCESS ? city : null;
        shown.locatedView.setText(state == SUCCESS && city != null ? "定位城市: " + city.getName() : "定位失败, 点击重试");
    }

    public void show() {
        if (activity == null || activity.isFinishing()) return;
        CityPicker old = SHOWN.get(activity);
        if (old != null && old.dialog.isShowing()) old.dialog.dismiss();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        RadioGroup sexes = new RadioGroup(activity);
        sexes.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < SEXES.length; i++) {
            RadioButton b = new RadioButton(activity);
            b.setId(i + 1);
            b.setText(SEXES[i]);
            sexes.addView(b);
        }
        sexes.setOnCheckedChangeListener((g, id) -> {
            if (listener != null && id > 0 && !SEXES[id - 1].equals(sex)) listener.onSelectSex(sex = SEXES[id - 1]);
        });
        root.addView(sexes);
        locatedView = new TextView(activity);
        locatedView.setPadding(pad, pad, pad, pad);
        root.addView(locatedView);
        final List<City> cities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (City c : CITIES) { cities.add(c); names.add(c.getName()); }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((p, v, pos, id) -> pick(pos + 1, cities.get(pos)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        locatedView.setOnClickListener(v -> {
            if (located != null) pick(0, located);
            else { locatedView.setText("正在定位..."); if (listener != null) listener.onLocate(); }
        });
        dialog = new Dialog(activity);
        dialog.setTitle("选择城市");
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> { if (listener != null) listener.onCancel(); });
        dialog.setOnDismissListener(d -> { if (SHOWN.get(activity) == this) SHOWN.remove(activity); });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (animate && animStyle != 0) dialog.getWindow().setWindowAnimations(animStyle);
        }
        SHOWN.put(activity, this);
        if (located != null) locatedView.setText("定位城市: " + located.getName());
        else { locatedView.setText("正在定位..."); if (listener != null) listener.onLocate(); }
        dialog.show();
    }

    private void pick(int position, City city) {
        dialog.dismiss();
        if (listener != null) listener.onPick(position, city);
    }
}
