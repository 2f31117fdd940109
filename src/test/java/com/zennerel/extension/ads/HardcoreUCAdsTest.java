/*
 * Checks the HardcoreUC adapter and rewarded video against the NGA SDK on a Robolectric Activity.
 * One Recorder serves as both callbacks and keeps each report as a string, so each test compares
 * that list with what it expects. With this NGA SDK, init and load fail only for a finishing
 * Activity, a load reports a ready ad at once, and a show plays the whole ad in one call, so every
 * report arrives before the call that caused it returns.
 */
package com.zennerel.extension.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;

import com.zennerel.extension.ads.mediation.MediationAdapter;
import com.zennerel.extension.ads.mediation.MediationRewardedVideoAd;
import com.zennerel.extension.ads.mediation.callbacks.MediationInitializationCallback;
import com.zennerel.extension.ads.mediation.callbacks.MediationRewardedVideoAdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HardcoreUCAdsTest {

    /**
     * The reports of one load followed by one show, in order.
     */
    private static final List<String> PLAYED = Arrays.asList("loaded", "opened", "clicked", "rewarded", "closed");

    private Activity mActivity;
    private final Recorder mRecorder = new Recorder();

    /** The game's callbacks: records each report; shows the ad from onAdLoaded when asked to. */
    private class Recorder implements MediationInitializationCallback, MediationRewardedVideoAdCallback {
        final List<String> mEvents = new ArrayList<>();
        /**
         * The last adapter or ad handed back, compared by identity.
         */
        Object mReported;
        /**
         * When set, shows the ad from inside its own load report.
         */
        boolean mShowOnLoad;

        @Override
        public void onSuccess(MediationAdapter adapter) {
            mReported = adapter;
        }

        @Override
        public void onFailure(String message) {
            mEvents.add("failure:" + message);
        }

        @Override
        public void onAdLoaded(MediationRewardedVideoAd ad) {
            mReported = ad;
            mEvents.add("loaded");
            if (mShowOnLoad) {
                ad.showAd(mActivity, null);
            }
        }

        @Override
        public void onAdFailedToLoad(int code, String message) {
            mEvents.add("failedToLoad:" + code + ":" + message);
        }

        @Override
        public void onAdOpened() {
            mEvents.add("opened");
        }

        @Override
        public void onAdClicked() {
            mEvents.add("clicked");
        }

        @Override
        public void onRewarded() {
            mEvents.add("rewarded");
        }

        @Override
        public void onAdClosed() {
            mEvents.add("closed");
        }

        @Override
        public void onError(String message) {
            mEvents.add("error:" + message);
        }
    }

    @Before
    public void setUp() {
        // setup() takes the Activity to resumed, so it is not finishing until a test calls
        // finish().
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Bundle params(String appId, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("appId", appId);
        params.putString("adUnitId", adUnitId);
        return params;
    }

    private HardcoreUCRewardedVideoAd newAd() {
        HardcoreUCRewardedVideoAd ad = new HardcoreUCRewardedVideoAd();
        ad.setCallback(mRecorder);
        return ad;
    }

    @Test
    public void initializeReportsTheAdapter() {
        HardcoreUCAdapter adapter = new HardcoreUCAdapter();
        adapter.initialize(mActivity, params("app", null), mRecorder);
        assertSame(adapter, mRecorder.mReported);
    }

    @Test
    public void initializeReportsEachFailure() {
        HardcoreUCAdapter adapter = new HardcoreUCAdapter();
        // Five calls are expected to give four failures: null params, an empty appId, an
        // application Context that is not an Activity, and, after finish(), the NGA init error
        // passed on as its message. The call with a null callback must neither add a report nor
        // throw.
        adapter.initialize(mActivity, null, mRecorder);
        adapter.initialize(mActivity, params("", null), mRecorder);
        adapter.initialize(mActivity.getApplicationContext(), params("app", null), mRecorder);
        adapter.initialize(mActivity, params("app", null), null);
        mActivity.finish();
        adapter.initialize(mActivity, params("app", null), mRecorder);
        assertEquals(Arrays.asList(
                "failure:uc广告初始化失败，params不能为空",
                "failure:UC广告初始化失败，appId参数不能为空",
                "failure:UC广告初始化失败，Context无法转换成Activity",
                "failure:NGA init failed: the Activity is finishing"), mRecorder.mEvents);
    }

    @Test
    public void loadThenShowReportsEachStepAndNeedsANewLoad() {
        HardcoreUCRewardedVideoAd ad = newAd();
        // The load completes within this call, so the ad is already reported.
        ad.loadAd(mActivity, params("app", "unit"));
        assertSame(ad, mRecorder.mReported);
        ad.showAd(mActivity, null);
        assertEquals(PLAYED, mRecorder.mEvents);
        // A second show without a new load must report an error, so a loaded ad serves one show.
        ad.showAd(mActivity, null);
        assertEquals("error:UC视频广告未加载成功", mRecorder.mEvents.get(5));
    }

    @Test
    public void showFromInsideOnAdLoadedPlaysTheAd() {
        mRecorder.mShowOnLoad = true;
        // The show runs inside the load's onAdLoaded report, yet the reports keep the order of a
        // separate load and show.
        newAd().loadAd(mActivity, params("app", "unit"));
        assertEquals(PLAYED, mRecorder.mEvents);
    }

    @Test
    public void loadAndShowReportEachFailure() {
        HardcoreUCRewardedVideoAd ad = newAd();
        // Showing before any load is an error; a missing adUnitId or appId fails the load with
        // code 1538; the NGA load error for a finishing Activity arrives through onError, not as a
        // failed load, and the show after it still finds no ad.
        ad.showAd(mActivity, null);
        ad.loadAd(mActivity, params("app", null));
        ad.loadAd(mActivity, params(null, "unit"));
        mActivity.finish();
        ad.loadAd(mActivity, params("app", "unit"));
        ad.showAd(mActivity, null);
        assertEquals(Arrays.asList(
                "error:UC视频广告未加载成功",
                "failedToLoad:1538:uc rewardedVideoAd adUnitId 为空",
                "failedToLoad:1538:uc rewardedVideoAd appId 为空",
                "error:NGA load failed: the Activity is finishing",
                "error:UC视频广告未加载成功"), mRecorder.mEvents);
    }
}
