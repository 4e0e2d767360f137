// Stand-in for the SDK's rewarded video ad: ready from load until shown; showing plays it through at once.
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;

import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

import static com.ss.union.sdk.base.a_2.later;

public class LGMediationAdRewardVideoAd {

    public interface InteractionCallback {

        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final LGMediationAdRewardVideoAdDTO dto;

    private InteractionCallback callback;

    private boolean shown;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO dto) {
        this.dto = dto;
    }

    public boolean isReady() {
        return !shown;
    }

    public void setInteractionCallback(InteractionCallback interactionCallback) {
        callback = interactionCallback;
    }

    public void showRewardVideoAd(Activity activity) {
        shown = true;
        later(() -> {
            callback.onRewardedAdShow();
            callback.onVideoComplete();
            callback.onRewardVerify(true, dto.rewardAmount, dto.rewardName);
            callback.onRewardedAdClosed();
        });
    }
}
