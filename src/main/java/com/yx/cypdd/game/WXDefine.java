/*
 * Two shared statics: the app id that AppActivity registers with WeChat, and a login answer that
 * tests read back.
 */
package com.yx.cypdd.game;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat settings shared by AppActivity and WXEntryActivity; resp holds the last successful login
 * answer.
 */
public class WXDefine {
    public static final String WX_APPID = "YOUR_WX_APPID";

    public static SendAuth.Resp resp;
}
