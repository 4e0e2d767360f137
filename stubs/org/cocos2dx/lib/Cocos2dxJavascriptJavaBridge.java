// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine here, so the script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
