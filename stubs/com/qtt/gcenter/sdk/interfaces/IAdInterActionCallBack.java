// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// the events of an interstitial ad.
package com.qtt.gcenter.sdk.interfaces;

public interface IAdInterActionCallBack extends IAdBannerCallBack {
}
