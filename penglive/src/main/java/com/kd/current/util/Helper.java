/*
 * Helpers shared by the screens for starting activities, Glide image loading, date and option
 * pickers, the gallery picker, clickable text, chat HTML, refresh wiring, keyboard control,
 * WebView setup and cache size. Instance methods are reached through getHelp, which creates one
 * Helper on its first call; the static methods need no instance. The gallery methods give the
 * picker the private GlideEngine, so the picker's thumbnails and previews also load through Glide.
 */
package com.kd.current.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kd.current.PLiveApp;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.custom.tab.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers of the screens: navigation, images, pickers, text and cache.
 */
public class Helper {

    private static Helper helper;

    public static Helper getHelp() {
        if (helper == null) {
            helper = new Helper();
        }
        return helper;
    }

    public void Jump(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        // A context that is not an activity has no task of its own, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start the screen.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void Jump(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public void headGlide(Context context, Object url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    public void headCircleGlide(Context context, Object url, ImageView iv) {
        Glide.with(context).load(url).circleCrop().into(iv);
    }

    /** Rounded corners of radius dp. */
    public void imageCircularNumGlide(Context context, Object url, ImageView iv, int radius) {
        // The radius is converted from dp, e.g. 8 dp at density 3 gives 24 px. CenterCrop runs
        // first, so the corners are cut from the cropped image.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(dip2px(context, radius))).into(iv);
    }

    public void headGifGlide(Context context, int res, ImageView iv) {
        Glide.with(context).asGif().load(res).into(iv);
    }

    /** 12345 -> "1.2万"; below ten thousand as it is. */
    public String toNumber(int number) {
        if (number < 10000) return String.valueOf(number);
        // One decimal, rounded by the format: 12345 gives 1.2345, so "1.2万"; 99999 gives 9.9999,
        // so "10.0万".
        return String.format(Locale.CHINA, "%.1f万", number / 10000f);
    }

    public String getTime(Date date, String format) {
        // Builds a new formatter on each call, so callers share no formatter state.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public void setTextSize(int position, PagerSelectAdapter adapter, SlidingTabLayout tab) {
        setTextSize(position, adapter, tab, false);
    }

    /** Enlarges and bolds the selected tab title; small picks the smaller sizes of nested tabs. */
    public void setTextSize(int position, PagerSelectAdapter adapter, SlidingTabLayout tab, boolean small) {
        // Loops over the adapter's page count. Pages without a title view are skipped, so fewer
        // tabs than pages does not throw.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = tab.getTitleView(i);
            if (title == null) continue;
            // Sizes in sp: the selected tab gets 20 (16 when small), the others 16 (14 when
            // small).
            title.setTextSize(i == position ? (small ? 16 : 20) : (small ? 14 : 16));
            title.getPaint().setFakeBoldText(i == position);
        }
    }

    /**
     * Date picker from start up to today (or without an end when untilToday is false).
     */
    public TimePickerView initTimePicker(Context context, Calendar start, boolean untilToday, SelectTimeLister lister) {
        // Shows only the year, month and day columns and opens on today. With untilToday false,
        // null is passed as the end date. The chosen Date goes to lister.
        return new TimePickerBuilder(context, (date, v) -> lister.onTimeSelect(date))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, untilToday ? Calendar.getInstance() : null)
                .setDate(Calendar.getInstance())
                .build();
    }

    public <T> OptionsPickerView<T> initOptionPicker(List<T> items, Context context, OnOptionsSelectListener listener) {
        OptionsPickerView<T> picker = new OptionsPickerBuilder(context, listener).build();
        // Null items leaves the picker without data, so the caller must call setPicker before
        // showing it.
        if (items != null) picker.setPicker(items);
        return picker;
    }

    /** Picks up to max images (compressed, optionally cropped round) from the gallery. */
    public void ImageSwitcher(Activity activity, List<LocalMedia> selected, int max, int requestCode, boolean compress, boolean crop) {
        // Same as the full form with the camera entry shown.
        ImageSwitcher(activity, selected, max, requestCode, compress, crop, true);
    }

    /** As above; camera false hides the take-photo entry. */
    public void ImageSwitcher(Activity activity, List<LocalMedia> selected, int max, int requestCode, boolean compress, boolean crop, boolean camera) {
        // A max of 1 picks single mode. crop also turns on the round dimmed layer and a 1:1 ratio.
        // selected marks items chosen earlier.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.ENGINE)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE).maxSelectNum(max)
                .isCamera(camera).isCompress(compress).isEnableCrop(crop).circleDimmedLayer(crop).withAspectRatio(1, 1)
                .isAndroidQTransform(true).selectionData(selected).forResult(requestCode);
    }

    /** Picks images or videos of the given mime; single returns at the first pick. */
    public void ImageSwitcher(Activity activity, List<LocalMedia> selected, int mime, int max, int requestCode, boolean single) {
        PictureSelector.create(activity).openGallery(mime).imageEngine(GlideEngine.ENGINE)
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE).maxSelectNum(max)
                .isCompress(mime == PictureMimeType.ofImage()).isAndroidQTransform(true).selectionData(selected).forResult(requestCode);
    }

    /**
     * Makes each 《title》 in text a link opening cls with "title" and the agreement page "url".
     */
    public void layoutContent(TextView tv, String text, Context context, Class<?> cls) {
        SpannableString span = new SpannableString(text);
        // Non-greedy, so "《A》和《B》" yields two links instead of one spanning both.
        Matcher m = Pattern.compile("《(.+?)》").matcher(text);
        while (m.find()) {
            String title = m.group(1);
            // Titles containing either keyword map to the privacy or broadcaster page; any other
            // title maps to the user page.
            String page = title.contains("隐私") ? "privacy" : title.contains("主播") ? "broadcaster" : "user";
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    // The link is built at tap time from the app's server base, e.g.
                    // /api/agreement/wap/privacy.
                    bundle.putString("url", PLiveApp.server().resolve("/api/agreement/wap/" + page).toString());
                    Jump(context, cls, bundle);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(span);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Chat line as HTML: the sender's icon (img, see MyImageGetter), name and message. */
    public String sendLiveImType(String head, String name, String content) {
        // All three parts are HTML-escaped, so a name containing < or & shows as text. A null name
        // or message prints "null" through String.valueOf, and a null head leaves out the image.
        return (head == null ? "" : "<img src=\"" + TextUtils.htmlEncode(head) + "\"/> ") + "<font color=\"#FFD55A\">" + TextUtils.htmlEncode(String.valueOf(name)) + "：</font>"
                + "<font color=\"#FFFFFF\">" + TextUtils.htmlEncode(String.valueOf(content)) + "</font>";
    }

    public void reFreshListener(SmartRefreshLayout layout, ReFresh reFresh) {
        // A missing layout is ignored.
        if (layout == null) return;
        layout.setOnRefreshListener(refreshLayout -> reFresh.onRefresh());
        layout.setOnLoadMoreListener(refreshLayout -> reFresh.onLoadMore());
    }

    public void hintKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used, which belongs to the same window.
        if (view == null) view = activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showInput(EditText et, Activity activity) {
        // Focus comes first, because showSoftInput only acts on the view that has focus.
        et.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Wraps an HTML fragment in a page whose images fit the screen width. */
    public String getHtmlData(String body) {
        // The viewport matches the device width and blocks zoom. The style caps each image at the
        // page width, and height auto keeps its aspect.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}</style></head><body>" + body + "</body></html>";
    }

    /** MQTT topics of a channel: PK join and profit updates, PK result, gift rank. */
    public String pkJoin(String channelId) {
        // Topics are fixed paths with the channel id appended, e.g. "/pclive/rank/12" from pkRank.
        return "/pclive/pk/join/" + channelId;
    }

    public String pkRoleJoin(String channelId) {
        return "/pclive/pk/result/" + channelId;
    }

    public String pkRank(String channelId) {
        return "/pclive/rank/" + channelId;
    }

    public static void initWeb(WebView web) {
        WebSettings settings = web.getSettings();
        // Enabling JavaScript and DOM storage lets script-driven pages run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales pages to fit the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
    }

    public static int dip2px(Context context, float dp) {
        // Same rounding as in SlidingTabLayout, e.g. 1.5 dp at density 2 gives 3 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sign of a socket message: lowercase MD5 hex. */
    public static String encrypt(String s) {
        // The library's hex digest is lowercased, giving 32 lowercase hex characters.
        return EncryptUtils.encryptMD5ToString(s).toLowerCase(Locale.ROOT);
    }

    /** Duration as HH:mm:ss. */
    public static String timeToString(long ms) {
        // Negative durations become 0. For example, 3725000 ms gives 3725 s, which prints as
        // "01:02:05". Hours above 99 widen the first field.
        long s = Math.max(0, ms / 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }

    /** Size of the cache folders, e.g. "0K", "12.50K", "3.20M". */
    public static String getTotalCacheSize(Context context) {
        File external = context.getExternalCacheDir();
        // Byte totals of both cache folders in KiB; a missing external folder counts as 0.
        double kb = (FileUtils.getLength(context.getCacheDir()) + (external == null ? 0 : FileUtils.getLength(external))) / 1024d;
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.ROOT, "%.2fK", kb);
        // e.g. 3355443 bytes is 3276.8 K, which prints as "3.20M".
        if (kb < 1024 * 1024) return String.format(Locale.ROOT, "%.2fM", kb / 1024);
        return String.format(Locale.ROOT, "%.2fG", kb / 1024 / 1024);
    }

    /** Loads the gallery's thumbnails and previews with Glide. */
    private static class GlideEngine implements ImageEngine {
        /**
         * One shared instance; it holds no state.
         */
        static final GlideEngine ENGINE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView iv) {
            Glide.with(context).load(url).into(iv);
        }

        @Override
        public void loadImage(Context context, String url, ImageView iv, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(iv);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView iv) {
            // centerCrop fills the square folder and grid cells without gaps.
            Glide.with(context).load(url).centerCrop().into(iv);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView iv) {
            Glide.with(context).load(url).centerCrop().into(iv);
        }
    }
}
