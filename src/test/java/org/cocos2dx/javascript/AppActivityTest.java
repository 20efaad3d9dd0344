/*
 * Starts AppActivity from the launcher intent and checks what onCreate leaves behind: both statics
 * set and a GLSDK init result sent to JS. It then checks the request loginWX builds by putting a
 * recording proxy in wxApi.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsStaticsAndInitsTheSdks() throws Exception {
        AppActivity activity = GameJs.launch();
        assertSame(activity, AppActivity.sCocos2dxActivity);
        assertNotNull(AppActivity.wxApi);
        // Only the prefix is checked; the init code and message come from GCenterSDK.init.
        GameJs.await("window.GLSDKInitRet('");
    }

    @Test
    public void weChatLoginSendsAnAuthRequest() {
        GameJs.launch();
        BaseReq[] sent = new BaseReq[1];
        // The proxy keeps the request handed to sendReq. It answers true to boolean methods and
        // null to the rest; loginWX calls only sendReq.
        AppActivity.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent[0] = (BaseReq) args[0];
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        AppActivity.loginWX();
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent[0]).scope);
        // Only the presence of state is checked, not its value.
        assertNotNull(((SendAuth.Req) sent[0]).state);
    }
}
