/*
 * Stand-in for the NGA ad SDK, which no registry serves: an ad service that is not rebuilt here.
 * It only lets the adapter's paths run. It keeps no state and shows no ad.
 */
package cn.sirius.nga.properties;

public class NGAVideoController implements NGAdController {

    private final NGAVideoListener mListener;

    public NGAVideoController(NGAVideoListener listener) {
        mListener = listener;
    }

    /** Plays the whole ad at once: shown, clicked, completed, closed. */
    public void showAd() {
        mListener.onShowAd();
        mListener.onClickAd();
        mListener.onCompletedAd();
        mListener.onCloseAd();
    }
}
