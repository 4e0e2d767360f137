// Stand-in for the SDK's rewarded video ad request.
package com.ss.union.sdk.ad_mediation.dto;

import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

public class LGMediationAdRewardVideoAdDTO extends LGMediationAdBaseConfigAdDTO {

    public String userID;

    public String rewardName;

    public int rewardAmount;

    public int videoPlayOrientation;

    public LGMediationAdVideoOption videoOption;

    public String mediaExtra;
}
