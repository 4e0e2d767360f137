// Stand-in for the SDK's log.
package com.ss.union.vapp;

import android.util.Log;

public class d {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void a(String msg) {
        Log.d("vapp", msg);
    }
}
