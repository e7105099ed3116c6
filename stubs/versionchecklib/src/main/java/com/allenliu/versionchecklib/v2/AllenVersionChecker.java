// Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib.v2.AllenVersionChecker): entry point.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() { return INSTANCE; }

    /** A mission that offers the version in data and downloads its APK on confirm (no version request first). */
    public DownloadBuilder downloadOnly(UIData data) { return new DownloadBuilder(data); }
}
