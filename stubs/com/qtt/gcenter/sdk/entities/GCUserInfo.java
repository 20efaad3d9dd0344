// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the logged-in user that loginCallBack hands over.
package com.qtt.gcenter.sdk.entities;

import java.util.HashMap;

public class GCUserInfo {
    public String ticket;
    public String appId;
    public String platform;
    public boolean isGuest;
    public HashMap<String, String> ext;
}
