/*
 * Checks that, once AppActivity has started, AliyunSecurity.getSession produces a
 * window.nativeAliyunSecuritySession script with a single non-empty quoted argument that contains
 * no quote.
 */
package com.yx.cypdd.game.aliyun;

import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.GameJs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliyunSecurityTest {
    @Test
    public void sessionReachesJsAfterStart() throws Exception {
        GameJs.launch();
        AliyunSecurity.getSession();
        assertTrue(GameJs.await("window.nativeAliyunSecuritySession(").matches("window\\.nativeAliyunSecuritySession\\('[^']+'\\)"));
    }
}
