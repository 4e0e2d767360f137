/*
 * Checks VAppUtils's ad-volume calls against the in-memory ad-volume server, which
 * com.ss.union.vapp.b.c.put fills by owner (device id or account name) and type. Server answers
 * and the device-id lookup are posted to the main looper, so each call is followed by idle()
 * before anything is read. The server's counts and VAppUtils's state outlast a test, so a checks
 * the addresses, b queries while signed out, and c refreshes first by device and then, after
 * signing in through Ohayoo, by account.
 */
package com.ss.union.vapp;

import android.app.Activity;

import com.ss.union.sdk.article.base.e;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Ohayoo;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VAppUtils's state is static: the tests run in name order, signed out until the refresh test signs in. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VAppUtilsTest {

    private Activity activity;

    @Before
    public void start() {
        // setup() runs AppActivity.onCreate, which reads sdk_settings.json and inits Ohayoo; it
        // throws IllegalStateException if that asset is missing or not JSON.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String deviceId() {
        // The id arrives in a posted task, so this one-slot array carries it out of the lambda,
        // and it can only be read after idle().
        String[] id = new String[1];
        // f keeps the first id under key_device_id and later lookups read it back, so calls within
        // one test give the same device.
        new com.ss.union.gamecommon.a.a_2().a((deviceID, type) -> id[0] = deviceID);
        idle();
        return id[0];
    }

    /** The count after a refresh, and how often the floating ball has left ad-volume mode. */
    private static String refresh() {
        VAppUtils.refreshAdVolume();
        idle();
        // Gives a result such as "6/0": the count once the refresh's answer has run, then how many
        // times exitAdVolumeMode has logged so far in this test.
        return VAppUtils.getAdVolumeCount() + "/" + ShadowLog.getLogsForTag(LGFloatBallUtils.TAG).size();
    }

    @Test
    public void a_addressesKeepWhatIsSet() {
        // The H5 address starts with an https default and the ball icon address starts empty; each
        // setter's value is read back unchanged.
        assertTrue(VAppUtils.getH5Url().startsWith("https://"));
        assertEquals("", VAppUtils.getBallIconUrl());
        VAppUtils.setH5Url("https://example.com/h5");
        VAppUtils.setBallIconUrl("https://example.com/ball.png");
        assertEquals("https://example.com/h5", VAppUtils.getH5Url());
        assertEquals("https://example.com/ball.png", VAppUtils.getBallIconUrl());
    }

    @Test
    public void b_queryCountsTypeOneAndPassesFailures() {
        List<String> answers = new ArrayList<>();
        VAppUtils.AdVolumeCallback callback = new VAppUtils.AdVolumeCallback() {
            @Override
            public void onSuccess(String adVolumeType) {
                answers.add(adVolumeType + ":" + VAppUtils.getAdVolumeCount());
            }

            @Override
            public void onFailure(int status, String msg) {
                answers.add(status + " " + msg);
            }
        };
        // No count is held for this device yet, so the server's NOT_FOUND path answers 404 with
        // "no ad volume for " and the id.
        VAppUtils.queryAdVolume(activity, callback);
        idle();
        String device = deviceId();
        com.ss.union.vapp.b.c.put(device, 1, 4);
        com.ss.union.vapp.b.c.put(device, 2, 9);
        // Expected to report type 1 with its count, 4.
        VAppUtils.queryAdVolume(activity, callback);
        idle();
        // Type 2 holds 9, yet the answer is expected as "2:4": a query by type leaves
        // getAdVolumeCount as it was.
        VAppUtils.queryAdVolumeByType(activity, "2", callback);
        idle();
        assertEquals(List.of("404 no ad volume for " + device, "1:4", "2:4"), answers);
    }

    @Test
    public void c_refreshTakesDeviceThenAccount() {
        com.ss.union.vapp.b.c.put(deviceId(), 1, 6);
        // The count left by b is taken as the expectation: before enableAdVolume, a refresh
        // changes neither the count nor the ball.
        assertEquals(VAppUtils.getAdVolumeCount() + "/0", refresh());
        VAppUtils.enableAdVolume();
        assertEquals("6/0", refresh());
        Ohayoo.initSDK();
        idle();
        Ohayoo.loginNormal();
        idle();
        // Signed in, the refresh asks by account name, which the server doesn't hold, so the count
        // is 0 and the ball leaves ad-volume mode once.
        assertEquals("0/1", refresh());
        com.ss.union.vapp.b.c.put(e.m().a().b, 1, 7);
        assertEquals("7/1", refresh());
        com.ss.union.vapp.b.c.put(e.m().a().b, 1, 0);
        // A count of 0 for the account also sends the ball out of ad-volume mode, so the log count
        // goes to 2.
        assertEquals("0/2", refresh());
    }
}
