// Stand-in for the Tencent (GDT) ad SDK's video options (not served): only what the app calls.
package com.qq.e.ads.cfg;

/** Video options handed to mediation. No ad ever fills, so the values are not kept. */
public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
