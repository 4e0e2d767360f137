// Stand-in for the SDK's preferences: strings kept in the SDK context's SharedPreferences.
package com.ss.union.gamecommon.util;

import android.content.Context;
import android.content.SharedPreferences;

public class f {

    private static final f instance = new f();

    public static f a() {
        return instance;
    }

    public String b(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void a(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences() {
        return com.ss.union.sdk.base.a_2.a().getSharedPreferences("union_sdk", Context.MODE_PRIVATE);
    }
}
