/*
 * Tests GLSDK, the bridge between JS and GCenterSDK, after a fresh AppActivity start. Results are
 * read from three places: the evalString scripts via GameJs, the GCenterSDK and GLSDK log tags,
 * and the child counts of GLSDK's private static ad containers. Some tests call GLSDK's callbacks
 * directly to see how codes and messages are turned into JS calls. Private statics are reached
 * through reflection because they outlive each activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GLSDKTest {
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        // hasLogin is a static that outlives the activity, so every test starts logged out;
        // withdrawBeforeLoginOnlyStartsLogin depends on this.
        field("hasLogin").setBoolean(null, false);
        activity = GameJs.launch();
    }

    /**
     * Reads a GLSDK static by name, private ones included, through reflection.
     */
    private static Field field(String name) throws Exception {
        Field field = GLSDK.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static ViewGroup container(String name) throws Exception {
        return (ViewGroup) field(name).get(null);
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Throws IndexOutOfBoundsException when nothing was logged under the tag.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void loginSendsTicketAppIdAndPlatform() throws Exception {
        GLSDK.loginGlSdk();
        // GLSDKLoginRet carries code 3000 from GCenterSDK.login and three non-empty values. The
        // second is the package name, which GCenterSDK.login sets as appId.
        assertTrue(GameJs.await("window.GLSDKLoginRet(").matches("window\\.GLSDKLoginRet\\('3000','[^']+','com\\.yx\\.cypdd\\.game','[^']+'\\)"));
        assertNotNull(GLSDK.GlgetTUid());
        assertNotNull(GLSDK.GlgetTk());
    }

    @Test
    public void loginFailureSendsEmptyStrings() throws Exception {
        // With a failure code and null user info, the code still reaches JS and the three user
        // fields become empty strings.
        GLSDK.GLsdkCallBack.loginCallBack(-2000, "failed", null);
        assertEquals("window.GLSDKLoginRet('-2000','','','')", GameJs.await("window.GLSDKLoginRet("));
    }

    @Test
    public void withdrawBeforeLoginOnlyStartsLogin() throws Exception {
        GLSDK.GlWithdrawAuth(1, 2);
        GameJs.await("window.GLSDKLoginRet('3000'");
        // Flushes the GL queue, so the empty check below does not pass just because a script is
        // still waiting.
        GameJs.flushGL();
        assertTrue(GameJs.scripts("window.GLSDKAuthRet(").isEmpty());
    }

    @Test
    public void withdrawAfterLoginAnswersJs() throws Exception {
        GLSDK.loginGlSdk();
        // After login, the answer reaches JS; GCenterSDK.authWithdraw as shown always calls
        // failure(-1, ...).
        GLSDK.GlWithdrawAuth(1, 2);
        GameJs.await("window.GLSDKAuthRet('");
    }

    @Test
    public void authMessageQuoteStaysInsideTheJsString() throws Exception {
        // The quote in the message is escaped as \' so the script's string literal stays closed.
        GLSDK.GLiAuthCallback.failure(7, "it's");
        assertEquals("window.GLSDKAuthRet('7','it\\'s')", GameJs.await("window.GLSDKAuthRet("));
    }

    @Test
    public void exitCode5000ClosesTheAppAndOthersKeepIt() {
        // Code 4000 leaves the activity running. exitGlSdk goes through GCenterSDK.exitGame, which
        // answers 5000, and that code finishes the activity.
        GLSDK.GLsdkCallBack.exitCallBack(4000, "cancelled");
        assertFalse(activity.isFinishing());
        GLSDK.exitGlSdk();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportsReachTheSdk() {
        // reportInfo sends only the info type, and reportLevelInfo adds the level; the extension
        // stays null in both.
        GLSDK.reportInfo("enterGame");
        assertEquals("reportInfo infoType=enterGame roleLevel=null extension=null", lastLog("GCenterSDK"));
        GLSDK.reportLevelInfo("levelUp", "12");
        assertEquals("reportInfo infoType=levelUp roleLevel=12 extension=null", lastLog("GCenterSDK"));
    }

    @Test
    public void withdrawReportsBuildTheirExtension() {
        // The extension JSON grows with the action. show has only the action, and the click
        // actions add sellId. A result adds result, plus code and message only when code is not
        // empty: in the last call the code is empty, so "ignored" is dropped.
        String prefix = "reportInfo infoType=cp_withdraw roleLevel=null extension=";
        GLSDK.reportWithdrawAction("show", "s1");
        assertEquals(prefix + "{\"action\":\"show\"}", lastLog("GCenterSDK"));
        GLSDK.reportWithdrawAction("clickSell", "s1");
        assertEquals(prefix + "{\"action\":\"clickSell\",\"sellId\":\"s1\"}", lastLog("GCenterSDK"));
        GLSDK.reportWithdrawAction("clickWithdraw", "s2");
        assertEquals(prefix + "{\"action\":\"clickWithdraw\",\"sellId\":\"s2\"}", lastLog("GCenterSDK"));
        GLSDK.reportWithdrawRet("s1", "fail", "42", "no money");
        assertEquals(prefix + "{\"action\":\"result\",\"sellId\":\"s1\",\"result\":\"fail\",\"code\":\"42\",\"message\":\"no money\"}", lastLog("GCenterSDK"));
        GLSDK.reportWithdrawRet("s1", "ok", "", "ignored");
        assertEquals(prefix + "{\"action\":\"result\",\"sellId\":\"s1\",\"result\":\"ok\"}", lastLog("GCenterSDK"));
    }

    /**
     * Shows an ad and expects one child in the named container plus the three load and exposure
     * scripts in order. It then expects remove to empty the container again.
     */
    private void assertAdShownThenRemoved(String containerName, Runnable show, Runnable remove, String ret) throws Exception {
        show.run();
        assertEquals(1, container(containerName).getChildCount());
        GameJs.await(ret + "('onADExposed')");
        assertEquals(List.of(ret + "('onAdLoadStart')", ret + "('onAdLoadSuccess')", ret + "('onADExposed')"), GameJs.scripts(ret));
        remove.run();
        assertEquals(0, container(containerName).getChildCount());
    }

    @Test
    public void bannerAd() throws Exception {
        assertAdShownThenRemoved("bannerContainer", () -> GLSDK.showBannerAd("1"), GLSDK::removeBanner, "window.GLSDKBannerRet");
    }

    @Test
    public void feedAd() throws Exception {
        assertAdShownThenRemoved("feedAdContainer", () -> GLSDK.showFeedAd("1"), GLSDK::removeFeedAd, "window.GLSDKFeedRet");
    }

    @Test
    public void interstitialShowsAndTellsJsNothing() throws Exception {
        int before = content().getChildCount();
        // The interstitial goes straight into the content view rather than into a GLSDK container.
        GLSDK.showInteractionAd("1");
        assertEquals(before + 1, content().getChildCount());
        GameJs.flushGL();
        // scripts with an empty prefix returns every script, so JS got nothing besides the init
        // result.
        assertEquals(GameJs.scripts("window.GLSDKInitRet("), GameJs.scripts(""));
    }

    @Test
    public void rewardVideoForwardsItsEvents() throws Exception {
        GLSDK.showRewardVideoAd("1");
        GameJs.await("window.GLSDKRewardRet('onAdClose'");
        // Each callback becomes one script whose second argument is what the callback carried: 0.0
        // from onAdLoadSuccess, true from onAdClose, and empty for the rest. The amount given to
        // onReward is not passed on.
        assertEquals(List.of("window.GLSDKRewardRet('onAdLoadStart','')", "window.GLSDKRewardRet('onAdLoadSuccess','0.0')",
                "window.GLSDKRewardRet('onAdShow','')", "window.GLSDKRewardRet('onReward','')",
                "window.GLSDKRewardRet('onAdComplete','')", "window.GLSDKRewardRet('onAdClose','true')"), GameJs.scripts("window.GLSDKRewardRet("));
    }

    @Test
    public void smallVideoShowsInTheFullScreenLayer() throws Exception {
        // showSmallVideoAd is private, so it is reached through reflection.
        Method show = GLSDK.class.getDeclaredMethod("showSmallVideoAd");
        show.setAccessible(true);
        show.invoke(null);
        assertEquals(1, container("mFrameLayout").getChildCount());
        GameJs.await("window.GLSDKSmallVideoRet('onADExposed')");
    }

    @Test
    public void splashShowsOverTheGameAndHides() {
        int before = content().getChildCount();
        GLSDK.showSplashAd();
        // GCenterSDK.showSplashAd adds its placeholder last to the content view, at index before.
        assertEquals("AD", ((TextView) content().getChildAt(before)).getText().toString());
        GLSDK.hideSplashAd();
        assertEquals(before, content().getChildCount());
        assertTrue(lastLog("GLSDK").startsWith("开屏广告View 消失"));
    }

    @Test
    public void sdkCallbacksAreLogged() {
        // Each SDK code is turned into its own log line under the GLSDK tag; 7003 carries a
        // number, the others a message.
        GLSDK.GLsdkCallBack.logoutCallBack(4000, "bye");
        assertEquals("登出成功bye", lastLog("GLSDK"));
        GLSDK.GLsdkCallBack.businessCallBack(7001, "a");
        assertEquals("CODE_SEVEN_SIGN_SUCCESS 签到任务完成回调a", lastLog("GLSDK"));
        GLSDK.GLsdkCallBack.businessCallBack(7002, "b");
        assertEquals("CODE_SEVEN_SIGN_VIDEO_SUCCESS 签到额外任务完成(激励视频)b", lastLog("GLSDK"));
        GLSDK.GLsdkCallBack.businessCallBack(7003, 25);
        assertEquals("CODE_CARDS_COIN_ADD 翻卡领取金币 25", lastLog("GLSDK"));
        GLSDK.GLsdkCallBack.businessCallBack(7004, "d");
        assertEquals("CODE_CARDS_TODAY_TASK_DONE 今日翻卡已完成 d", lastLog("GLSDK"));
    }

    @Test
    public void dip2pxRoundsToNearest() {
        float density = activity.getResources().getDisplayMetrics().density;
        // 2.6f divided and then multiplied back by density is 2.6 pixels, which rounding to
        // nearest makes 3 where truncation would give 2.
        assertEquals(3, GLSDK.dip2px(activity, 2.6f / density));
    }
}
