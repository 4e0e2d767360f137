// Stand-in for the SDK's device id: made once for this install and kept in its preferences.
package com.ss.union.gamecommon.a;

import com.ss.union.gamecommon.util.f;

import java.util.UUID;

import static com.ss.union.sdk.base.a_2.later;

public class a_2 {

    public interface a_3 {

        void a(String deviceID, String type);
    }

    public void a(a_3 callback) {
        later(() -> {
            String deviceID = f.a().b("key_device_id", UUID.randomUUID().toString());
            f.a().a("key_device_id", deviceID);
            callback.a(deviceID, "uuid");
        });
    }
}
