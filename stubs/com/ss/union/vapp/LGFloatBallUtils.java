// Stand-in for the SDK's floating ball, which is not here: it logs that it leaves ad-volume mode.
package com.ss.union.vapp;

import android.util.Log;

public class LGFloatBallUtils {

    public static final String TAG = "LGFloatBallUtils";

    public static void exitAdVolumeMode() {
        Log.d(TAG, "exit ad volume mode");
    }
}
