// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation options of an ad request. Without the SDK nothing is requested, so they are not kept. */
public class MediationAdSlot {
    public static class Builder {
        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
