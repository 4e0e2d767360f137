/*
 * Plays one session as the game's scripts would and prints the log to standard output, so each
 * script answer and SDK log appears among the printed lines; it asserts nothing and fails only if
 * a call throws. It seeds 5 ad volumes of type 1 for this device, enables and refreshes, then
 * queries, then inits, signs in, binds, loads and shows an ad, sends an event and switches
 * account. idle() follows each call whose answer is posted to the main looper.
 */
package org.cocos2dx.javascript;

import android.os.Looper;

import com.ss.union.vapp.VAppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** The start: AppActivity starts, then this plays the game scripts' part; the log shows each answer. */
@RunWith(RobolectricTestRunner.class)
public class ScriptExample {

    @Test
    public void run() {
        // Set before the activity starts so the startup logs are printed too.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // the ad-volume server holds 5 of type 1 for this device
        new com.ss.union.gamecommon.a.a_2().a((deviceID, type) -> com.ss.union.vapp.b.c.put(deviceID, 1, 5));
        // Runs the device-id lookup, so the 5 are on the server before the refresh asks for them.
        idle();
        // Without enableAdVolume the refresh leaves the count as it was.
        VAppUtils.enableAdVolume();
        VAppUtils.refreshAdVolume();
        idle();
        VAppUtils.queryAdVolume(activity, new VAppUtils.AdVolumeCallback() {
            @Override
            public void onSuccess(String adVolumeType) {
                System.out.println("ad volume of type " + adVolumeType + ": " + VAppUtils.getAdVolumeCount());
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("ad volume query failed: " + status + " " + msg);
            }
        });
        idle();
        System.out.println("ad volume count: " + VAppUtils.getAdVolumeCount());

        Ohayoo.initSDK();
        idle();
        Ohayoo.loginNormal();
        idle();
        System.out.println("isVisitor: " + Ohayoo.isVisitor());
        Ohayoo.visitorBindAccount();
        idle();
        Ohayoo.loadAd("player-1");
        // The ad is ready only after the posted load answer has run, so showAd must come after
        // this idle().
        idle();
        System.out.println("adIsReady: " + Ohayoo.adIsReady());
        Ohayoo.showAd();
        idle();
        Ohayoo.onEvent("level_up", "{\"level\":2}");
        // Last, because a successful switch restarts AppActivity and kills the process.
        Ohayoo.switchAccount();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
