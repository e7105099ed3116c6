package com.peldazo.diaoyu.manager;

import android.content.Context;

/**
 * The cache size as shown in Settings: the same measure that CacheDataManager clears.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        return CacheDataManager.getTotalCacheSize(context);
    }
}
