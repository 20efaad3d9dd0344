// Stand-in for the Cocos2d-x engine's Cocos2dxHelper (org.cocos2dx.lib): runOnGLThread runs each
// runnable, in order, on one thread of its own that plays the engine's GL thread.
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxHelper {
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    public static void runOnGLThread(Runnable runnable) {
        // Unlike the engine, which queues on its GL render thread, this uses a daemon executor.
        GL_THREAD.execute(runnable);
    }
}
