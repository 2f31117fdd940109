/*
 * Reads the current orientation and puts a window into immersive full screen.
 */
package com.zennerel.extension.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isScreenLandscape(Context context) {
        // Square and undefined orientations count as not landscape.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Full screen, status and navigation bars hidden, as over a full-screen game. */
    public static void setWindowScreen(Window window) {
        // FLAG_FULLSCREEN hides the status bar for the window; the flags below also hide the
        // navigation bar, and IMMERSIVE_STICKY lets a swipe show the bars for a moment before they
        // hide again.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The LAYOUT_ flags lay the content out as if the bars were absent, so it does not resize
        // when they appear.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
