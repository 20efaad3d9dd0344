// Stand-in for Aliyun's device-risk SDK (net.security.device.api), which no registry serves: only the
// members that the project calls. After init, getSession answers code 10000 with a session token
// made afresh for each call; before init it answers another code and no session.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public class SecurityDevice {
    private static final int SUCCESS = 10000;
    private static final int NOT_INITIALIZED = 10001;

    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private volatile String appKey;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores context and reports success for any key, unlike Aliyun's SDK, whose init can report
     * failure codes.
     */
    public void init(Context context, String appKey, SecurityInitListener listener) {
        this.appKey = appKey;
        if (listener != null) {
            listener.onInitFinish(SUCCESS);
        }
    }

    public SecuritySession getSession() {
        SecuritySession result = new SecuritySession();
        if (appKey == null) {
            result.code = NOT_INITIALIZED;
        } else {
            result.code = SUCCESS;
            result.session = UUID.randomUUID().toString();
        }
        return result;
    }
}
