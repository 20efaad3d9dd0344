// Stand-in for the OkHttp that the Cocos2d-x engine bundles as org.cocos2dx.okhttp3: a thin class
// handing on to OkHttp 3.14.9 (com.squareup.okhttp3:okhttp).
package org.cocos2dx.okhttp3;

public class Request {
    final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Request build() {
            return new Request(builder.build());
        }
    }
}
