/*
 * Checks Ohayoo's static calls from the scripts' side: Ohayoo answers by passing a script to
 * Cocos2dxJavascriptJavaBridge.evalString, which logs it under its TAG, so scripts() lists each
 * answer in order and each test compares the whole list. SDK answers are posted to the main looper
 * and arrive only on idle(). Ohayoo's state lasts across tests, so a inits the SDK before b signs
 * in and c loads an ad, while the log holds only the current test's scripts.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Looper;

import com.ss.union.sdk.article.base.e;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ohayoo's state is static and the SDK inits once per process: the tests run in name order. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OhayooTest {

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static List<String> logs(String tag) {
        // Keeps only the messages, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    @Test
    public void a_startAndInit() {
        // Before init, sign-in is refused with "sdk is not ready" and the state stays -1.
        Ohayoo.loginNormal();
        assertEquals(-1, Ohayoo.getSDKInitState());
        Ohayoo.initSDK();
        // The state is 0 while init waits for its posted callback and becomes 1 once idle() runs
        // it.
        assertEquals(0, Ohayoo.getSDKInitState());
        idle();
        assertEquals(1, Ohayoo.getSDKInitState());
        Ohayoo.initSDK();
        assertEquals(List.of("sdkCallback.error(\"sdk is not ready\")", "sdkCallback.initSuccess()",
                "sdkCallback.error(\"SDK has been inited\")"), scripts());
    }

    @Test
    public void b_signInBindAndSwitch() {
        Ohayoo.loginNormal();
        idle();
        // Taken before binding because toString includes the visitor flag, which binding clears on
        // this same account.
        String visitor = e.m().a().toString();
        assertTrue(Ohayoo.isVisitor());
        Ohayoo.visitorBindAccount();
        idle();
        String bound = e.m().a().toString();
        assertFalse(Ohayoo.isVisitor());
        // No visitor is left, so the bind fails with 1001 and keeps the bind's login type, 2.
        Ohayoo.visitorBindAccount();
        idle();
        Ohayoo.switchAccount();
        idle();
        assertEquals(List.of("sdkCallback.loginSuccess(\"" + visitor + "\",\"1\")",
                "sdkCallback.accountBindSuccess(\"" + bound + "\",\"2\")",
                "sdkCallback.accountBindFail(\"1001\",\"no visitor account to bind\",\"2\")",
                "sdkCallback.switchAccountSuccess(\"" + e.m().a() + "\",\"3\")"), scripts());
        // After a successful switch, Ohayoo starts AppActivity again and kills its own process;
        // Robolectric records both without doing them.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void c_loadAndShowAd() {
        Ohayoo.loadAd("player-1");
        // The second load, and the show after it, each get "ad is loading" until idle() delivers
        // the load.
        Ohayoo.loadAd("player-1");
        Ohayoo.showAd();
        idle();
        assertTrue(Ohayoo.adIsReady());
        // Showing plays the ad through at once: show, complete, reward check with amount 3 logged
        // as the float "3.0", then close.
        Ohayoo.showAd();
        idle();
        assertFalse(Ohayoo.adIsReady());
        // The shown ad is no longer ready, so this fails at once, with no idle() needed.
        Ohayoo.showAd();
        assertEquals(List.of("sdkCallback.error(\"ad is loading\")", "sdkCallback.error(\"ad is loading\")",
                "sdkCallback.loadAdSuccess()", "sdkCallback.cacheAdSuccess()", "sdkCallback.adOnShow()",
                "sdkCallback.adOnComplete()", "sdkCallback.adOnVerify(\"true\",\"3.0\",\"金币\")",
                "sdkCallback.adOnClose()", "sdkCallback.error(\"ad is not ready\")"), scripts());
    }

    @Test
    public void d_eventReachesAnalyticsUnlessNotJson() {
        Ohayoo.onEvent("level_up", "{\"level\":2}");
        // Parameters that aren't JSON are dropped: only the first event reaches the analytics log.
        Ohayoo.onEvent("level_up", "not json");
        assertEquals(List.of("level_up {\"level\":2}"), logs(com.bytedance.applog.a_2.TAG));
    }
}
