// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the option fields that GLSDK sets.
package com.qtt.gcenter.sdk.ads.options;

public class InterActionAdOption {
    public String index;
}
