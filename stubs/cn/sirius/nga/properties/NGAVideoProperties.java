/*
 * Stand-in for the NGA ad SDK, which no registry serves: an ad service that is not rebuilt here.
 * It only lets the adapter's paths run. It keeps no state and shows no ad.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties {

    private final Activity mActivity;
    private NGAVideoListener mListener;

    public NGAVideoProperties(Activity activity, String appId, String adUnitId) {
        mActivity = activity;
    }

    public void setListener(NGAVideoListener listener) {
        mListener = listener;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public NGAVideoListener getListener() {
        return mListener;
    }
}
