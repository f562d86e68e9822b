// Stand-in for Umeng U-Link (not served): only what the app calls. There is never link data: neither
// install parameters nor a link uri can be had, which is reported as an error. Answers arrive on the
// main thread, after the call returns.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class MobclickLink {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getInstallParams(Context context, UMLinkListener listener) {
        MAIN.post(() -> listener.onError("no install parameters"));
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        MAIN.post(() -> listener.onError("no link data"));
    }
}
