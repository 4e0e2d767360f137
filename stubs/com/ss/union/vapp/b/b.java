// Stand-in for the ad-volume server's query of one type, beside the list in c; 0 for a type the owner lacks.
package com.ss.union.vapp.b;

import android.content.Context;

import java.util.Map;

public class b {

    public static c a(Context context, String deviceId, String type, String adType, com.ss.union.vapp.a.b callback) {
        return one(deviceId, adType, callback);
    }

    public static c b(Context context, String account, String userId, String adType, com.ss.union.vapp.a.b callback) {
        return one(account, adType, callback);
    }

    private static c one(String owner, String adType, com.ss.union.vapp.a.b callback) {
        return new c(() -> {
            com.ss.union.vapp.c.a.b response = new com.ss.union.vapp.c.a.b();
            Map<Integer, Integer> counts = c.volumes(owner);
            if (counts == null) {
                response.c = c.notFound(owner);
                callback.a(response, c.NOT_FOUND);
                return;
            }
            response.g = new com.ss.union.vapp.c.b();
            response.g.a = Integer.parseInt(adType);
            response.g.d = counts.getOrDefault(response.g.a, 0);
            callback.b(response);
        });
    }
}
