/*
 * Receives the reports a MediationRewardedVideoAd forwards: the load result with a code, the
 * stages of showing, the reward, and other errors.
 */
package com.zennerel.extension.ads.mediation.callbacks;

import com.zennerel.extension.ads.mediation.MediationRewardedVideoAd;

public interface MediationRewardedVideoAdCallback {

    void onAdLoaded(MediationRewardedVideoAd ad);

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClicked();

    void onRewarded();

    void onAdClosed();

    void onError(String message);
}
