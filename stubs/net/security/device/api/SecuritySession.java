// Stand-in for Aliyun's device-risk SDK (net.security.device.api): the result of getSession.
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;
}
