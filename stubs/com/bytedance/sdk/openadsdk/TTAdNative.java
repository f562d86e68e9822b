// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Declares only the five load calls and result listeners used here. The real interface also has
 * other loaders, such as loadFeedAd and loadNativeExpressAd, which this stub leaves out.
 */
public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMillis);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        @Deprecated
        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
