package org.cocos2dx.javascript.service;

import android.content.Context;

import org.json.JSONObject;

/**
 * The base of an SDK class that the game's scripts call: it keeps the context and the class's
 * settings, which the start hands it.
 */
public class SDKClass {

    private Context context;

    private JSONObject jsonData;

    public void init(Context ctx) {
        context = ctx;
    }

    public Context getContext() {
        return context;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }

    public void setJsonData(JSONObject data) {
        jsonData = data;
    }
}
