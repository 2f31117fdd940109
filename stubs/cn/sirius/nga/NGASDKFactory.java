/*
 * Stand-in for the NGA ad SDK, which no registry serves: an ad service that is not rebuilt here.
 * It only lets the adapter's paths run. It keeps no state and shows no ad.
 */
package cn.sirius.nga;

public final class NGASDKFactory {

    private static final NGASDK SDK = new NGASDK();

    private NGASDKFactory() {
    }

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
