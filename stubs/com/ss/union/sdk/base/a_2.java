// Stand-in for the SDK's base: the application context that it keeps, and its answers, which come later.
package com.ss.union.sdk.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {

    private static Context context;

    public static Context a() {
        return context;
    }

    public static void a(Context appContext) {
        context = appContext;
    }

    /** The real SDK answers from its screens and the network; here every answer is posted to the main looper. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
