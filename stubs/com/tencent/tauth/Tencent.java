// Stand-in for the QQ open SDK (not served): only what the app calls. QQ is not installed, so a
// share reports an error to its listener, on the main thread after the call returns.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        MAIN.post(() -> listener.onError(new UiError(-6, "QQ is not installed", null)));
    }
}
