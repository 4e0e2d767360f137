// Stand-in for the login/ad SDK's entry point: init, sign-in with new accounts kept in memory, and the ad service.
package com.ss.union.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.ss.union.login.sdk.callback.g;
import com.ss.union.login.sdk.model.User;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.article.base.e;

import static com.ss.union.sdk.base.a_2.later;

public class a_2 {

    private static final LGMediationAdService adService = new LGMediationAdService();

    private static g initCallback;

    private static com.ss.union.login.sdk.callback.a_2 accountCallback;

    public static void a(Context context) {
        com.ss.union.sdk.base.a_2.a(context.getApplicationContext());
    }

    public static void a(Context context, com.ss.union.gamecommon.a_2 config) {
        later(() -> initCallback.a());
    }

    public static void a(g callback) {
        initCallback = callback;
    }

    public static void a(com.ss.union.login.sdk.callback.a_2 callback) {
        accountCallback = callback;
    }

    /** Signs in a new visitor account. */
    public static void a(Activity activity) {
        later(() -> signIn(new User(true), 1));
    }

    /** Binds the signed-in visitor: it becomes a non-visitor account. */
    public static void c(Activity activity) {
        later(() -> {
            User user = e.m().a();
            if (user == null || !user.visitor) {
                accountCallback.a(new com.ss.union.login.sdk.a_2(1001, "no visitor account to bind"), 2);
                return;
            }
            user.visitor = false;
            accountCallback.a(user, 2);
        });
    }

    /** Switches to another new account. */
    public static void b(Activity activity) {
        later(() -> {
            if (e.m().g()) {
                accountCallback.a(new com.ss.union.login.sdk.a_2(1002, "no account signed in"), 3);
                return;
            }
            signIn(new User(false), 3);
        });
    }

    public static boolean b() {
        User user = e.m().a();
        return user != null && user.visitor;
    }

    public static LGMediationAdService e() {
        return adService;
    }

    private static void signIn(User user, int apiLoginType) {
        e.m().a(user);
        accountCallback.a(user, apiLoginType);
    }
}
