// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the events of a banner ad, which the other ad callbacks share.
package com.qtt.gcenter.sdk.interfaces;

public interface IAdBannerCallBack {
    void onADExposed();

    void onAdClick();

    void onAdFailed(String msg);

    void onAdLoadFailure(String msg);

    void onAdLoadStart();

    void onAdLoadSuccess();
}
