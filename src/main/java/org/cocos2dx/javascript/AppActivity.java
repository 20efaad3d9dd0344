/*
 * onCreate publishes the activity and a WeChat API handle in statics. It then calls
 * AliyunSecurity.init, BuglyAgent.initSDK and GLSDK.initGLSdk, in that order. loginWX reads wxApi,
 * so calling it before onCreate has run throws a NullPointerException.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yx.cypdd.game.WXDefine;
import com.yx.cypdd.game.aliyun.AliyunSecurity;
import com.yx.cypdd.game.bugly.BuglyAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity: it keeps itself and the WeChat API in statics for the JS bridges, and
 * starts the SDKs.
 */
public class AppActivity extends Cocos2dxActivity {
    public static Cocos2dxActivity sCocos2dxActivity;
    public static IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sCocos2dxActivity = this;
        // The true argument makes the SDK check the WeChat app's signature; registerApp has to run
        // before any request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, WXDefine.WX_APPID, true);
        wxApi.registerApp(WXDefine.WX_APPID);
        AliyunSecurity.init(this);
        BuglyAgent.initSDK(this);
        // onCreate runs on the UI thread, where initGLSdk's addContentView has to run.
        GLSDK.initGLSdk();
    }

    // JS calls this to log in with WeChat; the answer comes back through WXEntryActivity.
    public static void loginWX() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged along with its answer.
        req.state = "wx_login";
        wxApi.sendReq(req);
    }
}
