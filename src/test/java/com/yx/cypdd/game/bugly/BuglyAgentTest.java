/*
 * Calls every BuglyAgent method, initSDK even with a null context, and passes as long as none of
 * them throws; nothing else is checked.
 */
package com.yx.cypdd.game.bugly;

import java.util.HashMap;

import org.junit.Test;

public class BuglyAgentTest {
    @Test
    public void everyCallIsANoOp() {
        BuglyAgent.initSDK(null);
        BuglyAgent.setUserId("user");
        BuglyAgent.postException(4, "crash", "message", "location");
        BuglyAgent.postException(4, "crash", "message", "location", new HashMap<String, String>());
        BuglyAgent.testNativeCrash();
        BuglyAgent.closeBugly();
    }
}
