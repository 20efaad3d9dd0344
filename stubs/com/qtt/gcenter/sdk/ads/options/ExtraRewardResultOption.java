// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the option fields that GLSDK sets.
package com.qtt.gcenter.sdk.ads.options;

public class ExtraRewardResultOption {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 0;

    public int rewardResult;
    public String errorMsg;
}
