/*
 * Base class for dialogs that sizes and places the window from a DialogType, inflates a subclass
 * layout, and plays optional enter and exit animations. The constructor stores the activity, type
 * and extension, resolves the highlight color, and then runs init, which reads the screen size,
 * picks gravity, width and height for the type, and keeps them as contentLayoutParams. onCreate
 * inflates the layout from initLayoutId with those params, then calls initView and initData in
 * that order. The dialog is its own LifecycleOwner, driven from onCreate, onStart and onStop, and
 * it offers main-thread posting and resource lookups by name.
 */
package com.zennerel.extension.common.ui.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.zennerel.extension.common.models.DialogType;
import com.zennerel.extension.common.utils.DimensionsUtils;
import com.zennerel.extension.common.utils.Logger;
import com.zennerel.extension.common.utils.ResourceHelper;
import com.zennerel.extension.common.utils.ScreenUtils;

public abstract class BaseDialog extends Dialog implements View.OnClickListener, LifecycleOwner {

    /**
     * Observers registered through getLifecycle follow this registry, which only the dialog's own
     * onCreate, onStart and onStop advance.
     */
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Bound to the main looper, so every runnable posted through the helpers below runs on the UI
     * thread, whichever thread posts it.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Activity mActivity;
    protected DialogType mType;
    protected String extension;
    protected View rootView;
    /**
     * Built in init from the size chosen for mType and applied to rootView in onCreate; it stays
     * null if init fails or the dialog has no window.
     */
    protected ViewGroup.LayoutParams contentLayoutParams;

    protected int defaultLineColor;
    protected int highLineColor;

    private Animation enterAnimation;
    private Animation exitAnimation;

    public BaseDialog(@NonNull Activity activity) {
        // Every shorter constructor falls back to the CommonDialogTheme style, looked up by name,
        // and to an empty extension string where none is given.
        this(activity, ResourceHelper.getStyleId(activity, "CommonDialogTheme"), DialogType.Normal, "");
    }

    public BaseDialog(@NonNull Activity activity, DialogType type) {
        this(activity, ResourceHelper.getStyleId(activity, "CommonDialogTheme"), type, "");
    }

    public BaseDialog(@NonNull Activity activity, String extension) {
        this(activity, ResourceHelper.getStyleId(activity, "CommonDialogTheme"), DialogType.Normal, extension);
    }

    public BaseDialog(@NonNull Activity activity, DialogType type, String extension) {
        this(activity, ResourceHelper.getStyleId(activity, "CommonDialogTheme"), type, extension);
    }

    /**
     * Any exception here is logged and swallowed. For example, if theme_high_light cannot be
     * resolved, init never runs, so the window keeps its default size and the dialog stays
     * cancelable.
     */
    public BaseDialog(@NonNull Activity activity, int themeResId, DialogType type, String extension) {
        super(activity, themeResId);
        try {
            this.mActivity = activity;
            this.mType = type;
            this.extension = extension;
            enterAnimation = null;
            exitAnimation = null;
            defaultLineColor = Color.parseColor("#a1a1a1");
            highLineColor = activity.getResources().getColor(loadColor("theme_high_light"));
            // init reads mType, so it must run after the fields above are set. It is called from
            // the constructor, so an override runs before the subclass's own field initializers
            // and constructor body.
            init();
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.log("BaseDialog --> Constructor");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenUtils.setWindowScreen(getWindow());
        super.onCreate(savedInstanceState);
        // The lifecycle reaches STARTED here already, so the repeat in onStart leaves the state
        // unchanged. On dismiss, onStop emits ON_STOP and then ON_DESTROY, which removes observers.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // A layout id of 0 skips inflation, leaving rootView null; the subclass must then set its
        // own content, and the enter and exit animations are skipped.
        int viewId = initLayoutId();
        if (viewId != 0) {
            rootView = LayoutInflater.from(mActivity).inflate(viewId, null);
            setContentView(rootView, contentLayoutParams);
        }
        // initView runs before initData, so initData can rely on the views already being looked
        // up.
        initView();
        initData();
        Logger.log("BaseDialog --> onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void show() {
        super.show();
        // The enter animation plays only when one has been set and a layout was inflated.
        if (enterAnimation != null && rootView != null) {
            rootView.startAnimation(enterAnimation);
        }
        Logger.log("BaseDialog --> show");
    }

    @Override
    public void dismiss() {
        // The exit animation plays on rootView first; the dialog is dismissed when it ends.
        if (exitAnimation != null && rootView != null && isShowing()) {
            rootView.startAnimation(exitAnimation);
            // The delayed call goes to Dialog.dismiss directly, bypassing this override, so it
            // does not restart the animation. computeDurationHint includes the start offset and
            // repeats, so the real dismiss waits for the whole animation.
            mainHandler.postDelayed(super::dismiss, exitAnimation.computeDurationHint());
        } else {
            super.dismiss();
        }
        Logger.log("BaseDialog --> dismiss");
    }

    /**
     * Computes a window size for mType from the screen's pixel size. Fractions are taken with
     * integer division before multiplying. For example, at a width of 1085, currentWidth / 10 * 9
     * gives 108 * 9 = 972, not 976.
     */
    protected void init() {
        try {
            int currentWidth = DimensionsUtils.getPhoneWidthPixels(mActivity);
            int currentHeight = DimensionsUtils.getPhoneHeightPixels(mActivity);
            Logger.log("BaseDialog --> ScreenWidth : " + currentWidth + " , ScreenHeight : " + currentHeight);
            Window window = getWindow();
            if (null != window) {
                Logger.log("BaseDialog --> 设置Dialog");
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The window first gets the full screen size in pixels. The switch below then
                // edits the same params object after setAttributes, and its final width and height
                // also become contentLayoutParams.
                layoutParams.width = currentWidth;
                layoutParams.height = currentHeight;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除Dialog默认边框
                window.setAttributes(layoutParams);
                switch (mType) {
                    // MATCH_PARENT and WRAP_CONTENT are negative constants, so in these branches
                    // contentLayoutParams carries the flag rather than a pixel size.
                    case FullScreen:
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        break;
                    case FloatMain:
                        // Landscape docks the dialog at the start edge, three quarters wide.
                        // Portrait docks it at the bottom, three quarters tall: at a height of
                        // 1920 that is 480 * 3 = 1440 pixels.
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.gravity = Gravity.START;
                            layoutParams.width = currentWidth / 4 * 3;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = currentHeight / 4 * 3;
                        }
                        break;
                    case FawFloatMain:
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.gravity = Gravity.START;
                            layoutParams.width = currentWidth / 10 * 6;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = currentHeight / 10 * 9;
                        }
                        break;
                    case FloatWeb5aw:
                        layoutParams.gravity = Gravity.CENTER;
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.width = currentWidth / 2;
                            layoutParams.height = currentHeight / 10 * 9;
                        } else {
                            layoutParams.width = currentWidth / 10 * 9;
                            layoutParams.height = currentHeight / 4 * 3;
                        }
                        break;
                    case FloatWeb:
                        layoutParams.gravity = Gravity.CENTER;
                        // Width is a fixed 320 dp in both orientations; only the height depends on
                        // the screen.
                        layoutParams.width = DimensionsUtils.dp2px(320);
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.height = currentHeight / 10 * 9;
                        } else {
                            layoutParams.height = currentHeight / 4 * 3;
                        }
                        break;
                    case AutoLogin:
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.width = DimensionsUtils.dp2px(160);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        break;
                    case FloatHideTip:
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.width = currentWidth / 2;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        break;
                    case BottomHorizontalCenter:
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.width = currentWidth / 2;
                            layoutParams.height = currentHeight / 10 * 9;
                        } else {
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        break;
                    case PreAuthorization:
                        layoutParams.gravity = Gravity.CENTER;
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.width = currentWidth / 2;
                            layoutParams.height = currentHeight / 10 * 9;
                        } else {
                            layoutParams.width = currentWidth / 5 * 4;
                            layoutParams.height = currentHeight / 3 * 2;
                        }
                        break;
                    // Landscape fills two thirds of the width from the start edge; portrait covers
                    // the whole screen.
                    case IN_APP_PAYMENT:
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.gravity = Gravity.START;
                            layoutParams.width = currentWidth / 3 * 2;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            layoutParams.gravity = Gravity.CENTER;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        break;
                    // Normal and any type not listed above share this branch: centered, wrapping
                    // its height, half the width in landscape and nine tenths of it in portrait.
                    case Normal:
                    default:
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        if (ScreenUtils.isScreenLandscape(mActivity)) {
                            layoutParams.width = currentWidth / 2;
                        } else {
                            layoutParams.width = currentWidth / 10 * 9;
                        }
                        break;
                }
                Logger.log("BaseDialog --> LayoutParams Width : " + layoutParams.width + " , Height : " + layoutParams.height);
                contentLayoutParams = new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height);
            }
            // With both flags off, the back key and taps outside do not close the dialog; it
            // closes only through dismiss.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 布局文件
     */
    protected abstract int initLayoutId();

    /**
     * 初始化 View
     */
    protected abstract void initView();

    /**
     * 其他初始化
     */
    protected abstract void initData();

    /**
     * Can be called from any thread, because the toast is posted to the main looper and appears
     * after the UI thread's current work.
     */
    protected void showToast(String text) {
        runOnUiThread(() -> Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show());
    }

    protected void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    protected void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
    }

    public void setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
    }

    /**
     * These lookups resolve resource names at run time through ResourceHelper against mActivity
     * instead of using compiled R constants.
     */
    public final int loadLayout(String resourceName) {
        return ResourceHelper.getLayoutId(mActivity, resourceName);
    }

    public final int loadId(String resourceName) {
        return ResourceHelper.getViewId(mActivity, resourceName);
    }

    public final int loadDrawable(String resourceName) {
        return ResourceHelper.getDrawableId(mActivity, resourceName);
    }

    public final int loadStyle(String resourceName) {
        return ResourceHelper.getStyleId(mActivity, resourceName);
    }

    public final int loadString(String resourceName) {
        return ResourceHelper.getStringId(mActivity, resourceName);
    }

    /**
     * Resolves the color id by name through loadColor, then reads the color value from the
     * activity's resources.
     */
    public final int getColor(String resourceName) {
        return mActivity.getResources().getColor(loadColor(resourceName));
    }

    public final int loadColor(String resourceName) {
        return ResourceHelper.getColorId(mActivity, resourceName);
    }

    public final int loadDimen(String resourceName) {
        return ResourceHelper.getDimenId(mActivity, resourceName);
    }

    public final int loadAnim(String resourceName) {
        return ResourceHelper.getAnimId(mActivity, resourceName);
    }

    /**
     * Resolves the string id by name, then reads the text through the activity.
     */
    public final String getString(String resourceName) {
        return mActivity.getString(loadString(resourceName));
    }


}
