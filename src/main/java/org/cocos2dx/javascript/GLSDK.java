/*
 * Connects a Cocos2d-x JavaScript game to the GCenter SDK. JS calls the static methods here to
 * initialize, log in, show or remove ads, report events and request withdraw authorization. SDK
 * callbacks are turned into calls to global window.GLSDK*Ret functions, evaluated as JS strings on
 * the GL thread. initGLSdk must run first, because it registers GLsdkCallBack with the SDK and
 * creates the layouts that banner and feed ads draw into. Shared state lives in static fields: the
 * containers, and hasLogin, which only the login callback sets and which gates GlWithdrawAuth.
 * View removal is posted to the UI thread and JS evaluation to the GL thread.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qtt.gcenter.sdk.GCenterSDK;
import com.qtt.gcenter.sdk.ads.options.BannerAdOption;
import com.qtt.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.qtt.gcenter.sdk.ads.options.FeedAdOption;
import com.qtt.gcenter.sdk.ads.options.InterActionAdOption;
import com.qtt.gcenter.sdk.ads.options.RewardVideoOption;
import com.qtt.gcenter.sdk.ads.options.SmallVideoAdOption;
import com.qtt.gcenter.sdk.entities.GCReportInfo;
import com.qtt.gcenter.sdk.entities.GCUserInfo;
import com.qtt.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.qtt.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.qtt.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.qtt.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.qtt.gcenter.sdk.interfaces.IAuthCallback;
import com.qtt.gcenter.sdk.interfaces.IGCCallBack;
import com.qtt.gcenter.sdk.interfaces.IGCViewStateListener;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GLSDK {


    /**
     * Full-screen overlay created by initGLSdk and used as the host for the small-video ad; null
     * until initGLSdk runs.
     */
    private static FrameLayout mFrameLayout;
    private static String TAG = "GLSDK";
    /**
     * Set true only in loginCallBack's 3000 branch and never cleared in this class, so a later
     * logout leaves it true.
     */
    private static boolean hasLogin;


    /**
     * Bottom-aligned, content-height layer that showFeedAd fills and removeFeedAd empties; null
     * until initGLSdk runs.
     */
    private static FrameLayout feedAdContainer;
    /**
     * Bottom-aligned, content-height layer that showBannerAd fills and removeBanner empties; null
     * until initGLSdk runs.
     */
    private static FrameLayout bannerContainer;
    private static ViewGroup adContainer;
    private static ViewGroup smallVideoAdContainer;

    public static void GlWithdrawAuth(int withdrawType, int withdrawId) {


        // Nothing is queued when the user is not logged in: login starts and the call returns, so
        // JS must call again after GLSDKLoginRet reports the 3000 code.
        if (!hasLogin) {
            GCenterSDK.getInstance().login();//登录接口
            Log.d(TAG, "sdk还未登录，先执行登录逻辑");
            return;
        }
        // The result arrives in GLiAuthCallback, which forwards the code and message to
        // window.GLSDKAuthRet.
        GCenterSDK.getInstance().authWithdraw(AppActivity.sCocos2dxActivity, withdrawType, withdrawId, GLiAuthCallback);
    }

    public static String GlgetTUid() {

        return GCenterSDK.getInstance().getTUid();
    }

    public static String GlgetTk() {

        return GCenterSDK.getInstance().getTk();
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before the int cast truncates; e.g. 50dp at
     * density 2.75 gives 137.5 + 0.5 = 138.0, so 138 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The SDK answers through exitCallBack, which closes the app only on code 5000.
     */
    public static void exitGlSdk() {
        GCenterSDK.getInstance().exitGame();//退出接口
    }

    static public void initGLSdk() {
        // Registering GLsdkCallBack here is what later delivers the init code to JS through
        // GLSDKInitRet and login results through GLSDKLoginRet.
        GCenterSDK.getInstance().init(AppActivity.sCocos2dxActivity, GLsdkCallBack);//初始化接口

        Context gameContext = Cocos2dxActivity.getContext();

        mFrameLayout = new FrameLayout(gameContext);
        // Each addContentView call adds its view above the earlier ones, so the order here stacks
        // the overlay, then the feed layer, then the banner layer over the game view.
        AppActivity.sCocos2dxActivity.addContentView(mFrameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        feedAdContainer = new FrameLayout(AppActivity.sCocos2dxActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // BOTTOM gravity with WRAP_CONTENT height pins the layer to the screen bottom at the ad's
        // height, so it covers only a bottom strip and not the whole game.
        params.gravity = Gravity.BOTTOM;
        AppActivity.sCocos2dxActivity.addContentView(feedAdContainer, params);

        bannerContainer = new FrameLayout(AppActivity.sCocos2dxActivity);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.BOTTOM;
        // Banner and feed share the same bottom strip; the banner layer is added last, so it draws
        // over a feed ad if both are shown.
        AppActivity.sCocos2dxActivity.addContentView(bannerContainer, bannerParams);
    }


    static public void loginGlSdk() {
        // The outcome arrives in loginCallBack; a 3000 code there sets hasLogin.
        GCenterSDK.getInstance().login();//登录接口
    }

    //转义后再拼进JS单引号字符串
    private static String escapeJs(String value) {
        // A null passes straight through, and string concatenation then writes it as null, so JS
        // receives the text 'null'.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first; otherwise the backslashes inserted for quotes and
        // line breaks would be doubled again. Example: it's becomes it\'s, and a line break
        // becomes \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    static public void notifyJSGLSDKAuthRet(int selectWay, String authUserName) {
        // evalString runs only on the GL thread, where the JS engine lives, so posting here lets
        // callers on any thread use this method.
        AppActivity.sCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // selectWay is an int and needs no escaping; GLiAuthCallback supplies the SDK's
                // code and message as the two arguments.
                Cocos2dxJavascriptJavaBridge.evalString("window.GLSDKAuthRet('" + selectWay + "','" + escapeJs(authUserName) + "')");
            }
        });
    }


    static public void notifyJSGLSDKBannerRet(String ret) {
        AppActivity.sCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Within this class, callers pass only fixed event names such as onAdClick, so JS
                // receives one of the IAdBannerCallBack event names.
                Cocos2dxJavascriptJavaBridge.evalString("window.GLSDKBannerRet('" + ret + "')");
            }
        });
    }

    static public void notifyJSGLSDKFeedRet(String ret) {
        AppActivity.sCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Receives either a fixed event name or, from onAdEvent, the event number as text.
                Cocos2dxJavascriptJavaBridge.evalString("window.GLSDKFeedRet('" + ret + "')");
            }
        });
    }

    static public void notifyJSGLSDKInitRet(final int code) {
        // Cocos2dxHelper.runOnGLThread posts to the same GL thread as the activity's runOnGLThread
        // used by the other notify methods.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GLSDKInitRet('" + code + "')");
            }
        });
    }

    static public void notifyJSGLSDKLoginRet(final int code, final String ticket, final String appId, final String platform) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "notifyJSGLSDKLoginRet");
                // All three strings pass through escapeJs, because they come from the SDK's user
                // info and may contain quotes.
                Cocos2dxJavascriptJavaBridge.evalString("window.GLSDKLoginRet('" + code + "','" + escapeJs(ticket) + "','" + escapeJs(appId) + "','" + escapeJs(platform) + "')");
            }
        });
    }

    static public void notifyJSGLSDKRewardRet(String ret1, String ret2) {
        AppActivity.sCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // ret1 is the event name and ret2 its detail: "true" or "false" for onAdClose, the
                // price text for onAdLoadSuccess, and empty otherwise.
                Cocos2dxJavascriptJavaBridge.evalString("window.GLSDKRewardRet('" + ret1 + "','" + ret2 + "')");
            }
        });
    }

    static public void notifyJSGLSDKSmallVideoRet(String ret) {
        AppActivity.sCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Called with onADExposed or onAdLoadFailure from showSmallVideoAd.
                Cocos2dxJavascriptJavaBridge.evalString("window.GLSDKSmallVideoRet('" + ret + "')");
            }
        });
    }

    static public void removeBanner() {//js调用不是主线程，removeView需要在主线程执行
        AppActivity.sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requires initGLSdk to have run first, since bannerContainer is null until then.
                bannerContainer.removeAllViews();
            }
        });

    }

    static public void removeFeedAd() {//js调用不是主线程，removeView需要在主线程执行
        AppActivity.sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requires initGLSdk to have run first, since feedAdContainer is null until then.
                feedAdContainer.removeAllViews();
            }
        });
    }

    /**
     * Sends a report that carries only the info type; reportLevelInfo adds the role level to the
     * same kind of report.
     */
    static public void reportInfo(String infoType) {
        GCReportInfo reportInfo = new GCReportInfo.Builder()
                .setInfoType(infoType)
                .build();
        GCenterSDK.getInstance().reportInfo(reportInfo);
    }

    static public void reportLevelInfo(String infoType, String roleLevel) {
        GCReportInfo reportInfo = new GCReportInfo.Builder()
                .setInfoType(infoType)
                .setRoleLevel(roleLevel)
                .build();
        GCenterSDK.getInstance().reportInfo(reportInfo);
    }

    /**
     * "show" and any unrecognized action send only the action, while "clickSell" and
     * "clickWithdraw" add sellId; e.g. action clickSell with sellId s1 gives
     * {"action":"clickSell","sellId":"s1"}.
     */
    static public void reportWithdrawAction(String action, String sellId) {


        JSONObject json = new JSONObject();

        try {
            json.put("action", action);
            if (action.equals("show")) {

            } else if (action.equals("clickSell")) {

                json.put("sellId", sellId);
            } else if (action.equals("clickWithdraw")) {

                json.put("sellId", sellId);
            }
        } catch (JSONException e) {

        }


        // Every withdraw report uses the fixed type cp_withdraw, with the details carried as a
        // JSON string in the extension.
        GCReportInfo reportInfo = new GCReportInfo.Builder()
                .setInfoType("cp_withdraw")
                .setExtension(json.toString())
                .build();
        GCenterSDK.getInstance().reportInfo(reportInfo);
    }

    static public void reportWithdrawRet(String sellId, String result, String code, String message) {

        JSONObject json = new JSONObject();
        try {
            json.put("action", "result");
            json.put("sellId", sellId);
            json.put("result", result);
            // An empty code omits both code and message, giving e.g.
            // {"action":"result","sellId":"s1","result":"ok"}; code must be non-null, or equals
            // throws.
            if (!code.equals("")) {
                json.put("code", code);
                json.put("message", message);
            }
        } catch (JSONException e) {

        }
        GCReportInfo reportInfo = new GCReportInfo.Builder()
                .setInfoType("cp_withdraw")
                .setExtension(json.toString())
                .build();
        GCenterSDK.getInstance().reportInfo(reportInfo);
    }

    static public void showBannerAd(String index) {
        BannerAdOption bannerAdOption = new BannerAdOption();
        bannerAdOption.index = index;
        // The banner is drawn into bannerContainer, and each callback event reaches JS by name;
        // the failure message strings are not forwarded.
        GCenterSDK.getInstance().showBannerAd(bannerContainer, bannerAdOption, new IAdBannerCallBack() {
            @Override
            public void onADExposed() {
                notifyJSGLSDKBannerRet("onADExposed");
            }

            @Override
            public void onAdClick() {
                notifyJSGLSDKBannerRet("onAdClick");
            }

            @Override
            public void onAdFailed(String s) {
                notifyJSGLSDKBannerRet("onAdFailed");
            }

            @Override
            public void onAdLoadFailure(String s) {
                notifyJSGLSDKBannerRet("onAdLoadFailure");
            }

            @Override
            public void onAdLoadStart() {
                notifyJSGLSDKBannerRet("onAdLoadStart");
            }

            @Override
            public void onAdLoadSuccess() {
                notifyJSGLSDKBannerRet("onAdLoadSuccess");
            }
        });
    }

    static public void showFeedAd(String index) {
        FeedAdOption feedAdOption = new FeedAdOption();
        feedAdOption.index = index;
        // The feed ad is drawn into feedAdContainer, and every event is forwarded to JS through
        // GLSDKFeedRet.
        GCenterSDK.getInstance().showFeedAd(feedAdContainer, feedAdOption, new IAdDefaultCallBack() {
            @Override
            public void onADExposed() {
                notifyJSGLSDKFeedRet("onADExposed");
            }

            @Override
            public void onAdClick() {
                notifyJSGLSDKFeedRet("onAdClick");
            }

            @Override
            public void onAdEvent(int i) {
                // The integer goes to JS as decimal text, so event numbers and event names share
                // one channel; e.g. 3 arrives as '3'.
                notifyJSGLSDKFeedRet("" + i);
            }

            @Override
            public void onAdFailed(String s) {
                notifyJSGLSDKFeedRet("onAdFailed");
            }

            @Override
            public void onAdLoadFailure(String s) {
                notifyJSGLSDKFeedRet("onAdLoadFailure");
            }

            @Override
            public void onAdLoadStart() {
                notifyJSGLSDKFeedRet("onAdLoadStart");
            }

            @Override
            public void onAdLoadSuccess() {
                notifyJSGLSDKFeedRet("onAdLoadSuccess");
            }
        });
    }

    static public void showInteractionAd(String index) {
        InterActionAdOption interActionAdOption = new InterActionAdOption();
        interActionAdOption.index = index;
        // Every callback is empty, so JS receives no result of any kind for an interstitial ad.
        GCenterSDK.getInstance().showInteractionAd(AppActivity.sCocos2dxActivity, interActionAdOption, new IAdInterActionCallBack() {
            @Override
            public void onADExposed() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdLoadFailure(String s) {
            }

            @Override
            public void onAdLoadStart() {
            }

            @Override
            public void onAdLoadSuccess() {
            }
        });
    }

    static public void showRewardVideoAd(String index) {
        RewardVideoOption rewardVideoOption = new RewardVideoOption();
        rewardVideoOption.index = index;
        // These option values are fixed for every call, so JS chooses only the index.
        rewardVideoOption.orientation = 1;
        rewardVideoOption.extraRewardBtnText = "+1500金币";
        rewardVideoOption.amountCount = 500;
        // The callback is built on the adapter, so each override calls the matching super method
        // and adds a JS notification where needed.
        GCenterSDK.getInstance().showRewardVideoAd(AppActivity.sCocos2dxActivity, rewardVideoOption, new AdRewardVideoCallBackAdapter() {
            @Override
            public void onAdClose(boolean b) {
                super.onAdClose(b);
                // The boolean reaches JS as the text "true" or "false".
                notifyJSGLSDKRewardRet("onAdClose", b + "");
            }

            @Override
            public void onAdComplete() {
                super.onAdComplete();
                notifyJSGLSDKRewardRet("onAdComplete", "");
            }

            @Override
            public void onAdError(String s) {
                Log.e("onAdError==", s);
                super.onAdError(s);
                notifyJSGLSDKRewardRet("onAdError", "");
            }

            @Override
            public void onAdLoadFailure(String s) {
                Log.e("onAdLoadFailure==", s);
                super.onAdLoadFailure(s);
                notifyJSGLSDKRewardRet("onAdLoadFailure", "");
            }

            @Override
            public void onAdLoadStart() {
                super.onAdLoadStart();
                notifyJSGLSDKRewardRet("onAdLoadStart", "");
            }

            @Override
            public void onAdLoadSuccess() {

                // The price-less load-success event reaches JS as nothing; only the overload with
                // a price notifies GLSDKRewardRet.
                super.onAdLoadSuccess();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                notifyJSGLSDKRewardRet("onAdShow", "");
            }

            @Override
            public void onReward() {
                // The count-less reward event sends nothing to JS; onReward(int) is the one that
                // notifies.
                super.onReward();
            }

            @Override
            public void onAdLoadSuccess(double price) {

                Log.e("onAdLoadSuccess==", price + "");
                super.onAdLoadSuccess(price);
                // The price goes to JS as Java's double text, e.g. 12.5 arrives as '12.5'.
                notifyJSGLSDKRewardRet("onAdLoadSuccess", price + "");
            }

            @Override
            public void onReward(int count) {

                if (count == 1) {
                    ExtraRewardResultOption extraRewardResultOption = new ExtraRewardResultOption();

                    extraRewardResultOption.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                    extraRewardResultOption.rewardResult = ExtraRewardResultOption.RESULT_FAILED;
                    extraRewardResultOption.errorMsg = "奖励发放失败";
                }

                // JS receives onReward for every count, and the count itself is not passed on.
                notifyJSGLSDKRewardRet("onReward", "");
            }
        });
    }

    /**
     * Plays in the full-screen mFrameLayout rather than a bottom strip, with a fixed index; only
     * exposure and load failure reach JS, while the other events are only logged.
     */
    private static void showSmallVideoAd() {
        SmallVideoAdOption smallVideoAdOption = new SmallVideoAdOption();
        smallVideoAdOption.index = "small_video";
        GCenterSDK.getInstance().getSmallVideoPlayController();
        GCenterSDK.getInstance().showSmallVideoAd(mFrameLayout, smallVideoAdOption, new IAdDefaultCallBack() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "small onADExposed");
                notifyJSGLSDKSmallVideoRet("onADExposed");

            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "small onAdClick");
            }

            @Override
            public void onAdEvent(int i) {
                Log.d(TAG, "small onAdEvent = " + i);
            }

            @Override
            public void onAdFailed(String s) {
                Log.d(TAG, "small onAdFailed, msg = " + s);
            }

            @Override
            public void onAdLoadFailure(String s) {
                Log.d(TAG, "small onAdLoadFailure, msg = " + s);
                notifyJSGLSDKSmallVideoRet("onAdLoadFailure");
            }

            @Override
            public void onAdLoadStart() {
                Log.d(TAG, "small onAdLoadStart");
            }

            @Override
            public void onAdLoadSuccess() {
                Log.d(TAG, "small onAdLoadSuccess");
            }
        });
    }

    static public void showSplashAd() {
        // Neither view-state event reaches JS; hide only logs the string, and show does nothing.
        GCenterSDK.getInstance().showSplashAd(AppActivity.sCocos2dxActivity, new IGCViewStateListener() {
            @Override
            public void hide(View view, String s) {
                Log.d(TAG, "开屏广告View 消失" + s);
            }

            @Override
            public void show(View view, String s) {

            }
        });
    }

    static public void hideSplashAd() {
        GCenterSDK.getInstance().hideSplashAd();
    }

    /**
     * Registered by initGLSdk. Init and login results go to JS, logout only logs on 4000, exit
     * closes the app on 5000, and business codes are only logged.
     */
    public static IGCCallBack GLsdkCallBack = new IGCCallBack() {
        @Override
        public void initCallBack(int code, String msg) {//初始化回调
            Log.d("js==initCallBack", code + msg);

            notifyJSGLSDKInitRet(code);
        }

        @Override
        public void loginCallBack(int code, String msg, GCUserInfo userInfo) {//登录回调
            Log.d("js==loginCallBack", code + msg);
            String ticket = "";
            String appId = "";
            String platform = "";

            // The -2000 branch does nothing, so JS still receives the code, with empty ticket,
            // appId and platform.
            if (code == -2000) {

            } else if (code == 3000) {
                Log.e("sdk未初始化", "sdk未初始化");
                // Setting this here lets the next GlWithdrawAuth call go to authWithdraw instead
                // of starting another login.
                hasLogin = true;//登录成功
                ticket = userInfo.ticket;       //用户登录Ticket
                appId = userInfo.appId;         //分配给开发商的AppId
                platform = userInfo.platform;   //登录平台的名称
                boolean guest = userInfo.isGuest;       //是否为游客
                HashMap<String, String> ext = userInfo.ext; //登录平台分配给CP的扩展参数
                // ext may be null, so this guard is what keeps the lookups below from throwing.
                if (ext != null) {
                    String loginType = ext.get("loginType");
                    String wechatNickname = userInfo.ext.get("wechatNickname");
                    String wechatAvatar = userInfo.ext.get("wechatAvatar");
                }
            }
            // Every code reaches JS, but only the 3000 branch fills in the strings; for other
            // codes they stay empty, so JS must check the code first.
            notifyJSGLSDKLoginRet(code, ticket, appId, platform);
        }

        @Override
        public void logoutCallBack(int code, String msg) {//登出回调
            if (code == -2000) {

            } else if (code == 4000) {
                Log.d(TAG, "登出成功" + msg);
            }
        }

        @Override
        public void exitCallBack(int code, String msg) {//退出回调
            // Any other exit code is ignored and the game keeps running.
            if (code == 5000) {
                GCenterSDK.getInstance().closeApp();//关闭游戏
            }
        }

        @Override
        public void businessCallBack(int code, Object retObject) {//业务回调
            switch (code) {
                case 7001: //任务完成签到回调
                    Log.d(TAG, "CODE_SEVEN_SIGN_SUCCESS 签到任务完成回调" + retObject);
                    break;
                case 7002://签到任务激励视频回调
                    Log.d(TAG, "CODE_SEVEN_SIGN_VIDEO_SUCCESS 签到额外任务完成(激励视频)" + retObject);
                    break;
                case 7003://翻卡领取金币
                    // For 7003, retObject must be an Integer; any other type, or null, makes the
                    // cast throw.
                    int num = (int) retObject;
                    Log.d(TAG, "CODE_CARDS_COIN_ADD 翻卡领取金币 " + num);
                    break;
                case 7004://翻卡完成每日任务
                    Log.d(TAG, "CODE_CARDS_TODAY_TASK_DONE 今日翻卡已完成 " + retObject);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Success and failure forward the code and message the same way, so JS can tell them apart
     * only by the code; the success map is not passed on.
     */
    public static IAuthCallback GLiAuthCallback = new IAuthCallback() {
        @Override
        public void success(int code, String msg, HashMap<String, String> map) {
            Log.d(TAG, "授权成功回调" + code + msg);
            notifyJSGLSDKAuthRet(code, msg);
        }

        @Override
        public void failure(int code, String msg) {
            Log.d(TAG, "授权失败回调" + code + msg);
            notifyJSGLSDKAuthRet(code, msg);
        }
    };

}
