/*
 * Receives the result of MediationAdapter.initialize: the adapter itself, or a failure message.
 */
package com.zennerel.extension.ads.mediation.callbacks;

import com.zennerel.extension.ads.mediation.MediationAdapter;

public interface MediationInitializationCallback {

    void onSuccess(MediationAdapter adapter);

    void onFailure(String message);
}
