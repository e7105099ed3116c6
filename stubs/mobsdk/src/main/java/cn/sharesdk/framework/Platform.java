// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: a share target app; sharing hands the text to that app if
// installed (reporting onCancel, as no result comes back) or reports onError "not installed"; signing in likewise.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.mob.MobSDK;
import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2, SHARE_WEBPAGE = 4, ACTION_USER_INFOR = 8, ACTION_SHARE = 9;
    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public abstract String getName();

    /** Package of the app this platform shares through. */
    protected abstract String clientPackage();

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    public PlatformActionListener getPlatformActionListener() { return listener; }

    public boolean isClientValid() {
        Context c = MobSDK.getContext();
        if (c == null) return false;
        try {
            c.getPackageManager().getPackageInfo(clientPackage(), 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The signed-in account of this platform (empty until a sign-in completes). */
    public PlatformDb getDb() { return db; }

    /**
     * Signs in through the platform's app to read the user: without the app it reports onError "not installed"; with it,
     * the app is opened and, as no answer comes back here, onCancel.
     */
    public void showUser(String account) {
        final boolean valid = isClientValid();
        if (valid) {
            try {
                MobSDK.getContext().startActivity(MobSDK.getContext().getPackageManager().getLaunchIntentForPackage(clientPackage())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ignored) {
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (valid) listener.onCancel(this, ACTION_USER_INFOR);
            else listener.onError(this, ACTION_USER_INFOR, new Throwable(getName() + " client not installed"));
        });
    }

    public void share(ShareParams sp) {
        final boolean valid = isClientValid();
        if (valid) {
            StringBuilder text = new StringBuilder();
            for (String k : new String[]{"title", "text", "url", "titleUrl"}) {
                Object v = sp.values.get(k);
                if (v != null && text.indexOf(v.toString()) < 0) text.append(text.length() > 0 ? "\n" : "").append(v);
            }
            Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(clientPackage())
                    .putExtra(Intent.EXTRA_TEXT, text.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                MobSDK.getContext().startActivity(i);
            } catch (Exception ignored) {
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (valid) listener.onCancel(this, ACTION_SHARE);
            else listener.onError(this, ACTION_SHARE, new Throwable(getName() + " client not installed"));
        });
    }

    public static class ShareParams {
        public final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String s) { values.put("title", s); }
        public void setTitleUrl(String s) { values.put("titleUrl", s); }
        public void setText(String s) { values.put("text", s); }
        public void setUrl(String s) { values.put("url", s); }
        public void setImageUrl(String s) { values.put("imageUrl", s); }
        public void setImagePath(String s) { values.put("imagePath", s); }
        public void setSite(String s) { values.put("site", s); }
        public void setSiteUrl(String s) { values.put("siteUrl", s); }
        public void setShareType(int t) { values.put("shareType", t); }
    }
}
