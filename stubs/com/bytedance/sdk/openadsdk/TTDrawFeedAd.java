// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public interface TTDrawFeedAd extends TTNativeAd {
    View getAdView();

    MediationNativeManager getMediationManager();

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();
}
