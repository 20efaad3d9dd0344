// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the reward video callback, an adapter whose methods do nothing until overridden.
package com.qtt.gcenter.sdk.impl;

public class AdRewardVideoCallBackAdapter {
    public void onAdClose(boolean rewarded) {}

    public void onAdComplete() {}

    public void onAdError(String msg) {}

    public void onAdLoadFailure(String msg) {}

    public void onAdLoadStart() {}

    public void onAdLoadSuccess() {}

    public void onAdLoadSuccess(double price) {}

    public void onAdShow() {}

    public void onReward() {}

    public void onReward(int count) {}
}
