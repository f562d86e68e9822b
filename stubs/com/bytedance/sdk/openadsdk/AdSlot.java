// Stand-in for the Pangle (CSJ) ad SDK (not served): only what the app calls. No ad ever fills.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** An ad request. Without the SDK nothing is requested, so the values are not kept. */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
