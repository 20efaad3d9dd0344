// Stand-in for the OkHttp that the Cocos2d-x engine bundles as org.cocos2dx.okhttp3: a thin class
// handing on to OkHttp 3.14.9 (com.squareup.okhttp3:okhttp).
package org.cocos2dx.okhttp3;

import java.io.IOException;

public class Call {
    private final okhttp3.Call call;

    Call(okhttp3.Call call) {
        this.call = call;
    }

    public Response execute() throws IOException {
        return new Response(call.execute());
    }
}
