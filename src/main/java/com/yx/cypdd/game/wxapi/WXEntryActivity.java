/*
 * Receives WeChat OpenSDK callbacks for login. onCreate and onNewIntent pass the intent to
 * AppActivity.wxApi.handleIntent, which calls back onReq or onResp, and each callback finishes the
 * activity. A successful auth response is stored in WXDefine.resp, and its code is sent to
 * JavaScript with the app id through window.nativeWXCode. getWeiXinAccessToken and getWeiXinInfo
 * chain two HTTP calls on background threads: auth code to access token and openid, then to a user
 * profile. The profile fills the static fields, which are read back through the getters and sent
 * to JavaScript through window.nativeWXLogin.
 */
package com.yx.cypdd.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yx.cypdd.game.WXDefine;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.okhttp3.Call;
import org.cocos2dx.okhttp3.OkHttpClient;
import org.cocos2dx.okhttp3.Request;
import org.cocos2dx.okhttp3.Response;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * These static fields are shared by every instance and are written on a background thread in
     * getWeiXinInfo; wxFlag turns true only after a profile without errcode, and setWxFlag can
     * reset it.
     */
    private static boolean wxFlag;
    private static String avatar;
    private static String nickname;
    private static String openId;
    private static int sex;

    public static void setWxFlag(boolean flag){
        wxFlag = flag;
    }

    /**
     * The int parameter is ignored, as in each getter below.
     */
    public static boolean getWxFlag(int nop){
        return wxFlag;
    }

    public static String getAvatar(int nop){
        return avatar;
    }

    public static String getNickname(int nop){
        return nickname;
    }

    public static String getOpenId(int nop){
        return openId;
    }

    public static int getSex(int nop){
        return sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // If handleIntent throws, the stack trace is printed and the activity stays open, because
        // finish is only called from onReq and onResp.
        try{
            Intent intent = getIntent();
            AppActivity.wxApi.handleIntent(intent, this);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, not the one that
        // started the activity.
        setIntent(intent);
        AppActivity.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req){
        System.out.println("ClientLoginByWeiXin: onReq");
        // Neither request type triggers any action; every request just ends in finish.
        switch(req.getType()){
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp){
        System.out.println("ClientLoginByWeiXin: onResp" + resp.getType() + ", " + resp.errCode);
        switch(resp.getType()){
            // Only auth responses are acted on; send-message results and other types just finish.
            case ConstantsAPI.COMMAND_SENDAUTH://微信登录
                switch(resp.errCode){
                    case BaseResp.ErrCode.ERR_OK://成功
                        // COMMAND_SENDAUTH responses are SendAuth.Resp, so the cast holds, and the
                        // response is kept in WXDefine.resp for other code to read.
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        WXDefine.resp = authResp;
                        String code = authResp.code;

                        if(authResp != null)
                            nativeWXCode(code);

                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                        // A cancelled login shows a short toast, a denied login and unlisted codes
                        // close silently, and ERR_UNSUPPORT shows a generic error toast.
                        Toast.makeText(this, "微信登录取消", Toast.LENGTH_SHORT).show();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝
                        break;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        Toast.makeText(this, "登陆出现未知错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                break;
            default:
                break;
        }
        // The activity finishes after every response, so it lives only for the length of one
        // callback.
        finish();
    }

    public void getWeiXinAccessToken(final String code){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL is built from WXDefine.WX_APPID and the auth code passed in.
                    String getStr = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+WXDefine.WX_APPID+"&secret="+""+"&code="+code+"&grant_type=authorization_code";
                    //创建一个Request
                    Request request = new Request.Builder().url(getStr).build();
                    //创建一个Call
                    final Call call = new OkHttpClient().newCall(request);
                    //执行请求
                    Response response = call.execute();
                    // On a failure status the body is never read, so the response is closed here.
                    // On success, optString returns an empty string for a missing key, and
                    // getWeiXinInfo is still called.
                    if (response.isSuccessful()){
                        //这里的string方法是在okhttp3.ResponseBody中的，调用之后会关闭response
                        String back = response.body().string();
                        JSONObject json = new JSONObject(back);
                        String token = json.optString("access_token");
                        String id = json.optString("openid");
                        getWeiXinInfo(token, id);
                    }else{
                        response.close();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * This is called from the token thread and starts another thread, so the two requests run one
     * after the other.
     */
    void getWeiXinInfo(final String token, final String id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String getStr = "https://api.weixin.qq.com/sns/userinfo?access_token="+token+"&openid="+id;
                    //创建一个Request
                    Request request = new Request.Builder().url(getStr).build();
                    //创建一个Call
                    final Call call = new OkHttpClient().newCall(request);
                    //执行请求

                    Response response = call.execute();
                    //这里的string方法是在okhttp3.ResponseBody中的，调用之后会关闭response
                    JSONObject json = response.isSuccessful() ? new JSONObject(response.body().string()) : null;
                    // An invalid or empty token is answered with a success status and an errcode body.
                    if (json != null && !json.has("errcode")){
                        // The fields are set before nativeWXLogin is queued, so the getters and
                        // JavaScript see the same profile.
                        wxFlag = true;
                        openId = json.optString("openid");
                        nickname = json.optString("nickname");
                        avatar = json.optString("headimgurl");
                        // optInt returns 0 when sex is missing.
                        sex = json.optInt("sex");
                        Log.d("kwwl", "openid==" + openId + ", " + "nickname" + nickname + ", "
                                + "avatar" + avatar + ", " + "sex" + sex);
                        nativeWXLogin(openId, nickname, avatar, sex);
                    }else{
                        response.close();
                        // Toasts must be shown from a thread with a Looper
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getBaseContext is used because this inside the Runnable is not a
                                // Context.
                                Toast.makeText(getBaseContext(), "请求微信token失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * WX_APPID is read on the GL thread. Both values are escaped because they sit inside
     * single-quoted JavaScript literals, so a code a'b is sent as 'a\'b'.
     */
    void nativeWXCode(final String code){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String appid = WXDefine.WX_APPID;
                Cocos2dxJavascriptJavaBridge.evalString("window.nativeWXCode('"+escapeJs(code)+"','"+escapeJs(appid)+"')");
            }
        });
    }

    void nativeWXLogin(final String openid, final String nickname, final String headimgurl, final int sex){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // sex is quoted, so JavaScript receives a string such as '1', not the number 1.
                Cocos2dxJavascriptJavaBridge.evalString("window.nativeWXLogin('"+escapeJs(openid)+"','"+escapeJs(nickname)+"','"+escapeJs(headimgurl)+"','"+sex+"')");
            }
        });
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value){
        // A null value stays null, and the concatenation above then writes the text null, giving
        // 'null' in JavaScript.
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first. Otherwise the backslash added before a quote would be
        // doubled, turning it's into it\\'s, which ends the literal early; in this order it's
        // becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
