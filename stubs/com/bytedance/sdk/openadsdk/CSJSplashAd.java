// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
