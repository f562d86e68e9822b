// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void setExpressInteractionListener(AdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void destroy();

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
