// Stand-in for the SDK's video options; the ad stand-in plays no video, so it keeps none of them.
package com.ss.union.sdk.ad_mediation.video;

public class LGMediationAdVideoOption {

    public static class Builder {

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdMobAppVolume(float volume) {
            return this;
        }

        public LGMediationAdVideoOption build() {
            return new LGMediationAdVideoOption();
        }
    }
}
