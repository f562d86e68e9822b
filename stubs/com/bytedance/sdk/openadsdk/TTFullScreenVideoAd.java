// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setAdInteractionListener(TTAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
