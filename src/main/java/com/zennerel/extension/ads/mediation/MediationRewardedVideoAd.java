/*
 * Holds the callback the game sets and forwards to it each report a subclass makes about its ad,
 * dropping the report when no callback is set. The base loadAd and showAd only log the step under
 * the subclass's simple name.
 */
package com.zennerel.extension.ads.mediation;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zennerel.extension.ads.mediation.callbacks.MediationRewardedVideoAdCallback;
import com.zennerel.extension.common.utils.Logger;

/**
 * The base of a network's rewarded video. The subclass loads and shows the ad and makes the
 * reports below, which are handed on to the callback that the game sets.
 */
public abstract class MediationRewardedVideoAd {

    /**
     * Null until setCallback is called, and every report method checks it first, so reports made
     * before then are lost rather than failing.
     */
    private MediationRewardedVideoAdCallback mCallback;

    public void setCallback(MediationRewardedVideoAdCallback callback) {
        mCallback = callback;
    }

    public void loadAd(@NonNull Activity activity, Bundle params) {
        // Logs, for example, "HardcoreUCRewardedVideoAd --> loadAd"; nothing is loaded here.
        log(getClass().getSimpleName() + " --> loadAd");
    }

    public void showAd(@NonNull Activity activity, Bundle params) {
        log(getClass().getSimpleName() + " --> showAd");
    }

    protected void log(String message) {
        Logger.log(message);
    }

    /**
     * Passes the ad itself, so the callback can call showAd on it, even from inside this report.
     */
    protected void onAdLoaded(MediationRewardedVideoAd ad) {
        if (mCallback != null) {
            mCallback.onAdLoaded(ad);
        }
    }

    protected void onAdFailedToLoad(int code, String message) {
        if (mCallback != null) {
            mCallback.onAdFailedToLoad(code, message);
        }
    }

    protected void onAdOpened() {
        if (mCallback != null) {
            mCallback.onAdOpened();
        }
    }

    protected void onAdClicked() {
        if (mCallback != null) {
            mCallback.onAdClicked();
        }
    }

    protected void onRewarded() {
        if (mCallback != null) {
            mCallback.onRewarded();
        }
    }

    protected void onAdClosed() {
        if (mCallback != null) {
            mCallback.onAdClosed();
        }
    }

    protected void onError(String message) {
        if (mCallback != null) {
            mCallback.onError(message);
        }
    }
}
