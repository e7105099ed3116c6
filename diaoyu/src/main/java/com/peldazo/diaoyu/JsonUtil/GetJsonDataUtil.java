/*
 * Loads a text asset whole and decodes it as UTF-8, logging read errors and returning an empty
 * string instead.
 */
package com.peldazo.diaoyu.JsonUtil;

import android.content.Context;

import com.peldazo.diaoyu.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GetJsonDataUtil {

    /** The text of an asset file; "" when it cannot be read. */
    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            // Decoding only after every byte is collected keeps a multi-byte character that is
            // split across two 8192-byte reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("asset " + fileName + ": " + e);
            return "";
        }
    }
}
