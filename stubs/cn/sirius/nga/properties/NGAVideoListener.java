/*
 * Stand-in for the NGA ad SDK, which no registry serves: an ad service that is not rebuilt here.
 * It only lets the adapter's paths run. It keeps no state and shows no ad.
 */
package cn.sirius.nga.properties;

public interface NGAVideoListener {

    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onErrorAd(int code, String message);

    void onClickAd();

    void onCompletedAd();

    void onCloseAd();
}
