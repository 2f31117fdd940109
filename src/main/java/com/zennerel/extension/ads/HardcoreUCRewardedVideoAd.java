/*
 * Loads and shows a rewarded video through the NGA SDK and passes its events on to the
 * MediationRewardedVideoAd base class. loadAd needs both adUnitId and appId in params. If either
 * is empty, it reports onAdFailedToLoad with code 1538. Otherwise it hands the SDK an
 * NGAVideoProperties bound to the shared listener. The listener's onReadyAd stores the controller
 * that showAd needs, and onErrorAd and onCloseAd clear it, so each show must follow its own
 * successful load. The remaining listener events map one to one onto base-class notifications.
 */
package com.zennerel.extension.ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.zennerel.extension.ads.mediation.MediationRewardedVideoAd;

public class HardcoreUCRewardedVideoAd extends MediationRewardedVideoAd {

    /**
     * Non-null only between a successful load and the next error or close; showAd uses it to tell
     * whether a video is ready.
     */
    private NGAVideoController mNgaVideoController;

    @Override
    public void loadAd(@NonNull Activity activity, Bundle params) {
        super.loadAd(activity, params);
        // params is read without a null check, so callers must always pass a Bundle.
        String adUnitId = params.getString("adUnitId");
        if (TextUtils.isEmpty(adUnitId)) {
            log("uc rewardedVideoAd adUnitId 为空");
            super.onAdFailedToLoad(1538, "uc rewardedVideoAd adUnitId 为空");
            return;
        }
        String appId = params.getString("appId");
        if (TextUtils.isEmpty(appId)) {
            log("uc rewardedVideoAd appId 为空");
            super.onAdFailedToLoad(1538, "uc rewardedVideoAd appId 为空");
            return;
        }
        //创建视频广告加载控制器
        NGAVideoProperties properties = new NGAVideoProperties(activity, appId, adUnitId);
        //创建视频广告加载监听，初始化属性
        properties.setListener(mNgaVideoListener);
        //调用广告加载方法
        NGASDKFactory.getNGASDK().loadAd(properties);

    }

    @Override
    public void showAd(@NonNull Activity activity, Bundle params) {
        super.showAd(activity, params);
        // If no controller is held (never loaded, still loading, errored or already closed),
        // showAd reports onError instead of showing anything.
        if (mNgaVideoController != null) {
            mNgaVideoController.showAd();
        } else {
            super.onError("UC视频广告未加载成功");
        }
    }


    //广告加载处理逻辑
    private final NGAVideoListener mNgaVideoListener = new NGAVideoListener() {
        @Override
        public void onRequestAd() {
            //广告开始请求
        }

        // The SDK hands over a generic controller, which is cast to NGAVideoController on the
        // assumption that this listener only ever receives video controllers.
        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            //广告加载完成
            // The controller is stored before onAdLoaded is reported, so a listener that calls
            // showAd synchronously inside that callback finds it.
            mNgaVideoController = (NGAVideoController) controller;
            HardcoreUCRewardedVideoAd.super.onAdLoaded(HardcoreUCRewardedVideoAd.this);
        }

        @Override
        public void onShowAd() {
            //广告展示
            HardcoreUCRewardedVideoAd.super.onAdOpened();
        }

        // Load failures and show failures both arrive here and are reported through onError rather
        // than onAdFailedToLoad, and the SDK's code is not passed on. Clearing the controller
        // makes a later showAd report onError until a new load succeeds.
        @Override
        public void onErrorAd(int code, String message) {
            //广告加载失败或者广告展示失败,message:失败原因
            mNgaVideoController = null;
            HardcoreUCRewardedVideoAd.super.onError(message);
        }

        @Override
        public void onClickAd() {
            //广告点击
            HardcoreUCRewardedVideoAd.super.onAdClicked();
        }

        // The reward is granted when playback completes, independently of onCloseAd, so a video
        // closed before completion grants nothing.
        @Override
        public void onCompletedAd() {
            //广告展示完成, 可以下发奖励
            HardcoreUCRewardedVideoAd.super.onRewarded();
        }

        // Dropping the controller on close means the same ad cannot be shown twice; loadAd must
        // run again first.
        @Override
        public void onCloseAd() {
            //广告关闭，释放广告资源
            mNgaVideoController = null;
            HardcoreUCRewardedVideoAd.super.onAdClosed();
        }
    };
}
