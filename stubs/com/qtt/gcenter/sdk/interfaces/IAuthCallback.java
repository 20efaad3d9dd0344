// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the answer to a withdraw authorisation.
package com.qtt.gcenter.sdk.interfaces;

import java.util.HashMap;

public interface IAuthCallback {
    void success(int code, String msg, HashMap<String, String> map);

    void failure(int code, String msg);
}
