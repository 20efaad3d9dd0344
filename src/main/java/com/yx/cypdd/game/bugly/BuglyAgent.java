package com.yx.cypdd.game.bugly;

import android.content.Context;

import java.util.Map;

// Bugly reporting is stubbed out: every method here does nothing.
public class BuglyAgent
{
	//存储Bugly APP ID
	private static String BUGLY_APPID = "YOUR_BUGLY_APPID";

	public static void initSDK(Context context) { }

	public static void closeBugly(){}

	public static void setUserId(String str){}

	public static void postException(int type, String crash, String message, String location)
	{
	}
	/**
	 * Both overloads take their arguments and drop them, so callers get neither an error nor a
	 * report.
	 */
	public static void postException(int type, String crash, String message, String location, Map<String, String> map) { }

	public static void testNativeCrash(){
	}
}
