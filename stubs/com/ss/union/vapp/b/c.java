// Stand-in for the ad-volume server: counts kept in memory by owner (device id or account) and type.
// A request answers on the main looper once d() sends it; an owner that the server doesn't hold fails.
package com.ss.union.vapp.b;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import static com.ss.union.sdk.base.a_2.later;

public class c {

    static final int NOT_FOUND = 404;

    private static final Map<String, Map<Integer, Integer>> volumes = new HashMap<>();

    private final Runnable answer;

    c(Runnable answer) {
        this.answer = answer;
    }

    /** Puts an owner's count of one type on the server. */
    public static void put(String owner, int type, int count) {
        volumes.computeIfAbsent(owner, o -> new HashMap<>()).put(type, count);
    }

    static Map<Integer, Integer> volumes(String owner) {
        return volumes.get(owner);
    }

    static String notFound(String owner) {
        return "no ad volume for " + owner;
    }

    /** The device's counts of every type. */
    public static c a(Context context, String deviceId, String type, com.ss.union.vapp.a.c callback) {
        return list(deviceId, callback);
    }

    /** The account's counts of every type. */
    public static c b(Context context, String account, String userId, com.ss.union.vapp.a.c callback) {
        return list(account, callback);
    }

    private static c list(String owner, com.ss.union.vapp.a.c callback) {
        return new c(() -> {
            com.ss.union.vapp.c.a.c response = new com.ss.union.vapp.c.a.c();
            Map<Integer, Integer> counts = volumes(owner);
            if (counts == null) {
                response.c = notFound(owner);
                callback.a(response, NOT_FOUND);
                return;
            }
            response.g = new com.ss.union.vapp.c.d();
            for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
                com.ss.union.vapp.c.c item = new com.ss.union.vapp.c.c();
                item.a = count.getKey();
                item.e = count.getValue();
                response.g.d.add(item);
            }
            callback.b(response);
        });
    }

    /** Sends the request. */
    public void d() {
        later(answer);
    }
}
