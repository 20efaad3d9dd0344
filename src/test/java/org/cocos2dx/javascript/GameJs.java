/*
 * Shared test helpers. launch starts AppActivity from the manifest's launcher intent. Every script
 * sent to JS is read back from log entries tagged evalString, which scripts filters by prefix.
 * await and until pump Robolectric's main looper in 10 ms steps, because UI-thread work stays
 * queued until idled; flushGL waits on the GL thread instead. weChatAnswers sends a login answer
 * through the WeChat SDK's own sender, as if from the WeChat package, and returns the intent it
 * starts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yx.cypdd.game.WXDefine;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Plays Android, the game's JS side and the WeChat app for the tests and the start example. */
public final class GameJs {
    /** Starts the app as Android does, from the manifest's launcher intent. */
    public static AppActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest's launcher activity is not AppActivity.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    /** The scripts that start with prefix and reached JS so far, in order. */
    public static List<String> scripts(String prefix) {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            // An empty prefix matches every script.
            if (item.msg.startsWith(prefix)) {
                scripts.add(item.msg);
            }
        }
        return scripts;
    }

    /** Runs the UI thread until condition holds, for ten seconds at most. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of idling plus 10 ms make the ten seconds. On timeout it returns without
        // failing, so callers check afterwards.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // Runs the tasks queued on Robolectric's main looper, where UI-thread work waits until
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits, at most ten seconds, for a script that starts with prefix, running the UI thread meanwhile. */
    public static String await(String prefix) throws InterruptedException {
        until(() -> !scripts(prefix).isEmpty());
        List<String> found = scripts(prefix);
        if (found.isEmpty()) {
            // Lists every script that did arrive, to show what JS got instead.
            throw new AssertionError("JS never got " + prefix + " but " + scripts(""));
        }
        // The earliest matching script.
        return found.get(0);
    }

    /** Waits until all that was queued on the GL thread so far has run. */
    public static void flushGL() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down only when the GL thread reaches this task; no countdown within
        // ten seconds fails the test.
        Cocos2dxHelper.runOnGLThread(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** WeChat answers a login with errCode through the SDK's own sender; gives the intent it starts. */
    public static Intent weChatAnswers(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + WXDefine.WX_APPID;
        args.bundle = bundle;
        // The sender's package name goes into the intent, so this wrapper makes the answer look as
        // if WeChat sent it.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        // Robolectric records the started activity instead of running it; this takes that intent
        // off the queue so the caller can start WXEntryActivity with it.
        return shadowOf(app).getNextStartedActivity();
    }
}
