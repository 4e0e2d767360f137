/*
 * Exposes SDK login, account, reward-video and event calls as static methods for script code, and
 * returns every result by evaluating a JavaScript call on the GL thread. init must run first: it
 * stores the instance whose context the other methods use and reads app, company, ad and
 * privacy-date settings from the JSON config. initSDK builds the SDK config from those values and
 * registers the init and login listeners. Most other methods post an error callback until
 * initState is 1. loadAd and showAd share rewardVideoAd and isLoadingAd, so an ad must be loaded
 * before it is shown, and it is dropped once shown.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ss.union.game.sdk.a_2;
import com.ss.union.login.sdk.callback.g;
import com.ss.union.login.sdk.model.User;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

import java.util.HashMap;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这里是给脚本调用的接口
 */

public class Ohayoo extends SDKClass {

    private static final String TAG = "ohayoo";

    private static Ohayoo Instance;

    /**
     * Script object path put in front of every function name in callback, read from the config's
     * callback key.
     */
    private static String callbackStr;

    private static String aid;
    private static String channel;
    private static String app_name;
    private static String company_name;
    private static String company_address;
    private static String adId;
    private static int privacyUpdateYear;
    private static int privacyUpdateMonth;
    private static int privacyUpdateDay;
    private static int privacyEffectYear;
    private static int privacyEffectMonth;
    private static int privacyEffectDay;


    private static LGMediationAdRewardVideoAd rewardVideoAd;

    private static boolean isLoadingAd;
    /**
     * Holds format strings by function name; it is only read and filled inside the GL-thread
     * runnable in callback.
     */
    private static HashMap<String, String> formatCache = new HashMap<>();

    /**
     * initSDK refuses every call once this has left -1, so a start that stays at 0 cannot be
     * retried.
     */
    private static int initState = -1;    //-1初始状态，0正在初始化，1初始化成功

    @Override
    public void init(Context ctx) {
        Instance = this;
        super.init(ctx);
        Log.d(TAG, "ohayoo init");
        Log.d(TAG, "jsonData:" + getJsonData().toString());
        // All settings are read in one try block: the first missing or mistyped key skips the
        // rest, leaving those fields null or 0 for initSDK.
        try {
            callbackStr = getJsonData().getString("callback");
            aid = getJsonData().getString("aid");
            channel = getJsonData().getString("channel");
            app_name = getJsonData().getString("app_name");
            company_name = getJsonData().getString("company_name");
            company_address = getJsonData().getString("company_address");
            adId = getJsonData().getString("adId");
            privacyUpdateYear = getJsonData().getInt("privacyUpdateYear");
            privacyUpdateMonth = getJsonData().getInt("privacyUpdateMonth");
            privacyUpdateDay = getJsonData().getInt("privacyUpdateDay");
            privacyEffectYear = getJsonData().getInt("privacyEffectYear");
            privacyEffectMonth = getJsonData().getInt("privacyEffectMonth");
            privacyEffectDay = getJsonData().getInt("privacyEffectDay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //初始化SDK
        a_2.a(ctx);
    }

    /**
     * Builds a script call and evaluates it via runOnGLThread, so results raised on SDK threads
     * reach the script engine on its own thread. With callbackStr "cb", callback("loadAdFail", 3,
     * "x") builds the format cb.loadAdFail("%s","%s") and evaluates cb.loadAdFail("3","x").
     */
    private static void callback(String functionName, Object... functionArgs) {
        ((Cocos2dxActivity) Instance.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String formatStr;
                // The cache key is only the function name, so the argument count of a name's first
                // call fixes its format for every later call.
                if (formatCache.containsKey(functionName)) {
                    formatStr = formatCache.get(functionName);
                } else {
                    formatStr = callbackStr + "." + functionName + "(";
                    for (int i = 0; i < functionArgs.length; i++) {
                        formatStr += "\"%s\"";
                        if (i < functionArgs.length - 1)
                            formatStr += ",";
                    }
                    formatStr += ")";
                    formatCache.put(functionName, formatStr);
                }
                // 转义参数，使其只能作为脚本中的字符串
                Object[] escapedArgs = new Object[functionArgs.length];
                for (int i = 0; i < functionArgs.length; i++) {
                    // Backslashes are doubled first so the ones added for quotes and line breaks
                    // are not doubled again; a"b becomes a\"b, and a null argument becomes the
                    // text null.
                    escapedArgs[i] = String.valueOf(functionArgs[i])
                            .replace("\\", "\\\\")
                            .replace("\"", "\\\"")
                            .replace("\n", "\\n")
                            .replace("\r", "\\r");
                }
                formatStr = String.format(formatStr, escapedArgs);
                Log.d(TAG, "call rpc:" + formatStr);
                Cocos2dxJavascriptJavaBridge.evalString(formatStr);
            }
        });
    }

    public static void initSDK() {
        // Any state other than -1 is refused, including 0 while an earlier start is still pending.
        if (initState != -1) {
            callback("error", "SDK has been inited");
            return;
        }
        initState = 0;
        Log.d(TAG, "start init sdk");
        //初始配置
        com.ss.union.gamecommon.a_2 config = new com.ss.union.gamecommon.a_2.a_3()
                .a(aid)             //aid
                .a(1)
                .b(channel)     //渠道名自定义
                .a(true)
                .c(app_name)    //app名字
                .d(company_name)    //公司名字
                .a(new com.ss.union.gamecommon.g.a_2(privacyUpdateYear, privacyUpdateMonth,privacyUpdateDay), new com.ss.union.gamecommon.g.a_2(privacyEffectYear, privacyEffectMonth,privacyEffectDay))  //自定义隐私法规的更新、生效时间
                .e(company_address)    //公司地址
                .a();
        // The config is built from the fields set in init, so init must have finished before this
        // runs.
        a_2.a(Instance.getContext(), config);
        //设置初始化回调
        a_2.a(new g() {
            // initState becomes 1 only here, which unlocks the login, account and ad methods.
            @Override
            public void a() {
                //SDK初始化结果回调
                initState = 1;
                Log.d(TAG, "sdk init success");
                callback("initSuccess");
            }
        });

        //设置回调
        a_2.a(new com.ss.union.login.sdk.callback.a_2() {
            @Override
            public void a(final User user, int apiLoginType) {
                // Types 1, 2 and 3 map to loginSuccess, accountBindSuccess and
                // switchAccountSuccess, and other values are ignored; the user reaches the script
                // as its String.valueOf text.
                switch (apiLoginType) {
                    //注册登录
                    case 1:
                        Log.d(TAG, "login success\n" + user + "--apiLoginType = " + apiLoginType);
                        callback("loginSuccess", user, apiLoginType);
                        break;

                    //绑定账号
                    case 2:
                        Log.d(TAG, "bind success\n" + user + "--apiLoginType = " + apiLoginType);
                        callback("accountBindSuccess", user, apiLoginType);
                        break;

                    //切换账号
                    case 3:
                        Log.d(TAG, "switch success\n" + user + "--apiLoginType = " + apiLoginType);
                        callback("switchAccountSuccess", user, apiLoginType);
                        // The switch callback is only posted to the GL thread at this point;
                        // restartApplication then relaunches the app and kills this process.
                        restartApplication();
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void a(com.ss.union.login.sdk.a_2 error, int apiLoginType) {
                // Uses the same 1, 2, 3 mapping as the success listener and sends error.a(),
                // error.b() and the type.
                switch (apiLoginType) {
                    case 1:
                        Log.d(TAG, "login onFail:" + error.a() + ",error Msg: " + error.b() + "--apiLoginType = " + apiLoginType);
                        callback("loginFail", error.a(),error.b(), apiLoginType);
                        break;
                    case 2:
                        Log.d(TAG, "bind onFail:" + error.a() + ",error Msg: " + error.b() + "--apiLoginType = " + apiLoginType);
                        callback("accountBindFail", error.a(),error.b(), apiLoginType);
                        break;
                    case 3:
                        Log.d(TAG, "switch onFail:" + error.a() + ",error Msg: " + error.b() + "--apiLoginType = " + apiLoginType);
                        callback("switchAccountFail", error.a(),error.b(), apiLoginType);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static int getSDKInitState() {
        return initState;
    }

    public static void loginNormal() {
        // Unlike switchAccount and visitorBindAccount, this calls the SDK on the calling thread
        // without posting to the UI thread.
        if (initState != 1) {
            callback("error", "sdk is not ready");
            return;
        }

        // 跳转登录页面
        a_2.a((Activity) Instance.getContext());
    }

    public static void switchAccount() {
        if (initState != 1) {
            callback("error", "sdk is not ready");
            return;
        }
        Log.d(TAG, "call switchAccount");
        ((Cocos2dxActivity) Instance.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run switchAccount");
                a_2.b((Activity) Instance.getContext());
            }
        });
    }

    public static void visitorBindAccount() {
        if (initState != 1) {
            callback("error", "sdk is not ready");
            return;
        }
        Log.d(TAG, "call visitorBindAccount");
        ((Cocos2dxActivity) Instance.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run visitorBindAccount");
                a_2.c((Activity) Instance.getContext());
            }
        });
    }

    public static boolean isVisitor() {
        // False is also returned before init completes, together with an error callback, so false
        // alone does not settle the account type.
        if (initState != 1) {
            callback("error", "sdk is not ready");
            return false;
        }
        return a_2.b();
    }

    public static void loadAd(String userID) {
        if (initState != 1) {
            callback("error", "sdk is not ready");
            return;
        }
        // Allows one load at a time; each of the three listener methods clears the flag.
        if (isLoadingAd) {
            callback("error", "ad is loading");
            return;
        }

        LGMediationAdRewardVideoAdDTO dto = new LGMediationAdRewardVideoAdDTO();
        dto.context = Instance.getContext();
        dto.codeID = adId;
        dto.userID = userID;
        // The reward name and amount are fixed here, and only userID comes from the caller.
        dto.rewardName = "金币";
        dto.rewardAmount = 3;
        dto.videoPlayOrientation = 1;
        dto.videoOption = new LGMediationAdVideoOption.Builder()
                .setMuted(false) //视频默认是否静音
                .setAdMobAppVolume(1.0f) // admob激励视频播放器音量大小
                .build();
        dto.supDeepLink = true;
        dto.mediaExtra = "media_extra";
        dto.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;
        // onRewardVideoAdLoad and onRewardVideoCached each store the ad they receive and send
        // their own event to the script.
        a_2.e().loadRewardVideoAd((Activity) Instance.getContext(), dto, new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                Log.d(TAG, "RewardVideoAd code:" + code + ",message:" + message);
                callback("loadAdFail", code, message);
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                isLoadingAd = false;
                Log.d(TAG, "onRewardVideoAdLoad");
                rewardVideoAd = ad;
                callback("loadAdSuccess");
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
                isLoadingAd = false;
                Log.d(TAG, "RewardVideoAd onRewardVideoCached");
                rewardVideoAd = ad;
                callback("cacheAdSuccess");
            }
        });
        // Set after the load request is issued; loadAd and showAd are refused until a listener
        // method clears it.
        isLoadingAd = true;
    }

    /**
     * Checks neither initState nor isLoadingAd and posts no error callback.
     */
    public static boolean adIsReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    public static void showAd() {
        if (initState != 1) {
            callback("error", "sdk is not ready");
            return;
        }
        if (isLoadingAd) {
            callback("error", "ad is loading");
            return;
        }
        if (rewardVideoAd == null || !rewardVideoAd.isReady()) {
            callback("error", "ad is not ready");
            return;
        }
        // Every event except show and click sets rewardVideoAd to null, so adIsReady turns false
        // and a new loadAd is needed before the next showAd.
        rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
            /* 展示广告 */
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG, "RewardVideoAd show");
                callback("adOnShow");
            }

            /* 点击广告 */
            @Override
            public void onRewardClick() {
                Log.d(TAG, "RewardVideoAd bar click");
                callback("adOnClick");
            }

            /* 广告关闭 */
            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "RewardVideoAd close");
                rewardVideoAd = null;
                callback("adOnClose");
            }

            /* 广告播放完成 */
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "RewardVideoAd complete");
                rewardVideoAd = null;
                callback("adOnComplete");
            }

            /* 广告播放失败 */
            @Override
            public void onVideoError() {
                Log.d(TAG, "RewardVideoAd error");
                rewardVideoAd = null;
                callback("adOnError");
            }

            /* 广告奖励校验 */
            @Override
            public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                Log.d(TAG, "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                rewardVideoAd = null;
                // The arguments reach the script as strings: a verified reward of 3 gives "true"
                // and "3.0".
                callback("adOnVerify", rewardVerify, rewardAmount, rewardName);
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "RewardVideoAd onSkippedVideo");
                rewardVideoAd = null;
                callback("adOnSkip");
            }
        });
        ((Cocos2dxActivity) Instance.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run showAd");
                rewardVideoAd.showRewardVideoAd((Activity) Instance.getContext());
            }
        });

    }

    public static void onEvent(String eventId, String jsonParam){
        Log.d(TAG, "onEvent" + "  key:" + eventId + "  value:" + jsonParam);
        try {
            // On invalid JSON only the stack trace is printed, and com.bytedance.applog.a_2.a is
            // not called.
            JSONObject paramsJson  = new JSONObject(jsonParam);
            //自定义事件
            com.bytedance.applog.a_2.a(eventId, paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void restartApplication() {
        Context context = Instance.getContext();
        // Starts the package's launch activity with FLAG_ACTIVITY_CLEAR_TOP, then kills the
        // current process so the app starts again from scratch.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
