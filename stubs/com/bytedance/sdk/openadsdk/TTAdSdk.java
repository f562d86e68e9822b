// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load answers, a moment later on the main thread, with the SDK's "no ad fill" error, as the
 * real SDK does when no ad is available.
 */
public final class TTAdSdk {
    static final int NO_FILL_CODE = 20001;
    static final String NO_FILL_MSG = "no fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final TTAdNative NO_FILL = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMillis) {
            MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL_CODE, NO_FILL_MSG)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            MAIN.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
        }

        @Override
        public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
            MAIN.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            MAIN.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MSG));
        }
    };

    private static final TTAdManager MANAGER = context -> NO_FILL;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
