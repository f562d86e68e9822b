// Stand-in for Umeng U-Link (not served): only what the app calls. There is never link data:
// install parameters come back empty (no parameters, empty uri), and a link uri cannot be resolved,
// which is reported as an error. Answers arrive on the main thread, after the call returns.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getInstallParams(Context context, UMLinkListener listener) {
        MAIN.post(() -> listener.onInstall(new HashMap<>(), Uri.EMPTY));
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        MAIN.post(() -> listener.onError("no link data"));
    }
}
