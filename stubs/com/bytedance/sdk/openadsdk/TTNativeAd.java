// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTNativeAd {
    String getTitle();

    String getDescription();

    String getButtonText();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                    List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
