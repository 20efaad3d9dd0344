// Stand-in for the OkHttp that the Cocos2d-x engine bundles as org.cocos2dx.okhttp3: a thin class
// handing on to OkHttp 3.14.9 (com.squareup.okhttp3:okhttp).
package org.cocos2dx.okhttp3;

import okhttp3.ResponseBody;

public class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return response.body();
    }

    public void close() {
        response.close();
    }
}
