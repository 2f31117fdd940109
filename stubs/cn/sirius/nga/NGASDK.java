/*
 * Stand-in for the NGA ad SDK, which no registry serves: an ad service that is not rebuilt here.
 * It only lets the adapter's paths run. It keeps no state and shows no ad.
 */
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;

import java.util.Map;

public class NGASDK {

    public interface InitCallback {

        void success();

        void fail(Throwable throwable);
    }

    NGASDK() {
    }

    /** Fails for a finishing Activity, succeeds otherwise. */
    public void init(Activity activity, Map<String, Object> config, InitCallback callback) {
        if (activity.isFinishing()) {
            callback.fail(new IllegalStateException("NGA init failed: the Activity is finishing"));
        } else {
            callback.success();
        }
    }

    /** Reports an error for a finishing Activity, otherwise a request and then a ready ad. */
    public void loadAd(NGAVideoProperties properties) {
        NGAVideoListener listener = properties.getListener();
        if (properties.getActivity().isFinishing()) {
            listener.onErrorAd(-1, "NGA load failed: the Activity is finishing");
            return;
        }
        listener.onRequestAd();
        listener.onReadyAd(new NGAVideoController(listener));
    }
}
