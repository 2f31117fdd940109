/*
 * Reads the screen's size in pixels from a Context's display metrics, and converts dp to pixels.
 */
package com.zennerel.extension.common.utils;

import android.content.Context;
import android.content.res.Resources;

public final class DimensionsUtils {

    private DimensionsUtils() {
    }

    public static int getPhoneWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Given no Context, it takes the density of the system's display. */
    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.0, cast to 5, where plain truncation would give 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
