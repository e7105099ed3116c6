// Stand-in for Luban 1.1.x (top.zibin.luban): OnCompressListener.
package top.zibin.luban;

import java.io.File;

/** Callbacks of Luban.launch(), called on the main thread once per loaded file. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
