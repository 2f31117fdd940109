/*
 * Checks BaseDialog through a GameDialog subclass on a Robolectric Activity: its layout becoming
 * content on show, staying open on back and outside touches, dismiss ending its lifecycle, each
 * DialogType's window placement in portrait and landscape, animations, lookups by name, and
 * main-looper work. The expected sizes are computed from the Activity's display metrics, so they
 * follow whatever screen Robolectric configures.
 */
package com.zennerel.extension.common.ui.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.zennerel.extension.common.R;
import com.zennerel.extension.common.models.DialogType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    private Activity mActivity;
    private int mWidth;
    private int mHeight;

    /** A dialog as a game writes it: its own layout, a view with a click handler that closes it. */
    static class GameDialog extends BaseDialog {
        /**
         * A test sets this to 0 to check that nothing is inflated.
         */
        int mLayoutId = android.R.layout.simple_list_item_1;
        boolean mViewReady;
        boolean mDataReady;

        GameDialog(Activity activity, DialogType type) {
            super(activity, type);
        }

        @Override
        protected int initLayoutId() {
            return mLayoutId;
        }

        @Override
        protected void initView() {
            // findViewById returns null when no layout was inflated, so the click handler is set
            // only when the view exists.
            TextView title = findViewById(android.R.id.text1);
            if (title != null) {
                title.setOnClickListener(this);
            }
            mViewReady = true;
        }

        @Override
        protected void initData() {
            mDataReady = true;
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Read after setup, so the expected sizes follow the @Config qualifiers of the test,
        // landscape included.
        mWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        mHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
    }

    private int dp(int value) {
        // Rounds to nearest: at density 1.5, dp(320) is 480 and dp(3) is 4.5, which rounds to 5.
        return Math.round(value * mActivity.getResources().getDisplayMetrics().density);
    }

    private void idle(long millis) {
        // Advances the main looper's clock and runs the messages that fall due; later ones stay
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Each row: type, gravity, width, height, as the shown dialog's window has them. */
    private void assertPlaced(Object[][] rows) {
        // Requires one row per DialogType, so a new enum value fails the test until its placement
        // is listed.
        assertEquals(DialogType.values().length, rows.length);
        for (Object[] row : rows) {
            GameDialog dialog = new GameDialog(mActivity, (DialogType) row[0]);
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            String type = row[0].toString();
            // The type's name is the failure message, so a failure names the type whose placement
            // differs.
            assertEquals(type, row[1], attributes.gravity);
            assertEquals(type, row[2], attributes.width);
            assertEquals(type, row[3], attributes.height);
            dialog.dismiss();
        }
    }

    @Test
    public void showsItsLayoutAndStaysUntilTheGameClosesIt() {
        GameDialog dialog = new GameDialog(mActivity, DialogType.Normal);
        dialog.show();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The inflated layout is expected to be the content frame's first child.
        assertSame(dialog.rootView, content.getChildAt(0));
        assertTrue(dialog.mViewReady && dialog.mDataReady);
        assertEquals(Lifecycle.State.STARTED, dialog.getLifecycle().getCurrentState());
        dialog.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> { });

        // Neither a back press nor an ACTION_UP outside the window at (-50, -50) may close the
        // dialog.
        dialog.onBackPressed();
        long now = SystemClock.uptimeMillis();
        dialog.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -50, -50, 0));
        assertTrue(dialog.isShowing());

        dialog.findViewById(android.R.id.text1).performClick();
        assertFalse(dialog.isShowing());
        // Dismiss ends the dialog's lifecycle, so observers registered on it are removed.
        assertEquals(Lifecycle.State.DESTROYED, dialog.getLifecycle().getCurrentState());
        assertEquals(0, dialog.mLifecycleRegistry.getObserverCount());
    }

    @Test
    public void eachTypePlacesTheWindowInPortrait() {
        int w = mWidth;
        int h = mHeight;
        // Integer division comes first: on a screen 470 px high, FloatMain's height is 470 / 4 * 3
        // = 117 * 3 = 351, not 352.
        assertPlaced(new Object[][]{
                {DialogType.Normal, Gravity.CENTER, w / 10 * 9, WRAP},
                {DialogType.FullScreen, Gravity.CENTER, MATCH, MATCH},
                {DialogType.FloatMain, Gravity.BOTTOM, MATCH, h / 4 * 3},
                {DialogType.FawFloatMain, Gravity.BOTTOM, MATCH, h / 10 * 9},
                {DialogType.FloatWeb5aw, Gravity.CENTER, w / 10 * 9, h / 4 * 3},
                {DialogType.FloatWeb, Gravity.CENTER, dp(320), h / 4 * 3},
                {DialogType.AutoLogin, Gravity.CENTER, dp(160), WRAP},
                {DialogType.FloatHideTip, BOTTOM_CENTER, MATCH, WRAP},
                {DialogType.BottomHorizontalCenter, BOTTOM_CENTER, MATCH, WRAP},
                {DialogType.PreAuthorization, Gravity.CENTER, w / 5 * 4, h / 3 * 2},
                {DialogType.IN_APP_PAYMENT, Gravity.CENTER, MATCH, MATCH},
        });
    }

    @Test
    @Config(qualifiers = "land")
    public void eachTypePlacesTheWindowInLandscape() {
        int w = mWidth;
        int h = mHeight;
        // Guards that the land qualifier took effect; otherwise portrait sizes would be checked as
        // landscape.
        assertTrue(w > h);
        // In landscape, FloatMain, FawFloatMain and IN_APP_PAYMENT take START gravity at full
        // height, and five types take half the width.
        assertPlaced(new Object[][]{
                {DialogType.Normal, Gravity.CENTER, w / 2, WRAP},
                {DialogType.FullScreen, Gravity.CENTER, MATCH, MATCH},
                {DialogType.FloatMain, Gravity.START, w / 4 * 3, MATCH},
                {DialogType.FawFloatMain, Gravity.START, w / 10 * 6, MATCH},
                {DialogType.FloatWeb5aw, Gravity.CENTER, w / 2, h / 10 * 9},
                {DialogType.FloatWeb, Gravity.CENTER, dp(320), h / 10 * 9},
                {DialogType.AutoLogin, Gravity.CENTER, dp(160), WRAP},
                {DialogType.FloatHideTip, BOTTOM_CENTER, w / 2, WRAP},
                {DialogType.BottomHorizontalCenter, BOTTOM_CENTER, w / 2, h / 10 * 9},
                {DialogType.PreAuthorization, Gravity.CENTER, w / 2, h / 10 * 9},
                {DialogType.IN_APP_PAYMENT, Gravity.START, w / 3 * 2, MATCH},
        });
    }

    @Test
    public void layoutIdZeroLeavesTheContentToTheSubclass() {
        GameDialog dialog = new GameDialog(mActivity, DialogType.Normal);
        // No content is inflated, rootView stays null, yet both init hooks run.
        dialog.mLayoutId = 0;
        dialog.show();
        assertNull(dialog.rootView);
        assertTrue(dialog.mViewReady && dialog.mDataReady);
    }

    @Test
    public void enterAnimationPlaysOnShowAndExitAnimationBeforeDismiss() {
        GameDialog dialog = new GameDialog(mActivity, DialogType.Normal);
        Animation enter = new AlphaAnimation(0f, 1f);
        Animation exit = new AlphaAnimation(1f, 0f);
        // Only the exit animation has a duration, so the dialog must stay open for 300 ms after
        // dismiss.
        exit.setDuration(300);
        dialog.setEnterAnimation(enter);
        dialog.setExitAnimation(exit);
        dialog.show();
        assertSame(enter, dialog.rootView.getAnimation());

        // dismiss starts the exit animation on rootView and closes the window only once the looper
        // has moved 300 ms on.
        dialog.dismiss();
        assertSame(exit, dialog.rootView.getAnimation());
        assertTrue(dialog.isShowing());
        idle(300);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void looksResourcesUpByName() {
        GameDialog dialog = new GameDialog(mActivity, DialogType.Normal);
        assertEquals(R.style.CommonDialogTheme, dialog.loadStyle("CommonDialogTheme"));
        // Colors come back as ARGB ints, so the expected value includes a full alpha byte.
        assertEquals(0xFFFF6A00, dialog.getColor("theme_high_light"));
        assertEquals(0xFFFF6A00, dialog.highLineColor);
        assertEquals(0, dialog.loadLayout("no_such_layout"));
    }

    @Test
    public void toastAndDelayedRunnableRunOnTheMainLooper() {
        GameDialog dialog = new GameDialog(mActivity, DialogType.Normal);
        dialog.showToast("hello");
        boolean[] ran = new boolean[1];
        dialog.runOnUiThreadDelayed(() -> ran[0] = true, 1000);
        // Posted with a 1000 ms delay: it has not run after 999 ms, and one more millisecond makes
        // it due.
        idle(999);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertFalse(ran[0]);
        idle(1);
        assertTrue(ran[0]);
    }
}
