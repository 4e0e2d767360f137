// Stand-in for the SDK's ad request.
package com.ss.union.sdk.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdBaseConfigAdDTO {

    public enum Type { TYPE_EXPRESS_AD }

    public Context context;

    public String codeID;

    public boolean supDeepLink;

    public Type type;
}
