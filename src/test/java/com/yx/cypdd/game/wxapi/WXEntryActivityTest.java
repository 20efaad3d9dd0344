/*
 * Drives WXEntryActivity the way WeChat would. GameJs.weChatAnswers builds an answer intent
 * through the WeChat SDK, Robolectric starts the activity with it, and the tests read what reached
 * JS from the evalString log and from toasts. The profile tests point the JVM's HTTPS proxy and
 * trust store at a local MockWebServer, so the activity's calls to api.weixin.qq.com land there
 * with scripted replies. Teardown clears those system properties so later tests connect normally.
 */
package com.yx.cypdd.game.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yx.cypdd.game.WXDefine;

import org.cocos2dx.javascript.GameJs;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private MockWebServer weChatApi;

    @Before
    public void launch() {
        // resp and the wx flag are statics that outlive each activity, so they are reset before
        // every test.
        WXDefine.resp = null;
        WXEntryActivity.setWxFlag(false);
        GameJs.launch();
    }

    @After
    public void stopWeChatApi() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("javax.net.ssl.trustStore");
        if (weChatApi != null) {
            weChatApi.shutdown();
        }
    }

    /**
     * setup runs create, start and resume, so the answer intent has already been handled when this
     * returns.
     */
    private static ActivityController<WXEntryActivity> answer(int errCode) {
        return Robolectric.buildActivity(WXEntryActivity.class, GameJs.weChatAnswers(errCode, "CODE")).setup();
    }

    @Test
    public void okAnswerReachesJsAndFinishes() throws Exception {
        WXEntryActivity activity = answer(BaseResp.ErrCode.ERR_OK).get();
        assertEquals("CODE", WXDefine.resp.code);
        // The code and the app id reach JS together; await fails after ten seconds without them.
        GameJs.await("window.nativeWXCode('CODE','" + WXDefine.WX_APPID + "')");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newIntentIsHandledToo() throws Exception {
        // The activity first gets a denial. newIntent then hands the same running activity an OK
        // answer, whose code LATER must reach JS.
        ActivityController<WXEntryActivity> controller = answer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        controller.newIntent(GameJs.weChatAnswers(BaseResp.ErrCode.ERR_OK, "LATER"));
        GameJs.await("window.nativeWXCode('LATER'");
    }

    @Test
    public void cancelAndUnsupportedToastAndFinish() throws Exception {
        // A cancel and an unsupported answer each finish the activity and show a toast of their
        // own.
        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL).get().isFinishing());
        assertEquals("微信登录取消", ShadowToast.getTextOfLatestToast());
        assertTrue(answer(BaseResp.ErrCode.ERR_UNSUPPORT).get().isFinishing());
        assertEquals("登陆出现未知错误", ShadowToast.getTextOfLatestToast());
        // Lets work already queued on the GL thread run, so the empty check below cannot pass
        // merely because a script is still waiting.
        GameJs.flushGL();
        // Neither failed answer is stored in resp.
        assertNull(WXDefine.resp);
        assertTrue(GameJs.scripts("window.nativeWXCode(").isEmpty());
    }

    @Test
    public void requestFinishes() {
        // Built with no answer intent; onReq with any request then finishes the activity.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        activity.onReq(new SendAuth.Req());
        assertTrue(activity.isFinishing());
    }

    /** Serves api.weixin.qq.com over TLS behind a local tunnel proxy that the JVM is pointed at. */
    private void serveWeChatApi(MockResponse userInfo) throws Exception {
        // The certificate names api.weixin.qq.com, so hostname checks pass once the tunnel is
        // switched to TLS.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("api.weixin.qq.com").build();
        weChatApi = new MockWebServer();
        // With tunnelProxy true, the server first reads CONNECT requests, as an HTTPS proxy would.
        weChatApi.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        // Each HTTPS call takes two queued responses: this one answers CONNECT and then turns the
        // socket into TLS, and the next is the real reply. The queue is therefore token tunnel,
        // token reply, profile tunnel, profile reply.
        MockResponse tunnel = new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        weChatApi.enqueue(tunnel);
        weChatApi.enqueue(new MockResponse().setBody("{\"access_token\":\"TOKEN\",\"openid\":\"OPENID\"}"));
        weChatApi.enqueue(tunnel);
        weChatApi.enqueue(userInfo);
        weChatApi.start();
        // javax.net.ssl.trustStore takes a file path, so a JKS store holding only the test
        // certificate is written to a temporary file.
        KeyStore trusted = KeyStore.getInstance("JKS");
        trusted.load(null, null);
        trusted.setCertificateEntry("wechat", certificate.certificate());
        File trustStore = File.createTempFile("wechat", ".jks");
        trustStore.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, "changeit".toCharArray());
        }
        // From here on, HTTPS connections made in the JVM go through the local server as their
        // proxy and trust its certificate; stopWeChatApi clears these properties.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("https.proxyHost", weChatApi.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(weChatApi.getPort()));
    }

    @Test
    public void profileFetchSetsTheGettersAndReachesJs() throws Exception {
        // The quote in the nickname must be escaped as \' inside the script but kept raw by
        // getNickname.
        serveWeChatApi(new MockResponse().setBody("{\"openid\":\"OPENID\",\"nickname\":\"O'Neil\",\"headimgurl\":\"https://img/a.png\",\"sex\":1}"));
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().getWeiXinAccessToken("CODE");
        assertEquals("window.nativeWXLogin('OPENID','O\\'Neil','https://img/a.png','1')", GameJs.await("window.nativeWXLogin("));
        assertTrue(WXEntryActivity.getWxFlag(0));
        assertEquals("OPENID", WXEntryActivity.getOpenId(0));
        assertEquals("O'Neil", WXEntryActivity.getNickname(0));
        assertEquals("https://img/a.png", WXEntryActivity.getAvatar(0));
        assertEquals(1, WXEntryActivity.getSex(0));
        // Requests come in pairs with CONNECT first, so every other one is taken and skipped.
        weChatApi.takeRequest();
        // The token request carries the app id and the code given to getWeiXinAccessToken. The
        // profile request carries the token and openid from the first reply.
        assertEquals("/sns/oauth2/access_token?appid=" + WXDefine.WX_APPID + "&secret=&code=CODE&grant_type=authorization_code", weChatApi.takeRequest().getPath());
        weChatApi.takeRequest();
        assertEquals("/sns/userinfo?access_token=TOKEN&openid=OPENID", weChatApi.takeRequest().getPath());
    }

    @Test
    public void failedUserInfoToasts() throws Exception {
        // A 500 on the profile call ends in the token-failure toast instead of a login.
        serveWeChatApi(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().getWeiXinAccessToken("CODE");
        GameJs.until(() -> "请求微信token失败".equals(ShadowToast.getTextOfLatestToast()));
        // until returns quietly after ten seconds, so this assert is what fails on a timeout.
        assertEquals("请求微信token失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorBodyIsNoLogin() throws Exception {
        // An error body sent with status 200 on the profile call must not count as a login: the
        // flag stays false and no nativeWXLogin script reaches JS.
        serveWeChatApi(new MockResponse().setBody("{\"errcode\":40001,\"errmsg\":\"invalid credential\"}"));
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().getWeiXinAccessToken("CODE");
        GameJs.until(() -> "请求微信token失败".equals(ShadowToast.getTextOfLatestToast()));
        GameJs.flushGL();
        assertFalse(WXEntryActivity.getWxFlag(0));
        assertTrue(GameJs.scripts("window.nativeWXLogin(").isEmpty());
    }
}
