/*
 * Configures Glide for the whole app. It puts the disk cache under the app's external files
 * directory with a 50 MB cap, and sends URL loads through the OkHttp client from ProgressManager
 * instead of Glide's default HTTP loader.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import cc.shinichi.library.glide.progress.ProgressManager;

import java.io.File;
import java.io.InputStream;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * Returning false stops Glide from scanning the manifest for older GlideModule entries, so
     * only this annotated module applies.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // getExternalFilesDir can return null when shared storage is unavailable; the builder is
        // then left unchanged and Glide keeps its default disk cache.
        File cacheFile = context.getExternalFilesDir(null);
        if (cacheFile != null) {
            String diskCacheFolder = cacheFile.getAbsolutePath();
            String diskCacheFolderTwo = "diskCacheFolder->" + diskCacheFolder;
            // The cache lives in the "imageCache" subfolder, capped at 50*1024*1024 = 52428800
            // bytes.
            DiskLruCacheFactory factory = new DiskLruCacheFactory(diskCacheFolder, "imageCache", 50 * 1024 * 1024);
            builder.setDiskCache(factory);
        }
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient()));

    }
}
