// Stand-in for the OkHttp that the Cocos2d-x engine bundles as org.cocos2dx.okhttp3: a thin class
// handing on to OkHttp 3.14.9 (com.squareup.okhttp3:okhttp).
package org.cocos2dx.okhttp3;

public class OkHttpClient {
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    public Call newCall(Request request) {
        return new Call(client.newCall(request.request));
    }
}
