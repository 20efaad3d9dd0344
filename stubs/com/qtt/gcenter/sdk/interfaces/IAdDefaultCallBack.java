// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the events of a feed or small video ad.
package com.qtt.gcenter.sdk.interfaces;

public interface IAdDefaultCallBack extends IAdBannerCallBack {
    void onAdEvent(int event);
}
