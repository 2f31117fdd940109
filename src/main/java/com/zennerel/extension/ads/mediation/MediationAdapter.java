package com.zennerel.extension.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.zennerel.extension.ads.mediation.callbacks.MediationInitializationCallback;

/**
 * The base of a network's adapter: starts the network's SDK and reports the result.
 */
public abstract class MediationAdapter {

    public abstract void initialize(Context context, Bundle params, MediationInitializationCallback callback);
}
