/*
 * Runs one scripted session end to end: launch, GLSDK init and login, a banner and a reward video,
 * an Aliyun session, then a WeChat login whose answer is played in. Each step waits for its script
 * before the next starts. Every log goes to standard output, so the run shows each script JS
 * received.
 */
package org.cocos2dx.javascript;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yx.cypdd.game.aliyun.AliyunSecurity;
import com.yx.cypdd.game.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: mvn -B test -Dtest=StartExample. Android launches AppActivity; this then plays the
 * game's JS side, and the WeChat app, and prints what comes back to window.* (tag evalString).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Set before launch so every log, the evalString scripts included, goes to standard
        // output.
        ShadowLog.stream = System.out;
        GameJs.launch();
        GameJs.await("window.GLSDKInitRet(");
        GLSDK.loginGlSdk();
        GameJs.await("window.GLSDKLoginRet(");
        GLSDK.showBannerAd("banner");
        GameJs.await("window.GLSDKBannerRet('onADExposed')");
        GLSDK.showRewardVideoAd("reward");
        GameJs.await("window.GLSDKRewardRet('onAdClose'");
        AliyunSecurity.getSession();
        GameJs.await("window.nativeAliyunSecuritySession(");
        // WeChat isn't installed here, so the SDK declines to send the request; WeChat's answer is played instead.
        AppActivity.loginWX();
        // setup runs the activity with the played answer, as Android would on WeChat's reply.
        Robolectric.buildActivity(WXEntryActivity.class, GameJs.weChatAnswers(BaseResp.ErrCode.ERR_OK, "CODE")).setup();
        GameJs.await("window.nativeWXCode(");
    }
}
