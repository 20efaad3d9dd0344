// Stand-in for the Cocos2d-x engine's JS bridge (org.cocos2dx.lib): there is no JS engine here, so
// evalString logs the script that would run, under the tag "evalString".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Only logs; the engine runs the script in its JS engine.
        Log.d("evalString", script);
    }
}
