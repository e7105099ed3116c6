// Stand-in for BigImageViewPager (cc.shinichi.library): glide.progress.OnProgressListener.
package cc.shinichi.library.glide.progress;

public interface OnProgressListener {
    void onProgress(String url, boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
