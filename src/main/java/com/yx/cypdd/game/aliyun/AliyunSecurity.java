/*
 * Fetches a device security session token and hands it to the game's JavaScript. init configures
 * the SDK's singleton with the app key. getSession later asks the same singleton for a session on
 * a new thread. It then calls window.nativeAliyunSecuritySession on the Cocos GL thread, and
 * failures are only logged.
 */
package com.yx.cypdd.game.aliyun;

import android.content.Context;
import android.util.Log;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecuritySession;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AliyunSecurity {
    /**
     * The app key is the only configuration that init passes to the SDK.
     */
    private static String ALIYUN_APPKEY = "YOUR_ALIYUN_APPKEY";

    public static void init(Context context){
        SecurityDevice.getInstance().init(context, ALIYUN_APPKEY, null);
    }

    public static void getSession(){
        // The SDK call runs on a fresh thread, so getSession returns at once and JavaScript gets
        // the session later.
        new Thread(){
            @Override
            public void run() {
                SecuritySession result = SecurityDevice.getInstance().getSession();
                if(null != result)
                {
                    // Only result code 10000 counts as success; any other code is logged and
                    // JavaScript is not called.
                    if(10000 == result.code)
                    {
                        Log.d("AliyunDevice", "session: " + result.session + ", end");
                        final String session = result.session;
                        // evalString runs on the GL thread, where the JavaScript engine runs, and
                        // session is copied to a final local so this Runnable can capture it.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.nativeAliyunSecuritySession('" + session + "')");
                            }
                        });
                    }
                    else
                    {
                        Log.e("AliyunDevice", "getSession error, code: " + result.code);
                    }
                }
                else
                {
                    Log.e("AliyunDevice", "getSession is null.");
                }
            }
        }.start();
    }

}
