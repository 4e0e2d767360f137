/*
 * Keeps a process-wide ad voucher count and fetches it from the server, querying by device or by
 * account depending on isLoggedIn. refreshAdVolume needs a context from a_2.a() and routes to
 * queryDeviceAdVolume or refreshAccountVUserInfo, both of which do nothing until enableAdVolume
 * has been called. Each refresh zeroes adVolumeCount before its request and then sets it from the
 * first response entry whose a equals 1. queryAdVolumeByType skips the enable check and reports to
 * a caller's AdVolumeCallback through VolumeQueryCallback, which also writes the shared count.
 */
package com.ss.union.vapp;

import android.content.Context;

import com.ss.union.gamecommon.util.f;
import com.ss.union.login.sdk.model.User;
import com.ss.union.sdk.article.base.e;

public class VAppUtils {
    /**
     * Written from request callbacks and read through getAdVolumeCount, hence volatile; it reads 0
     * while a refresh is in flight because each refresh zeroes it first.
     */
    private static volatile int adVolumeCount = 0;
    /**
     * Starts false and can only be switched on, since no method here sets it back to false.
     */
    private static volatile boolean adVolumeEnabled = false;

    public static int getAdVolumeCount() {
        return adVolumeCount;
    }


    public static void enableAdVolume() {
        adVolumeEnabled = true;
    }

    public static boolean isAdVolumeEnabled() {
        return adVolumeEnabled;
    }

    /**
     * The getter and setter use the same key string, so renaming the key in only one of them
     * separates the two.
     */
    public static String getH5Url() {
        return f.a().b("key_v_h5_url", "https://u.ohayoo.cn/v/front/community");
    }

    public static void setH5Url(String h5Url) {
        f.a().a("key_v_h5_url", h5Url);
    }

    public static String getBallIconUrl() {
        return f.a().b("key_v_ball_icon_url", "");
    }

    public static void setBallIconUrl(String iconUrl) {
        f.a().a("key_v_ball_icon_url", iconUrl);
    }

    /**
     * True only when e.m().g() returns false and e.m().a() returns a user; refreshAccountVUserInfo
     * checks the same two conditions one at a time.
     */
    private static boolean isLoggedIn() {
        return !e.m().g() && e.m().a() != null;
    }

    /**
     * 刷新一次广告卷：未登录时查询设备，已登录时查询当前账号
     */
    public static void refreshAdVolume() {
        // Without a context from a_2.a() no query is made at all, not even the device one.
        if (com.ss.union.sdk.base.a_2.a() == null) {
            return;
        }
        if (!isLoggedIn()) {
            queryDeviceAdVolume(com.ss.union.sdk.base.a_2.a());
        } else {
            refreshAccountVUserInfo(com.ss.union.sdk.base.a_2.a());
        }
    }

    /**
     * 未登录账号时查询当前设备的广告卷
     */
    public static void queryDeviceAdVolume(final Context context) {
        if (!adVolumeEnabled) {
            d.a("VAppUtils", "没有开启广告卷功能，跳过");
            return;
        }
        if (isLoggedIn()) {
            return;
        }
        // The device ID and type arrive asynchronously in the a_3 callback, and only then is the
        // voucher request sent.
        new com.ss.union.gamecommon.a.a_2().a(new com.ss.union.gamecommon.a.a_2.a_3() {
            @Override
            public void a(String deviceID, String type) {
                refreshDeviceVUserInfo(context, deviceID, type);
            }
        });
    }

    private static void refreshDeviceVUserInfo(Context context, String deviceId, String type) {
        // Zeroed before the request so that a failed or unmatched response leaves 0 rather than an
        // earlier value.
        adVolumeCount = 0;
        com.ss.union.vapp.b.c.a(context, deviceId, type, new com.ss.union.vapp.a.c() {
            @Override
            public void b(com.ss.union.gamecommon.d.a.b response) {
                handleQueryResult((com.ss.union.vapp.c.a.c) response);
            }

            public void handleQueryResult(com.ss.union.vapp.c.a.c response) {
                if (response != null && response.g != null) {
                    com.ss.union.vapp.c.d vAdData = response.g;
                    // Only the first entry whose a equals 1 counts: entries with a = 2, 1, 1 and e
                    // = 5, 3, 7 give 3. With no match the count stays at the 0 set above.
                    for (com.ss.union.vapp.c.c item :
                            vAdData.d) {
                        if (item.a == 1) {
                            adVolumeCount = item.e;
                            return;
                        }
                    }
                }
            }

            @Override
            public void a(com.ss.union.vapp.c.a.c response, int errorCode) {
                d.a("VAppUtils", "refreshDeviceVUserInfoAsync fail " + response.c);
            }
        }).d();
    }

    /**
     * 刷新当前账号的广告卷数量
     */
    public static void refreshAccountVUserInfo(Context context) {
        if (!adVolumeEnabled) {
            d.a("VAppUtils", "没有开启广告卷功能，跳过");
            return;
        }
        // 当前没有登录账号
        if (e.m().g()) {
            return;
        }

        User currentAccount = e.m().a();
        if (currentAccount == null) {
            return;
        }
        // 每次更新广告卷的时候都先置为0
        adVolumeCount = 0;
        com.ss.union.vapp.b.c.b(context, currentAccount.b, currentAccount.a, new com.ss.union.vapp.a.c() {

            @Override
            public void b(com.ss.union.gamecommon.d.a.b response) {
                handleQueryResult((com.ss.union.vapp.c.a.c) response);
            }

            public void handleQueryResult(com.ss.union.vapp.c.a.c response) {
                if (response != null && response.g != null) {
                    com.ss.union.vapp.c.d vAdData = response.g;
                    for (com.ss.union.vapp.c.c item :
                            vAdData.d) {
                        if (item.a == 1) {
                            adVolumeCount = item.e;
                            // Unlike the device path, a zero count also makes the floating ball
                            // leave voucher mode; when no entry has a equal to 1, exitAdVolumeMode
                            // is not called.
                            if (adVolumeCount == 0) {
                                d.a("切换帐号或者其他，查询到广告卷的数量是0，悬浮球主动退出广告模式");
                                LGFloatBallUtils.exitAdVolumeMode();
                            }
                            return;
                        }
                    }
                }

            }

            @Override
            public void a(com.ss.union.vapp.c.a.c response, int errorCode) {
                // A failed request is treated like a zero count and forces the floating ball out
                // of voucher mode.
                d.a("VAppUtils", "refreshAccountVUserInfo fail " + response.c);
                d.a("切换帐号或者其他，查询到广告卷的数量是0，悬浮球主动退出广告模式");
                LGFloatBallUtils.exitAdVolumeMode();
            }
        }).d();
    }

    public static void queryAdVolume(Context context, AdVolumeCallback callback) {
        queryAdVolumeByType(context, "1", callback);
    }

    /**
     * 查询当前账号、设备的广告卷
     * <p>
     * 登录了游戏账号时查询当前账号的广告券，否则查询当前设备的广告券
     */
    public static void queryAdVolumeByType(final Context context, final String adType, final AdVolumeCallback listener) {
        // Unlike the refresh methods, this neither checks adVolumeEnabled nor zeroes the count, so
        // a failure keeps the earlier count.
        if (!isLoggedIn()) {
            new com.ss.union.gamecommon.a.a_2().a(new com.ss.union.gamecommon.a.a_2.a_3() {
                @Override
                public void a(String deviceID, String type) {
                    com.ss.union.vapp.b.b.a(context, deviceID, type, adType, new VolumeQueryCallback(listener, adType)).d();
                }
            });
        } else {
            User currentAccount = e.m().a();
            if (currentAccount == null) {
                // In this branch the listener is never called.
                return;
            }
            com.ss.union.vapp.b.b.b(context, currentAccount.b, currentAccount.a, adType, new VolumeQueryCallback(listener, adType)).d();
        }
    }

    /**
     * 查询广告卷的回调
     */
    public interface AdVolumeCallback {

        void onSuccess(String adVolumeType);

        void onFailure(int status, String msg);
    }

    /**
     * Reads a single record rather than a list, and calls onSuccess even when the response or its
     * g field is null, so onSuccess does not mean the count changed.
     */
    private static class VolumeQueryCallback extends com.ss.union.vapp.a.b {
        private AdVolumeCallback listener;
        private String adType;

        VolumeQueryCallback(AdVolumeCallback l, String type) {
            listener = l;
            adType = type;
        }

        @Override
        public void b(com.ss.union.gamecommon.d.a.b response) {
            handleQueryResult((com.ss.union.vapp.c.a.b) response);
        }

        public void handleQueryResult(com.ss.union.vapp.c.a.b response) {
            if (response != null && response.g != null) {
                com.ss.union.vapp.c.b vAdData = response.g;
                if (vAdData.a == 1) {
                    adVolumeCount = vAdData.d;
                    d.a("剩余广告卷数量是： " + adVolumeCount);
                }
            }
            listener.onSuccess(adType);
        }

        @Override
        public void a(com.ss.union.vapp.c.a.b response, int errorCode) {
            // Forwards the error code and the response's c field; the shared count is left
            // unchanged.
            listener.onFailure(errorCode, response.c);
        }
    }
}
