// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the callback given to init, which hears init, login, logout, exit and business events.
package com.qtt.gcenter.sdk.interfaces;

import com.qtt.gcenter.sdk.entities.GCUserInfo;

public interface IGCCallBack {
    void initCallBack(int code, String msg);

    void loginCallBack(int code, String msg, GCUserInfo userInfo);

    void logoutCallBack(int code, String msg);

    void exitCallBack(int code, String msg);

    void businessCallBack(int code, Object retObject);
}
