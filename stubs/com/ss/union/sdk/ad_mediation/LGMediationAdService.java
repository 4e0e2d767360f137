// Stand-in for the SDK's ad service: it loads a rewarded video ad made from the request, with no network.
package com.ss.union.sdk.ad_mediation;

import android.app.Activity;

import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;

import static com.ss.union.sdk.base.a_2.later;

public class LGMediationAdService {

    public interface MediationRewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto, MediationRewardVideoAdListener listener) {
        later(() -> {
            if (dto.codeID == null || dto.codeID.trim().isEmpty()) {
                listener.onError(40001, "no ad code id");
                return;
            }
            LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(dto);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }
}
