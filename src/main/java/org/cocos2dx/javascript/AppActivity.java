package org.cocos2dx.javascript;

import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher activity: it reads the SDK settings and starts the SDK class that the scripts call.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ohayoo sdk = new Ohayoo();
        try (InputStream in = getAssets().open("sdk_settings.json")) {
            sdk.setJsonData(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read sdk_settings.json", e);
        }
        sdk.init(this);
    }
}
