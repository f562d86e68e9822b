// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
