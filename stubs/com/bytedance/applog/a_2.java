// Stand-in for the analytics SDK: it logs each custom event and its parameters.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class a_2 {

    public static final String TAG = "applog";

    public static void a(String event, JSONObject params) {
        Log.d(TAG, event + " " + params);
    }
}
