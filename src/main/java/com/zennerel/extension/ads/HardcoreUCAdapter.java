/*
 * Checks the init parameters, then starts the NGA SDK and reports the outcome to the mediation
 * callback. initialize checks three things in turn: that params is non-null, that it holds a
 * non-empty appId, and that the context is an Activity. The first check that fails reports
 * onFailure and returns before the SDK is touched. Otherwise only the appId goes into the config
 * map passed to the SDK's init, and its success or fail result is forwarded to the caller. Every
 * path tolerates a null callback, and the outcome is then dropped.
 */
package com.zennerel.extension.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.zennerel.extension.ads.mediation.MediationAdapter;
import com.zennerel.extension.ads.mediation.callbacks.MediationInitializationCallback;

import java.util.HashMap;
import java.util.Map;

public class HardcoreUCAdapter extends MediationAdapter {
    @Override
    public void initialize(Context context, Bundle params, MediationInitializationCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.onFailure("uc广告初始化失败，params不能为空");
            }
            return;
        }
        String appId = params.getString("appId");
        if (TextUtils.isEmpty(appId)) {
            if (callback != null) {
                callback.onFailure("UC广告初始化失败，appId参数不能为空");
            }
            return;
        }
        // A non-Activity context makes the cast throw a ClassCastException, which is swallowed and
        // leaves activity null, so the check below reports it. A null context casts to null
        // without an exception and ends up in the same branch.
        Activity activity = null;
        try {
            activity = (Activity) context;
        } catch (Exception ignored) {
        }
        if (activity == null) {
            if (callback != null) {
                callback.onFailure("UC广告初始化失败，Context无法转换成Activity");
            }
            return;
        }
        Map<String, Object> config = new HashMap<>();
        config.put("appId", appId);
        // The SDK reports back through this anonymous callback, so the result reaches the caller
        // asynchronously, after initialize has already returned.
        NGASDKFactory.getNGASDK().init(activity, config, new NGASDK.InitCallback() {
            @Override
            public void success() {
                //SDK初始化成功
                if (callback != null) {
                    callback.onSuccess(HardcoreUCAdapter.this);
                }
            }

            @Override
            public void fail(Throwable throwable) {
                //SDK初始化失败，失败原因：throwable.getMessage();
                if (callback != null) {
                    callback.onFailure(throwable.getMessage());
                }
            }
        });
    }
}
