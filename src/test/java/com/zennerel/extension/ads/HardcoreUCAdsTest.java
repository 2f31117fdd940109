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

    private Activity mActivity;
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Bundle params(String appId, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("appId", appId);
        params.putString("adUnitId", adUnitId);
        return params;
    }

    private final MediationInitializationCallback mInitCallback = new MediationInitializationCallback() {
        @Override
        public void onSuccess(MediationAdapter adapter) {
            mEvents.add("success");
        }

        @Override
        public void onFailure(String message) {
            mEvents.add("failure:" + message);
        }
    };

    /** Records each report; "onAdLoaded" shows the ad when mShowOnLoad is set. */
    private class Recorder implements MediationRewardedVideoAdCallback {
        boolean mShowOnLoad;
        MediationRewardedVideoAd mLoaded;

        @Override
        public void onAdLoaded(MediationRewardedVideoAd ad) {
            mLoaded = ad;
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

    @Test
    public void initializeReportsTheAdapter() {
        HardcoreUCAdapter adapter = new HardcoreUCAdapter();
        MediationAdapter[] reported = new MediationAdapter[1];
        adapter.initialize(mActivity, params("app", null), new MediationInitializationCallback() {
            @Override
            public void onSuccess(MediationAdapter a) {
                reported[0] = a;
            }

            @Override
            public void onFailure(String message) {
                mEvents.add(message);
            }
        });
        assertSame(adapter, reported[0]);
        assertEquals(List.of(), mEvents);
    }

    @Test
    public void initializeReportsEachFailure() {
        HardcoreUCAdapter adapter = new HardcoreUCAdapter();
        adapter.initialize(mActivity, null, mInitCallback);
        adapter.initialize(mActivity, params("", null), mInitCallback);
        adapter.initialize(mActivity.getApplicationContext(), params("app", null), mInitCallback);
        adapter.initialize(mActivity, params("app", null), null);
        mActivity.finish();
        adapter.initialize(mActivity, params("app", null), mInitCallback);
        assertEquals(Arrays.asList(
                "failure:uc广告初始化失败，params不能为空",
                "failure:UC广告初始化失败，appId参数不能为空",
                "failure:UC广告初始化失败，Context无法转换成Activity",
                "failure:NGA init failed: the Activity is finishing"), mEvents);
    }

    @Test
    public void loadThenShowReportsEachStepAndNeedsANewLoad() {
        HardcoreUCRewardedVideoAd ad = new HardcoreUCRewardedVideoAd();
        Recorder recorder = new Recorder();
        ad.setCallback(recorder);
        ad.loadAd(mActivity, params("app", "unit"));
        assertSame(ad, recorder.mLoaded);
        ad.showAd(mActivity, null);
        ad.showAd(mActivity, null);
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "rewarded", "closed",
                "error:UC视频广告未加载成功"), mEvents);
    }

    @Test
    public void showFromInsideOnAdLoadedPlaysTheAd() {
        HardcoreUCRewardedVideoAd ad = new HardcoreUCRewardedVideoAd();
        Recorder recorder = new Recorder();
        recorder.mShowOnLoad = true;
        ad.setCallback(recorder);
        ad.loadAd(mActivity, params("app", "unit"));
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "rewarded", "closed"), mEvents);
    }

    @Test
    public void loadAndShowReportEachFailure() {
        HardcoreUCRewardedVideoAd ad = new HardcoreUCRewardedVideoAd();
        ad.setCallback(new Recorder());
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
                "error:UC视频广告未加载成功"), mEvents);
    }
}
