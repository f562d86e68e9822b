// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<Object, Object> data);
}
