// Stand-in for Aliyun's device-risk SDK (net.security.device.api): told the code when init ends.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
