// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// only the members that GLSDK calls. Login makes a fresh guest, a withdrawal is always refused,
// reports are logged, and each ad is a solid placeholder with the word AD, a colour for each kind.
package com.qtt.gcenter.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qtt.gcenter.sdk.ads.options.BannerAdOption;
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
import java.util.UUID;

public class GCenterSDK {
    private static final String TAG = "GCenterSDK";
    private static final GCenterSDK INSTANCE = new GCenterSDK();

    private Activity activity;
    private IGCCallBack callBack;
    private String tUid;
    private String tk;
    private View splashView;
    private IGCViewStateListener splashListener;

    public static GCenterSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IGCCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        callBack.initCallBack(1000, "init success");
    }

    public void login() {
        GCUserInfo userInfo = new GCUserInfo();
        userInfo.ticket = UUID.randomUUID().toString();
        userInfo.appId = activity.getPackageName();
        userInfo.platform = "guest";
        userInfo.isGuest = true;
        userInfo.ext = new HashMap<>();
        userInfo.ext.put("loginType", "guest");
        tUid = UUID.randomUUID().toString();
        tk = userInfo.ticket;
        callBack.loginCallBack(3000, "login success", userInfo);
    }

    public String getTUid() {
        return tUid;
    }

    public String getTk() {
        return tk;
    }

    public void authWithdraw(Activity activity, int withdrawType, int withdrawId, IAuthCallback callback) {
        callback.failure(-1, "withdrawal refused by the stand-in SDK");
    }

    public void reportInfo(GCReportInfo info) {
        Log.d(TAG, "reportInfo infoType=" + info.infoType + " roleLevel=" + info.roleLevel + " extension=" + info.extension);
    }

    public void showBannerAd(ViewGroup container, BannerAdOption option, IAdBannerCallBack callBack) {
        showAd(container, Color.rgb(21, 101, 192), callBack);
    }

    public void showFeedAd(ViewGroup container, FeedAdOption option, IAdDefaultCallBack callBack) {
        showAd(container, Color.rgb(46, 125, 50), callBack);
    }

    public void showSmallVideoAd(ViewGroup container, SmallVideoAdOption option, IAdDefaultCallBack callBack) {
        showAd(container, Color.rgb(198, 40, 40), callBack);
    }

    public void getSmallVideoPlayController() {
    }

    public void showInteractionAd(Activity activity, InterActionAdOption option, IAdInterActionCallBack callBack) {
        showAd((ViewGroup) activity.findViewById(android.R.id.content), Color.rgb(106, 27, 154), callBack);
    }

    public void showRewardVideoAd(Activity activity, RewardVideoOption option, AdRewardVideoCallBackAdapter callBack) {
        callBack.onAdLoadStart();
        callBack.onAdLoadSuccess(0.0);
        callBack.onAdShow();
        callBack.onReward(1);
        callBack.onAdComplete();
        callBack.onAdClose(true);
    }

    public void showSplashAd(final Activity activity, final IGCViewStateListener listener) {
        activity.runOnUiThread(() -> {
            splashView = placeholder(Color.rgb(55, 71, 79));
            splashListener = listener;
            activity.addContentView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.show(splashView, "splash shown");
        });
    }

    public void hideSplashAd() {
        activity.runOnUiThread(() -> {
            if (splashView != null) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
                splashListener.hide(splashView, "splash hidden");
                splashView = null;
            }
        });
    }

    public void exitGame() {
        callBack.exitCallBack(5000, "exit");
    }

    public void closeApp() {
        activity.finish();
    }

    private void showAd(final ViewGroup container, final int color, final IAdBannerCallBack callBack) {
        activity.runOnUiThread(() -> {
            container.addView(placeholder(color), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            callBack.onAdLoadStart();
            callBack.onAdLoadSuccess();
            callBack.onADExposed();
        });
    }

    private View placeholder(int color) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }
}
